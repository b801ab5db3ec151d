package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;

/**
 * Client installed on an AdvancedWebView. When the view's custom client is set, most callbacks go to it
 * instead of the base handling. Page start, finish and error events reach the listener as well.
 */
public class AdvancedWebViewClient extends WebViewClient {
    public final AdvancedWebView webView;

    public AdvancedWebViewClient(AdvancedWebView advancedWebView) {
        this.webView = advancedWebView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView2, String str, boolean z) {
        // A set custom client replaces the default handling rather than adding to it.
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(webView2, str, z);
        } else {
            super.doUpdateVisitedHistory(webView2, str, z);
        }
    }

    @Override
    public void onFormResubmission(WebView webView2, Message message, Message message2) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onFormResubmission(webView2, message, message2);
        } else {
            super.onFormResubmission(webView2, message, message2);
        }
    }

    @Override
    public void onLoadResource(WebView webView2, String str) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onLoadResource(webView2, str);
        } else {
            super.onLoadResource(webView2, str);
        }
    }

    @Override
    public void onPageFinished(WebView webView2, String str) {
        // The listener hears this only when hasError() is false, while the custom client is told
        // either way; super is not called.
        if (!this.webView.hasError()) {
            AdvancedWebView advancedWebView = this.webView;
            AdvancedWebView.Listener listener = advancedWebView.mListener;
            if (listener != null) {
                listener.onPageFinished(str);
            }
        }
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onPageFinished(webView2, str);
        }
    }

    @Override
    public void onPageStarted(WebView webView2, String str, Bitmap bitmap) {
        // Same rule as page finish: the listener only when hasError() is false, the custom client always.
        if (!this.webView.hasError()) {
            AdvancedWebView advancedWebView = this.webView;
            AdvancedWebView.Listener listener = advancedWebView.mListener;
            if (listener != null) {
                listener.onPageStarted(str, bitmap);
            }
        }
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onPageStarted(webView2, str, bitmap);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedClientCertRequest(WebView webView2, ClientCertRequest clientCertRequest) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedClientCertRequest(webView2, clientCertRequest);
        } else {
            super.onReceivedClientCertRequest(webView2, clientCertRequest);
        }
    }

    @Override
    public void onReceivedError(WebView webView2, int i, String str, String str2) {
        AdvancedWebView advancedWebView = this.webView;
        // The field is final but could be null from the constructor; this fails fast before mLastError
        // is written.
        Objects.requireNonNull(advancedWebView);
        // mLastError is stamped before the listeners run, so they already see the error time.
        advancedWebView.mLastError = System.currentTimeMillis();
        AdvancedWebView.Listener listener = this.webView.mListener;
        if (listener != null) {
            listener.onPageError(i, str, str2);
        }
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView2, i, str, str2);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView2, HttpAuthHandler httpAuthHandler, String str, String str2) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(webView2, httpAuthHandler, str, str2);
        } else {
            super.onReceivedHttpAuthRequest(webView2, httpAuthHandler, str, str2);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedLoginRequest(WebView webView2, String str, String str2, String str3) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(webView2, str, str2, str3);
        } else {
            super.onReceivedLoginRequest(webView2, str, str2, str3);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView2, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(webView2, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView2, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onScaleChanged(WebView webView2, float f, float f2) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(webView2, f, f2);
        } else {
            super.onScaleChanged(webView2, f, f2);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView2, KeyEvent keyEvent) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(webView2, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView2, keyEvent);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView2, String str) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(webView2, str);
        }
        return super.shouldInterceptRequest(webView2, str);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView2, KeyEvent keyEvent) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            return webViewClient.shouldOverrideKeyEvent(webView2, keyEvent);
        }
        return super.shouldOverrideKeyEvent(webView2, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView2, String str) {
        boolean allowed;
        AdvancedWebView advancedWebView;
        // With a non-empty host list, only those hosts and their subdomains may load here.
        if (this.webView.getPermittedHostnames().size() != 0) {
            Uri uri = Uri.parse(str);
            String host = uri.getHost();
            // The host must exist and use only the listed characters; a URL with no host, such as
            // a bare path, is refused.
            if (host == null || !host.matches("^[a-zA-Z0-9._!~*')(;:&=+$,%\\[\\]-]*$")) {
                allowed = false;
            } else {
                String userInfo = uri.getUserInfo();
                allowed = false;
                // User info, when present, must match a similar character set without square
                // brackets, or the URL is refused.
                if (userInfo == null || userInfo.matches("^[a-zA-Z0-9._!~*')(;:&=+$,%-]*$")) {
                    Iterator<String> it = this.webView.getPermittedHostnames().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String next = it.next();
                        // Exact or dot-boundary match, case-sensitive: with entry example.com,
                        // a.example.com passes while badexample.com and Example.com do not.
                        if (host.equals(next) || host.endsWith("." + next)) {
                            allowed = true;
                            break;
                        }
                    }
                }
            }
        } else {
            allowed = true;
        }
        // A refused URL is handed to the listener's onExternalPageRequest and still reported as handled, so
        // the WebView does not navigate.
        if (!allowed) {
            advancedWebView = this.webView;
            AdvancedWebView.Listener listener = advancedWebView.mListener;
            if (listener != null) {
                listener.onExternalPageRequest(str);
            }
        } else {
            WebViewClient webViewClient = this.webView.mCustomWebViewClient;
            // The custom client gets the first chance on allowed URLs; if it returns true nothing more happens.
            if (!(webViewClient != null && webViewClient.shouldOverrideUrlLoading(webView2, str))) {
                Uri targetUri = Uri.parse(str);
                String scheme = targetUri.getScheme();
                Intent intent = null;
                // tel opens the dialer and sms and mailto a send action; whatsapp is pinned to one
                // package. Other schemes load in this view.
                if (scheme != null) {
                    if (scheme.equals("tel")) {
                        intent = new Intent("android.intent.action.DIAL", targetUri);
                    } else if (scheme.equals("sms")) {
                        intent = new Intent("android.intent.action.SENDTO", targetUri);
                    } else if (scheme.equals("mailto")) {
                        intent = new Intent("android.intent.action.SENDTO", targetUri);
                    } else if (scheme.equals("whatsapp")) {
                        intent = new Intent("android.intent.action.SENDTO", targetUri);
                        intent.setPackage("com.whatsapp");
                    }
                }
                if (intent != null) {
                    intent.addFlags(268435456);
                    try {
                        // Prefers the held activity and falls back to the view's context when
                        // mActivity is unset or its activity is gone.
                        WeakReference<Activity> weakReference = this.webView.mActivity;
                        if (weakReference == null || weakReference.get() == null) {
                            this.webView.getContext().startActivity(intent);
                        } else {
                            this.webView.mActivity.get().startActivity(intent);
                        }
                    } catch (ActivityNotFoundException unused) {
                    }
                    return true;
                }
                // Loading here and returning true keeps the page in this view instead of the
                // WebView loading it a second time.
                webView2.loadUrl(str);
                return true;
            }
        }
        // Every path returns true, so the WebView never starts a navigation on its own.
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView2, WebResourceRequest webResourceRequest) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(webView2, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView2, webResourceRequest);
    }
}

/*
 * Delegating WebViewClient that reads the view's mCustomWebViewClient, mListener, mActivity and
 * permitted host list on every callback, so changes to them take effect at once. Pass-through
 * callbacks call either the custom client or super, never both. Page start, finish and error
 * notify the listener and then the custom client, with super skipped. shouldOverrideUrlLoading
 * filters URLs against the permitted hosts, lets the custom client claim allowed ones, opens tel,
 * sms, mailto and whatsapp links as intents, and loads the rest in the view itself, returning true
 * on every path. onReceivedError stamps mLastError with the current time.
 */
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
    /**
     * Owning view; its custom client, listener and activity are fetched fresh in each callback,
     * never cached here.
     */
    public final AdvancedWebView webView;

    public AdvancedWebViewClient(AdvancedWebView advancedWebView) {
        this.webView = advancedWebView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A set custom client replaces the default handling rather than adding to it.
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * With no custom client, super's default does not resend, so a repost happens only if the
     * custom client sends resend.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * Fires for every subresource, not only pages, so a custom client here sees each load.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener hears this only when hasError() is false, while the custom client is told
        // either way; super is not called.
        if (!this.webView.hasError()) {
            AdvancedWebView advancedWebView = this.webView;
            AdvancedWebView.Listener listener = advancedWebView.mListener;
            if (listener != null) {
                listener.onPageFinished(url);
            }
        }
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        // Same rule as page finish: the listener only when hasError() is false, the custom client always.
        if (!this.webView.hasError()) {
            AdvancedWebView advancedWebView = this.webView;
            AdvancedWebView.Listener listener = advancedWebView.mListener;
            if (listener != null) {
                listener.onPageStarted(url, bitmap);
            }
        }
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onPageStarted(view, url, bitmap);
        }
    }

    /**
     * With no custom client, super's default cancels the request without a certificate.
     */
    @SuppressLint("NewApi")
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest clientCertRequest) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedClientCertRequest(view, clientCertRequest);
        } else {
            super.onReceivedClientCertRequest(view, clientCertRequest);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AdvancedWebView advancedWebView = this.webView;
        // The field is final but could be null from the constructor; this fails fast before mLastError
        // is written.
        Objects.requireNonNull(advancedWebView);
        // mLastError is stamped before the listeners run, so they already see the error time.
        advancedWebView.mLastError = System.currentTimeMillis();
        // Unlike page start and finish, the listener hears errors whatever hasError returns.
        AdvancedWebView.Listener listener = this.webView.mListener;
        if (listener != null) {
            listener.onPageError(errorCode, description, failingUrl);
        }
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * With no custom client, super's default cancels the request, so credentials come only from
     * the custom client.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler httpAuthHandler, String host, String realm) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(view, httpAuthHandler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, httpAuthHandler, host, realm);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * With no custom client, super's default handling of the SSL error applies; otherwise the
     * custom client alone decides whether to proceed or cancel.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(view, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(view, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent keyEvent) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(view, keyEvent);
        } else {
            super.onUnhandledKeyEvent(view, keyEvent);
        }
    }

    /**
     * The custom client's result is returned as is; a null from it, like super's null, lets
     * WebView fetch the resource normally.
     */
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * false from either source lets WebView handle the key itself.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent keyEvent) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            return webViewClient.shouldOverrideKeyEvent(view, keyEvent);
        }
        return super.shouldOverrideKeyEvent(view, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every exit returns true, so WebView never navigates by default; a page loads only
        // through the explicit loadUrl below.
        boolean allowed;
        AdvancedWebView advancedWebView;
        // With a non-empty host list, only those hosts and their subdomains may load here.
        if (this.webView.getPermittedHostnames().size() != 0) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without a host, such as tel:123, or a host containing characters outside this
            // set, such as a space or '@', is refused whenever the list is non-empty; dial links
            // then reach onExternalPageRequest instead of the intent code.
            if (host == null || !host.matches("^[a-zA-Z0-9._!~*')(;:&=+$,%\\[\\]-]*$")) {
                allowed = false;
            } else {
                String userInfo = uri.getUserInfo();
                allowed = false;
                // User info, the part before '@' in the authority, is checked as well; disallowed
                // characters there refuse the URL even when the host matches.
                if (userInfo == null || userInfo.matches("^[a-zA-Z0-9._!~*')(;:&=+$,%-]*$")) {
                    Iterator<String> it = this.webView.getPermittedHostnames().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String next = it.next();
                        // The suffix match needs a dot boundary: with H listed, a.H matches but aH
                        // does not.
                        if (host.equals(next) || host.endsWith("." + next)) {
                            allowed = true;
                            break;
                        }
                    }
                }
            }
        } else {
            // An empty host list allows every URL.
            allowed = true;
        }
        // A refused URL is handed to the listener's onExternalPageRequest and still reported as handled, so
        // the WebView does not navigate.
        if (!allowed) {
            advancedWebView = this.webView;
            AdvancedWebView.Listener listener = advancedWebView.mListener;
            if (listener != null) {
                listener.onExternalPageRequest(url);
            }
        } else {
            WebViewClient webViewClient = this.webView.mCustomWebViewClient;
            // The custom client gets the first chance on allowed URLs; if it returns true nothing more happens.
            if (!(webViewClient != null && webViewClient.shouldOverrideUrlLoading(view, url))) {
                Uri targetUri = Uri.parse(url);
                String scheme = targetUri.getScheme();
                Intent intent = null;
                // Only these four schemes become intents; http, https, any other scheme and a null
                // scheme fall through to loadUrl.
                if (scheme != null) {
                    if (scheme.equals("tel")) {
                        intent = new Intent(Intent.ACTION_DIAL, targetUri);
                    } else if (scheme.equals("sms")) {
                        intent = new Intent(Intent.ACTION_SENDTO, targetUri);
                    } else if (scheme.equals("mailto")) {
                        intent = new Intent(Intent.ACTION_SENDTO, targetUri);
                    } else if (scheme.equals("whatsapp")) {
                        intent = new Intent(Intent.ACTION_SENDTO, targetUri);
                        // setPackage limits the intent to that one app; when the app is absent,
                        // the start throws ActivityNotFoundException, which is caught below.
                        intent.setPackage("com.whatsapp");
                    }
                }
                if (intent != null) {
                    // NEW_TASK is needed when the intent starts from the view's context, which may
                    // not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
                    // Counted as handled even when no app took the intent, so WebView does not try
                    // to load the link.
                    return true;
                }
                // Loading explicitly and then returning true keeps the navigation in this view.
                view.loadUrl(url);
                return true;
            }
        }
        // Reached for refused URLs and when the custom client returned true.
        return true;
    }

    /**
     * The request-object form delegates exactly like the URL form above.
     */
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        WebViewClient webViewClient = this.webView.mCustomWebViewClient;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(view, webResourceRequest);
        }
        return super.shouldInterceptRequest(view, webResourceRequest);
    }
}

// Stand-in for Android-AdvancedWebView (im.delight.android.webview.AdvancedWebView), not served.
// Written from the callers: a WebView that reports page events to its Listener through
// app.webview.AdvancedWebViewClient (the copy of the library's client already in the tree).
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.AdvancedWebViewClient;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class AdvancedWebView extends WebView {

    /** Page events, as GameBoardPageListener receives them. */
    public interface Listener {
        void onPageStarted(String url, android.graphics.Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /** A page-finished or page-started event this soon after an error is not reported. */
    static final long ERROR_WINDOW_MS = 500;

    public WeakReference<Activity> mActivity;
    public Listener mListener;
    /** A client of the app's own; AdvancedWebViewClient hands most events on to it (the callers set none). */
    public WebViewClient mCustomWebViewClient;
    /** Time of the last page error (ms), set by AdvancedWebViewClient. */
    public long mLastError;
    public final List<String> mPermittedHostnames = new LinkedList<>();

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new AdvancedWebViewClient(this));
    }

    public void setListener(Activity activity, Listener listener) {
        mActivity = activity == null ? null : new WeakReference<>(activity);
        mListener = listener;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** True while a page error is recent, so the page events that follow it are not reported. */
    public boolean hasError() {
        return mLastError + ERROR_WINDOW_MS >= System.currentTimeMillis();
    }

    public List<String> getPermittedHostnames() {
        return mPermittedHostnames;
    }

    /**
     * Forwarded by the activity. This stand-in opens no file chooser, so there is never a pending
     * upload to hand the result to.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}

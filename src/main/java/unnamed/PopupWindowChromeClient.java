/*
 * Answers a page's request to open a new window by creating a fresh WebView in the activity's
 * context, giving it a PopupWebViewClient, and passing it back through the WebViewTransport in the
 * message.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class PopupWindowChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public PopupWindowChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        WebView popup = new WebView(this.activity.webView.getContext());
        popup.setWebViewClient(new PopupWebViewClient(this));
        ((WebView.WebViewTransport) message.obj).setWebView(popup);
        // Sending the message after setWebView completes the hand-off, and returning true tells
        // WebView that a window was created.
        message.sendToTarget();
        return true;
    }
}

/*
 * The client of a popup window's WebView: the page the popup asks for opens in the activity's own
 * WebView instead.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PopupWebViewClient extends WebViewClient {
    public final PopupWindowChromeClient owner;

    public PopupWebViewClient(PopupWindowChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        this.owner.activity.webView.loadUrl(request.getUrl().toString());
        return true;
    }
}

/*
 * Stand-in for url_launcher's in-app browser activity; webView is its WebView, made on create with
 * the project's PopupWindowChromeClient so that a page's new-window request reaches it.
 */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.PopupWindowChromeClient;

public class WebViewActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebChromeClient(new PopupWindowChromeClient(this));
        setContentView(webView);
    }
}

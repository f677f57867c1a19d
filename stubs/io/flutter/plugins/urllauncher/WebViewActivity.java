/* Stand-in for url_launcher's in-app browser activity; D is its WebView. */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public WebView D;
}

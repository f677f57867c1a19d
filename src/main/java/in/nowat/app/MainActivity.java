/* The app's start: the Flutter host activity, with the settings channel answered by a PluginHandler. */
package in.nowat.app;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import unnamed.CallCodec;
import unnamed.PlatformChannel;
import unnamed.PluginHandler;

public class MainActivity extends FlutterActivity {
    public static final String SETTINGS_CHANNEL = "in.nowat.app/settings";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new PlatformChannel(flutterEngine.getDartExecutor(), SETTINGS_CHANNEL, CallCodec.INSTANCE, null, 24)
                .setHandler(new PluginHandler(8, this));
    }
}

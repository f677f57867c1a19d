/*
 * Robolectric tests of MainActivity's settings method channel. Each call goes through the Flutter
 * engine's Dart executor, and the tests check the settings intents that get started, the boolean
 * answers, and the null answer for unhandled methods or channels.
 */
package in.nowat.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ChannelLookup;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test instance for each method, so every test builds its own activity and
     * engine.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

    /**
     * Invokes a settings-channel method with no arguments and returns the reply list, which is
     * null when nothing handles the call.
     */
    List<Object> call(String method) {
        return dart.invokeMethod(MainActivity.SETTINGS_CHANNEL, method, null);
    }

    @Test
    public void notificationsOpensTheAppsNotificationSettings() {
        assertEquals(List.of(true), call("notifications"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals("in.nowat.app", intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // The flags must equal NEW_TASK exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void appOpensTheApplicationDetails() {
        assertEquals(List.of(true), call("app"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:in.nowat.app", intent.getDataString());
    }

    @Test
    public void batteryUnrestrictedFollowsTheExemption() {
        // The shadow power manager starts with no exemption, so the first answer is false.
        assertEquals(List.of(false), call("batteryUnrestricted"));
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("in.nowat.app", true);
        assertEquals(List.of(true), call("batteryUnrestricted"));
    }

    @Test
    public void notificationsEnabledIsFalseWhenOffOrTheChannelIsSilenced() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(List.of(true), call("notificationsEnabled"));
        // A low-importance channel still counts as enabled; only IMPORTANCE_NONE silences it.
        manager.createNotificationChannel(new NotificationChannel(ChannelLookup.CHANNEL_ID, "n", NotificationManager.IMPORTANCE_LOW));
        assertEquals(List.of(true), call("notificationsEnabled"));
        manager.deleteNotificationChannel(ChannelLookup.CHANNEL_ID);
        manager.createNotificationChannel(new NotificationChannel(ChannelLookup.CHANNEL_ID, "n", NotificationManager.IMPORTANCE_NONE));
        assertEquals(List.of(false), call("notificationsEnabled"));
        // Removed so the global-switch check below runs without a silenced channel.
        manager.deleteNotificationChannel(ChannelLookup.CHANNEL_ID);
        shadowOf(manager).setNotificationsEnabled(false);
        assertEquals(List.of(false), call("notificationsEnabled"));
    }

    @Test
    public void otherMethodsAreNotImplementedAndAFailedStartAnswersFalse() {
        // An unknown method and an unknown channel both answer null.
        assertNull(call("vibrate"));
        assertNull(dart.invokeMethod("other/channel", "app", null));
        // checkActivities(true) makes starting an unresolvable intent throw, and the handler turns
        // that into a false reply.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(List.of(false), call("app"));
    }
}

/*
 * Fetches the notification channel registered under one fixed id from a NotificationManager.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channel. */
public final class ChannelLookup {
    public static final String CHANNEL_ID = "in.nowat.app.notifications";

    /**
     * Gives null when no channel with that id has been created.
     */
    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }
}

/*
 * Posts a Notification through the given SystemForegroundService's notification manager when run,
 * using the id and Notification captured at construction, so the call can be queued and run later
 * on another thread or handler.
 */
package unnamed;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifyRunnable implements Runnable {
    final SystemForegroundService outerService;
    final int notificationId;
    final Notification notification;

    public ForegroundNotifyRunnable(SystemForegroundService service, int i, Notification notification) {
        this.outerService = service;
        this.notificationId = i;
        this.notification = notification;
    }

    @Override
    public void run() {

        // Notifying with an id that is already showing replaces that notification rather than
        // adding a second one.
        this.outerService.mNotificationManager.notify(this.notificationId, this.notification);
    }
}

/*
 * Defers a startForeground call on a SystemForegroundService, with a captured id, notification and
 * type, so the call can be posted to run later.
 */
package unnamed;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    final SystemForegroundService service;
    final int notificationId;
    final Notification notification;
    final int notificationType;

    public StartForegroundRunnable(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int notificationType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.notificationType = notificationType;
    }

    @Override
    public void run() {
        this.service.startForeground(this.notificationId, this.notification, this.notificationType);
    }
}

/*
 * Immutable value holding a notification id, a foreground service type and the Notification to
 * show. equals and hashCode use all three fields, and toString prints them under the labels
 * mNotificationId, mForegroundServiceType and mNotification.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int foregroundServiceType;
    public final int id;
    public final Notification notification;

    public ForegroundInfo(int id, int foregroundServiceType, Notification notification) {
        this.id = id;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ForegroundInfo that = (ForegroundInfo) o;
        if (this.id != that.id) return false;
        if (this.foregroundServiceType != that.foregroundServiceType) return false;
        // A null notification on the receiving object makes equals throw a NullPointerException;
        // hashCode does the same.
        return this.notification.equals(that.notification);
    }

    @Override
    public final int hashCode() {
        int result = this.id;
        // Evaluates to (id * 31 + type) * 31 + the notification hash; for example id 1 and type 2
        // give (31 + 2) * 31 = 1023 plus that hash.
        return this.notification.hashCode() + ((result * 31) + this.foregroundServiceType) * 31;
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.id + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + "}";
    }
}

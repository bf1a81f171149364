/*
 * Schedules and cancels exact wake-up alarms for a work item. Each workSpecId is mapped to a
 * stored integer id, and that id is used as the PendingIntent request code. scheduleAlarm looks up
 * the stored id: if one exists, it cancels and re-sets the alarm under that id; otherwise it
 * allocates a new id, persists the mapping and then sets the alarm. cancelAlarm and setAlarm build
 * their PendingIntent from the same id and the same intent, which is what lets a cancel match an
 * earlier set.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

public abstract class AlarmHelper {
    public static final String TAG = DataSourceImpl.makeLogTag("Alarms");

    /** Cancels any existing alarms for the provided {@code workSpecId}. */
    public static void cancelAlarm(Context context, int alarmId, String workSpecId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // cancelling never creates a new one.
        int pendingIntentFlags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                Constants.createIntent(context, workSpecId),
                pendingIntentFlags);

        // getSystemService may return null, and a null PendingIntent means nothing was ever set
        // under this id, so either case skips the cancel.
        if (pendingIntent != null && alarmManager != null) {
            // Cancel existing PendingIntent
            DataSourceImpl.getInstance().logDebug(
                    TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId),
                    new Throwable[0]);
            alarmManager.cancel(pendingIntent);
        }
    }

    /** Schedules work for a particular time using {@link AlarmManager}. */
    public static void scheduleAlarm(Context context, WorkDatabaseHolder holder, String workSpecId,
            long triggerAt) {
        WorkDatabase workDatabase = holder.workDatabase;
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (info != null) {
            // Reusing the stored id keeps the persisted mapping valid for later cancels.
            cancelAlarm(context, info.systemId, workSpecId);
            int alarmId = info.systemId;
            setAlarm(context, alarmId, workSpecId, triggerAt);
        } else {
            GestureListenerDetector idGenerator = new GestureListenerDetector(workDatabase, 0);
            int nextAlarmManagerId;
            // The class-wide lock serializes id allocation across all callers, since each call
            // builds its own generator instance.
            synchronized (GestureListenerDetector.class) {
                nextAlarmManagerId = idGenerator.nextId("next_alarm_manager_id");
            }
            SystemIdInfo systemIdInfo = new SystemIdInfo(workSpecId, nextAlarmManagerId);
            // The mapping is saved before the alarm is set so that a later schedule or cancel
            // finds this id.
            systemIdInfoDao.insertSystemIdInfo(systemIdInfo);
            setAlarm(context, nextAlarmManagerId, workSpecId, triggerAt);
        }
    }

    /** Sets an exact alarm for {@code triggerAt}. */
    private static void setAlarm(Context context, int alarmId, String workSpecId, long triggerAt) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                Constants.createIntent(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // RTC_WAKEUP treats triggerAt as wall-clock epoch milliseconds and wakes the device
            // when it fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}

/*
 * Counts started activities and finds the running Application by reading Android's internal
 * android.app.ActivityThread through reflection. countActivities gets the current thread object,
 * reads its private mActivities map and hands it to countStartedActivities, which inspects each
 * record's activity and that activity's mStopped flag. Both public lookups catch the reflection
 * exceptions they list and log them under the ApplicationHelper tag. They then fall back to 0 or
 * null instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class ApplicationHelper {
    public static final HashSet trackedActivities = new HashSet();
    public static final ActivityLifecycleListener sharedTracker = new ActivityLifecycleListener(0);

    /**
     * Returns 0 when the field holds something other than a Map, and also when an exception in the
     * reflection chain leaves counter at its initial 0.
     */
    public static int countActivities() {
        int counter = 0;
        try {
            Class classInstance = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = classInstance.getMethod("currentActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object inst = currentActivityThread.invoke((Object)null);
            Field activitiesField = classInstance.getDeclaredField("mActivities");
            // mActivities is private, so access has to be opened before the field can be read.
            activitiesField.setAccessible(true);
            Object activities = activitiesField.get(inst);
            if (activities instanceof Map) {
                counter = countStartedActivities((Map)activities);

            } else {
                Log.e("ApplicationHelper", "get current thread error: not Map");
                counter = 0;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchFieldException e) {
            Log.e("ApplicationHelper", "get current application error: " + e.getMessage());
        }

        return counter;
    }

    // Counts records whose activity is not stopped; a record that can't be read makes the result 0
    public static int countStartedActivities(Map activities) {
        int notStopCount = 0;
        try {
            Iterator iterator = activities.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<Object, Object> entry = (Map.Entry)iterator.next();
                Object activityRecord = entry.getValue();
                // The field is looked up on each record's own runtime class, so every record
                // resolves its own activity field.
                Field activityField = activityRecord.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Object activity = activityField.get(activityRecord);
                if (activity instanceof Activity) {
                    // mStopped is looked up on Activity itself because getDeclaredField does not
                    // search superclasses, and every Activity subclass inherits it from there.
                    Field mStopped = Activity.class.getDeclaredField("mStopped");
                    mStopped.setAccessible(true);
                    Object value = mStopped.get(activity);
                    if (value instanceof Boolean) {
                        // Only records whose mStopped is false add to the count; e.g. three
                        // records with false, true, false give 2.
                        if (!(Boolean) value) {
                            ++notStopCount;
                        }
                    } else {
                        Log.e("ApplicationHelper", "get boolean error: not Boolean");
                        return 0;
                    }
                } else {
                    Log.e("ApplicationHelper", "get activity error: not Activity");
                    return 0;
                }
            }
        } catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // A reflection exception ends the loop and returns the count reached so far, not 0.
            Log.e("ApplicationHelper", "get current application error: " + e.getMessage());
        }

        return notStopCount;
    }

    /**
     * Returns null when reflection fails or when getApplication yields something that is not an
     * Application.
     */
    public static Application getCurrentApplication() {
        Application resultApplication = null;
        try {
            Class classInstance = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = classInstance.getMethod("currentActivityThread");
            Object inst = currentActivityThread.invoke((Object)null);
            Method getApplication = classInstance.getMethod("getApplication");
            Object application = getApplication.invoke(inst);
            if (application instanceof Application) {
                resultApplication = (Application) application;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Log.e("ApplicationHelper", "get current application error: " + e.getMessage());
        }

        return resultApplication;
    }
}

/*
 * Stores a ComponentName for SystemJobService built from the caller's application context, plus a
 * log tag from LogTagFactory.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = LogTagFactory.makeLogTag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        this.componentName = new ComponentName(context.getApplicationContext(), (Class<?>) SystemJobService.class);
    }
}

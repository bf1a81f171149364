/*
 * Runnable task whose kind selects the call it makes. Kinds 0 to 3 pass the target and the list
 * argument to one of four static methods of m3. Any other kind passes an Intent target and a
 * Context argument to AnalyticsCloudConfigReceiver.a.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.hihonor.hianalytics.receiver.AnalyticsCloudConfigReceiver;

import java.util.List;

public final class TaskRunnable4 implements com.hihonor.hianalytics.threads.a {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;

        switch (kind) {
            case 0:
                com.hihonor.hianalytics.hnha.m3.i((com.hihonor.hianalytics.hnha.m3) target, (List) argument);
                return;

            case 1:
                com.hihonor.hianalytics.hnha.m3.l((com.hihonor.hianalytics.hnha.m3) target, (List) argument);
                return;

            case 2:
                com.hihonor.hianalytics.hnha.m3.k((com.hihonor.hianalytics.hnha.m3) target, (List) argument);
                return;

            case 3:
                com.hihonor.hianalytics.hnha.m3.j((com.hihonor.hianalytics.hnha.m3) target, (List) argument);
                return;

            // Here target and argument swap roles compared with the other kinds: target holds the
            // Intent and argument holds the Context.
            default: {
                Intent intent = (Intent) target;
                AnalyticsCloudConfigReceiver.a((Context) argument, intent);
            }
        }
    }
}

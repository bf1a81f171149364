/*
 * Runs as a background task that turns the stored JSON object into a string off the main thread,
 * then delivers it on completion. For each registered detection entry whose key is in the task's
 * id set, it sends that string once. The entry must have a threshold no later than the task's time
 * and must not already be in state 3. Sending passes the string with the entry's WebView and the
 * name "setNativeViewHierarchy".
 */
package unnamed;

import ads_mobile_sdk.i4;

import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NativeViewHierarchyTask extends ads_mobile_sdk.h {

    public NativeViewHierarchyTask(ads_mobile_sdk.t13 webNativeTask, HashSet<String> ids, JSONObject json, long time) {
        super(webNativeTask, ids, json, time);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // This string is what onPostExecute receives.
        String result = this.d.toString();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    @Override
    public final void onPostExecute(String result) {
        ads_mobile_sdk.h4 viewabilityDetector = ads_mobile_sdk.h4.c;
        if (viewabilityDetector != null) {
            // Iterates a read-only view, and nothing is sent when no detector instance exists.
            Iterator it = Collections.unmodifiableCollection(viewabilityDetector.a).iterator();
            while (it.hasNext()) {
                ads_mobile_sdk.g4 detectionEntry = (ads_mobile_sdk.g4) it.next();
                if ((this.c).contains(detectionEntry.g)) {
                    i4 trackingInfo = detectionEntry.d;
                    // Setting the state to 3 before sending means each entry gets the hierarchy at
                    // most once.
                    if (this.e >= trackingInfo.d && trackingInfo.c != 3) {
                        trackingInfo.c = 3;
                        ads_mobile_sdk.e02.a.a((WebView) trackingInfo.b.get(), "setNativeViewHierarchy", result, trackingInfo.a);
                    }
                }
            }
        }
        // The base completion runs after every matching entry has been handled.
        super.onPostExecute(result);
    }
}

/*
 * Requests a service from the server through the client's new API path, falls back to the old path
 * when the server answers 404 or 401, and then reports how long the whole call took. It clears the
 * client's pending requests before a fallback and copies the client's report records for the
 * timing report.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.common.hianalytics.HianalyticsHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

public final class ServiceCallTask implements Callable<GrsResponse> {
    final GrsClient2 grsClient;
    final ExecutorService taskExecutor;
    final String serviceName;
    final ServicePreferences servicePreferences;

    public ServiceCallTask(GrsClient2 grsClient, ExecutorService executorService, String str, ServicePreferences servicePreferences) {
        this.grsClient = grsClient;
        this.taskExecutor = executorService;
        this.serviceName = str;
        this.servicePreferences = servicePreferences;
    }

    @Override // java.util.concurrent.Callable
    public final GrsResponse call() {
        int code;
        GrsClient2 grsClient = this.grsClient;
        ExecutorService executorService = this.taskExecutor;
        String str = this.serviceName;
        ServicePreferences servicePreferences = this.servicePreferences;
        // Throws NullPointerException early when the client is null.
        grsClient.getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        GrsResponse grsResponse = grsClient.requestServer(executorService, grsClient.newApiPath, str, servicePreferences);
        if (grsResponse == null) {
            // A null response is logged as code 0 and does not trigger the fallback.
            code = 0;
        } else {
            code = grsResponse.code;
        }
        Logger.v("nf3", "use 2.0 interface return http's code is：{%s}", Integer.valueOf(code));
        if (code == 404 || code == 401) {
            // The old API needs an app name from resolveAppName or from the base info. When both
            // are empty, the call returns null and skips both the retry and the timing report.
            if (TextUtils.isEmpty(grsClient.resolveAppName()) && TextUtils.isEmpty(grsClient.grsBaseInfo.getAppName())) {
                Logger.i("nf3", "request grs server use 1.0 API must set appName,please check.");
                return null;
            }
            grsClient.pendingRequests.clear();
            Logger.i("nf3", "this env has not deploy new interface,so use old interface.");
            // E.g. a 404 from the new path, with an app name set, returns whatever the old path
            // gives, even null.
            grsResponse = grsClient.requestServer(executorService, grsClient.oldApiPath, str, servicePreferences);
        }
        // The measured time covers both requests when a fallback happened.
        long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
        // The records are copied so the report task works on a snapshot of them.
        ArrayList arrayList = new ArrayList(grsClient.reportRecords);
        JSONArray jSONArray = grsClient.reportArray;
        Context context = grsClient.context;
        if (context != null && arrayList.size() > 0 && HianalyticsHelper.getInstance().isEnableReportNoSeed(context)) {
            HianalyticsHelper.getInstance().getReportExecutor().submit(new ReportTask(jElapsedRealtime2, context, arrayList, jSONArray));
        }
        return grsResponse;
    }
}

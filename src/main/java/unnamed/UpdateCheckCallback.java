/*
 * Update-query callback that resumes a waiting coroutine with the result and then reports an
 * analytics event. A result that arrives after the continuation stops being active is logged and
 * dropped. Each event carries the business type "4", the upgrade scene and the result code. A
 * result code of 0 adds the version code, the need-update flag from AnalyticsHolder, the force
 * flag and the formatted file size.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;

public final class UpdateCheckCallback implements UpdateCallback {
    public final CancellableContinuation continuation;
    public final String upgradeScene;

    public UpdateCheckCallback(CancellableContinuationImpl continuationImpl, String str) {
        this.continuation = continuationImpl;
        this.upgradeScene = str;
    }

    @Override
    public final void onResult(UpdateState resultBean) {
        // This check keeps a late result, arriving after cancellation or an earlier resume, from
        // resuming the continuation again.
        if (!this.continuation.isActive()) {
            LogUtils.INSTANCE.i("CheckUpdateManager", "queryAppUpdateInfo() - Continuation is not active, ignoring result");
            return;
        }
        // resultBean is dereferenced here, so a null result throws before the continuation is
        // resumed.
        LogUtils.INSTANCE.i("CheckUpdateManager", "queryAppUpdateInfo() resultBean=" + resultBean + " vercode=" + resultBean.versionCode);
        // Resuming comes before reporting, so a failure in the tracking code below cannot leave
        // the caller waiting.
        this.continuation.resumeWith(resultBean);
        int i = resultBean.resultCode;
        if (i == 0) {
            Tracker2 tracker = Tracking.tracker;
            LinkedHashMap map = MapFactory.linkedMapOf("business_type", "4", "upgrade_scene", this.upgradeScene);
            map.put("result_code", String.valueOf(i));
            map.put("app_version_code", resultBean.versionCode);
            map.put("need_update", String.valueOf(AnalyticsHolder.needsUpdate(resultBean)));
            map.put("force", String.valueOf(resultBean.forceUpdate));
            map.put("app_size", FileUtils3.formatFileSize(resultBean.fileSize));
            // Both branches report under the same event id and differ only in the fields they
            // attach.
            tracker.report("881301010004", map);
            return;
        }
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map2 = MapFactory.linkedMapOf("business_type", "4", "upgrade_scene", this.upgradeScene);
        map2.put("result_code", String.valueOf(i));
        tracker2.report("881301010004", map2);
    }
}

/*
 * Receives download and install callbacks from the app-market download client and turns each one
 * into an AppState (a Download or Install subtype) for the package named in the call. Each handler
 * pushes that state to the package's AppStateFlowImpl in manager.appCallbacks when one is
 * registered. Most handlers also record the state through putAppState and send a tracking event
 * through SearchAppInstallManager.trackEvent. Download fail, install fail and install success are
 * final events, so they clear the task and the recorded state with removeTask and removeAppState.
 * After an install succeeds, a stored task whose moduleName is "10" or "16" either reports an open
 * result at once or launches AutoOpenGameTask on the manager's coroutine scope. The short
 * overloads without sizes or taskType are empty, and each download handler that takes taskType
 * returns early when it is 1.
 */
package unnamed;

import com.hihonor.dlinstall.DownloadInstallClient;
import com.hihonor.dlinstall.DownloadInstallV2Listener;
import com.hihonor.search.appinstaller.ProgressState;
import com.hihonor.search.appinstaller.AppState;
import com.hihonor.search.appinstaller.Download;
import com.hihonor.search.appinstaller.Install;
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData;
import com.hihonor.search.appinstaller.tasksp.TaskSpEntity;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds no state of its own; every handler reads and writes the shared maps, helper, cache and
 * scope through manager.
 */
public final class InstallClientListener implements DownloadInstallV2Listener {
    /**
     * Shared with SearchAppInstallManager: appCallbacks, taskHelper, scope, appStateCache and
     * installEnabled are all reached through this reference.
     */
    public final SearchAppInstallManager manager;

    public InstallClientListener(SearchAppInstallManager manager) {
        this.manager = manager;
    }

    /**
     * Left empty; only the overload that carries sizes and taskType changes any state.
     */
    @Override
    public final void onDownloadStart(int clientId, String pkgName) {
    }

    @Override
    public void onDownloadStart(int clientId, String pkgName, long curSize, long totalSize, int taskType) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onDownloadStart " + curSize + "/" + totalSize + " taskType=" + taskType);
        // A taskType of 1 stops here, so no flow update, no recorded state and no tracking happen
        // for such tasks.
        if (taskType == 1) {
            return;
        }
        SearchAppInstallManager searchAppInstallManager = this.manager;
        // The previous state is read before currentFlow is updated below, because the tracking
        // decision at the end depends on the value that the update overwrites.
        AppState value = null;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            AppStateFlowImpl stateFlow = (AppStateFlowImpl) obj;
            value = (AppState) stateFlow.getValue();
        }
        AppStateFlowImpl currentFlow = (AppStateFlowImpl) searchAppInstallManager.appCallbacks.get(pkgName);
        if (currentFlow != null) {
            // The start is published as in-progress with the third argument true, while
            // onDownloadProgress passes false. The percent comes from the same toPercent helper
            // the other handlers use.
            Download.InProgress value2 = new Download.InProgress(pkgName, searchAppInstallManager.taskHelper.toPercent(curSize, totalSize), true);
            currentFlow.updateValue(value2);
        }
        // Only report the start when the previous state was not already a pre-start progress
        if (!(value instanceof Download.InProgress) || !((Download.InProgress) value).isPre()) {
            // Download events pass their status code as the third trackEvent argument and null as
            // the fourth. The codes are "2" start, "3" pause, "4" waiting, "0" success and "1"
            // fail. Install events do the reverse.
            SearchAppInstallManager.trackEvent(this.manager, pkgName, "2", null, false, 12);
        }
    }

    @Override
    public final void onDownloadProgress(int clientId, String pkgName, long downladedSize, long totalSize, float speed) {
    }

    @Override
    public void onDownloadProgress(int clientId, String pkgName, long downladedSize, long totalSize, float speed, int taskType) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        // For example 25 of 200 bytes gives 12. A total that is not yet known (zero or less) gives 0.
        int percent = this.manager.taskHelper.toPercent(downladedSize, totalSize);
        LogUtils logUtils = LogUtils.INSTANCE;
        if (taskType == 1) {
            return;
        }
        // Unlike start, progress is written both to the flow and through putAppState, so the
        // recorded state stays current even when no flow is registered.
        SearchAppInstallManager searchAppInstallManager = this.manager;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            Download.InProgress value = new Download.InProgress(pkgName, percent, false);
            ((AppStateFlowImpl) obj).updateValue(value);
        }
        Download.InProgress value2 = new Download.InProgress(pkgName, percent, false);
        searchAppInstallManager.putAppState(value2, pkgName);
    }

    @Override
    public final void onDownloadPause(int clientId, String pkgName) {
    }

    @Override
    public void onDownloadPause(int clientId, String pkgName, long curSize, long totalSize, int taskType) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onDownloadPause " + curSize + "/" + totalSize + " taskType=" + taskType);
        if (taskType == 1) {
            return;
        }
        SearchAppInstallManager searchAppInstallManager = this.manager;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        // The same helper computes the percent twice, once for the flow value and once for the
        // recorded state, so both Paused objects carry the same percent.
        HnAppMarketSdkApi hnAppMarketSdkApi = searchAppInstallManager.taskHelper;
        if (obj != null) {
            Download.Paused value = new Download.Paused(pkgName, hnAppMarketSdkApi.toPercent(curSize, totalSize));
            ((AppStateFlowImpl) obj).updateValue(value);
        }
        searchAppInstallManager.putAppState(new Download.Paused(pkgName, hnAppMarketSdkApi.toPercent(curSize, totalSize)), pkgName);
        // The pause is tracked whether or not a flow is registered for the package.
        SearchAppInstallManager.trackEvent(this.manager, pkgName, "3", null, false, 12);
    }

    @Override
    public final void onDownloadWaiting(int clientId, String pkgName) {
    }

    @Override
    public void onDownloadWaiting(int clientId, String pkgName, long curSize, long totalSize, int state, int taskType) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onDownloadWaiting " + curSize + "/" + totalSize + " state=" + state + " taskType=" + taskType);
        if (taskType == 1) {
            return;
        }
        SearchAppInstallManager searchAppInstallManager = this.manager;
        // The percent is computed before the flow lookup so that both branches below share it.
        int percent = searchAppInstallManager.taskHelper.toPercent(curSize, totalSize);
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            Download value;
            // A state of 0 becomes WaitingForExecution, and any other state is recorded as Paused
            // with the same percent. Here putAppState runs only when a flow exists, unlike in the
            // progress and pause handlers.
            if (state == 0) {
                searchAppInstallManager.putAppState(new Download.WaitingForExecution(pkgName, percent), pkgName);
                value = new Download.WaitingForExecution(pkgName, percent);
            } else {
                Download.Paused paused = new Download.Paused(pkgName, percent);
                searchAppInstallManager.putAppState(paused, pkgName);
                value = paused;
            }
            ((AppStateFlowImpl) obj).updateValue(value);
        }
        // Tracked with code "4" even when no flow is registered.
        SearchAppInstallManager.trackEvent(this.manager, pkgName, "4", null, false, 12);
    }

    @Override
    public final void onDownloadSuccess(int clientId, String pkgName) {
    }

    @Override
    public final void onDownloadSuccess(int clientId, String pkgName, int taskType) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onDownloadSuccess taskType=" + taskType);
        if (taskType == 1) {
            return;
        }
        SearchAppInstallManager searchAppInstallManager = this.manager;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            Download.Success value = new Download.Success(pkgName);
            ((AppStateFlowImpl) obj).updateValue(value);
        }
        // Success is recorded through putAppState and tracked with "0". The task itself is not
        // removed here and stays in place until an install callback arrives.
        searchAppInstallManager.putAppState(new Download.Success(pkgName), pkgName);
        SearchAppInstallManager.trackEvent(this.manager, pkgName, "0", null, false, 12);
    }

    @Override
    public final void onDownloadFail(int clientId, String pkgName, int failReason, String desc) {
    }

    @Override
    public void onDownloadFail(int clientId, String pkgName, int failReason, String desc, int taskType) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(desc, "errorMsg");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onDownloadFail errorCode=" + failReason + " errorMsg=" + desc + " taskType=" + taskType);
        if (taskType == 1) {
            return;
        }
        SearchAppInstallManager searchAppInstallManager = this.manager;
        // Fail codes 400 and 401 become Canceled with no tracking. Code 10005 sends nothing to the
        // flow and is not tracked. Every other code is tracked with "1".
        if (failReason != 401 && failReason != 400) {
            if (failReason != 10005) {
                Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
                if (obj != null) {
                    Download.Fail value;
                    // Codes 105 and 106 map to NoEnoughSpace, 111 to AlreadyInstall and 10003 to
                    // NoNetwork. Anything else becomes Other with the message "code,desc", so
                    // failReason 7 with desc "x" gives "7,x".
                    if (failReason == 105 || failReason == 106) {
                        value = new Download.Fail.NoEnoughSpace(pkgName);
                    } else if (failReason != 111) {
                        if (failReason != 10003) {
                            Download.Fail.Other other = new Download.Fail.Other(pkgName, failReason + "," + desc);
                            value = other;
                        } else {
                            Download.Fail.NoNetwork noNetwork = new Download.Fail.NoNetwork(pkgName);
                            value = noNetwork;
                        }
                    } else {
                        // The AlreadyInstall state carries the version code currently installed
                        // and whether the package can be launched, both read through PackageUtils
                        // at this moment.
                        Download.Fail.AlreadyInstall installedFail = new Download.Fail.AlreadyInstall(pkgName, PackageUtils.getVersionCode(pkgName), PackageUtils.canLaunchWithMeta(pkgName));
                        value = installedFail;
                    }
                    ((AppStateFlowImpl) obj).updateValue(value);
                }
                SearchAppInstallManager.trackEvent(this.manager, pkgName, "1", null, false, 12);
            }
        } else {
            Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
            if (obj != null) {
                Download.Canceled canceled = new Download.Canceled(pkgName);
                ((AppStateFlowImpl) obj).updateValue(canceled);
            }
        }
        // Every path that was not skipped by taskType ends here, 10005 included, so the task and
        // the recorded state are always cleared after a download failure.
        searchAppInstallManager.removeTask(pkgName);
        searchAppInstallManager.removeAppState(pkgName);
    }

    @Override
    public final void onInstallStart(int clientId, String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onInstallStart");
        SearchAppInstallManager searchAppInstallManager = this.manager;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            Install.InProgress value = new Install.InProgress(pkgName);
            ((AppStateFlowImpl) obj).updateValue(value);
        }
        Install.InProgress value2 = new Install.InProgress(pkgName);
        searchAppInstallManager.putAppState(value2, pkgName);
        // Install events pass null as the third argument and their status code as the fourth, with
        // 10 in place of the 12 used by download events.
        SearchAppInstallManager.trackEvent(this.manager, pkgName, null, "2", false, 10);
    }

    @Override
    public final void onInstallFail(int clientId, String pkgName, int errorCode, String desc) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(desc, "errorMsg");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener " + pkgName + " onInstallFail " + errorCode + " " + desc);
        SearchAppInstallManager searchAppInstallManager = this.manager;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            // The failure message uses the same "code,desc" format as Download.Fail.Other.
            Install.Fail failed = new Install.Fail(pkgName, errorCode + "," + desc);
            ((AppStateFlowImpl) obj).updateValue(failed);
        }
        SearchAppInstallManager.trackEvent(this.manager, pkgName, null, "1", false, 10);
        // As with a download failure, the task and state are cleared after the flow update and the
        // tracking call.
        searchAppInstallManager.removeTask(pkgName);
        searchAppInstallManager.removeAppState(pkgName);
    }

    @Override
    public final void onInstallSuccess(int clientId, String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("HnAppMarketInstaller", "og_ listener " + pkgName + " onInstallSuccess");
        SearchAppInstallManager searchAppInstallManager = this.manager;
        Object obj = searchAppInstallManager.appCallbacks.get(pkgName);
        if (obj != null) {
            // The success state reports the installed version code and whether the package can be
            // launched, read at the moment this callback runs.
            Install.Success success = new Install.Success(pkgName, PackageUtils.getVersionCode(pkgName), PackageUtils.canLaunchWithMeta(pkgName));
            ((AppStateFlowImpl) obj).updateValue(success);
        }
        SearchAppInstallManager.trackEvent(this.manager, pkgName, null, "0", false, 10);
        // The state is removed first, but the task is looked up before removeTask runs, and only
        // that captured object is used for the rest of this method.
        searchAppInstallManager.removeAppState(pkgName);
        // First stored task for this package, if any
        TaskSpEntity task = null;
        // The first stored task with a matching package name wins. If none matches, task stays
        // null and moduleName becomes null, which leads to the "not gameTag" log branch.
        Iterator iterator = ((Iterable) searchAppInstallManager.getTriggeredBySearchTasks()).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Intrinsics.areEqual(((TaskSpEntity) item).getPkgName(), pkgName)) {
                task = (TaskSpEntity) item;
                break;
            }
        }
        searchAppInstallManager.removeTask(pkgName);
        CoroutineScope mScope = searchAppInstallManager.scope;
        // The scope is checked for null here, before any auto-open work, so a missing scope fails
        // early.
        Intrinsics.checkNotNullParameter(mScope, "mScope");
        AppStateCache appStateCache = searchAppInstallManager.appStateCache;
        // Calling getClass() throws NullPointerException if the cache is null, before any
        // reporting starts.
        appStateCache.getClass();
        String moduleName = task != null ? task.getModuleName() : null;
        LogUtils.INSTANCE.i("AppDldState", "og_ openAppAfterInstall moduleName:" + moduleName + ", " + pkgName + " ");
        // Only tasks whose moduleName is "10" or "16" go on to the auto-open logic; for any other
        // value, including null, this callback just logs.
        if (Intrinsics.areEqual(moduleName, "10") || Intrinsics.areEqual(moduleName, "16")) {
            AutoOpenGameData autoOpenGameData = task != null ? task.getAutoOpenGameData() : null;
            LinkedHashMap paramMap = new LinkedHashMap();
            // Each parameter falls back to "" when the task, the AutoOpenGameData or the field is
            // null, and ad_recommend falls back to "false", so the map never holds a null value.
            paramMap.put("tp_id", autoOpenGameData != null && autoOpenGameData.getTpId() != null ? autoOpenGameData.getTpId() : "");
            paramMap.put("module_name", moduleName == null ? "" : moduleName);
            paramMap.put("data_from", task != null && task.getDataFrom() != null ? task.getDataFrom() : "");
            paramMap.put("change_index", task != null && task.getChangeIndex() != null ? task.getChangeIndex() : "");
            paramMap.put("sec_package_name", task != null && task.getSecPkgName() != null ? task.getSecPkgName() : "");
            paramMap.put("app_name", autoOpenGameData != null && autoOpenGameData.getAppName() != null ? autoOpenGameData.getAppName() : "");
            paramMap.put("package_name", pkgName);
            paramMap.put("req_id", task != null && task.getReqId() != null ? task.getReqId() : "");
            paramMap.put("ad_recommend", task != null && task.getAdRecommend() != null ? task.getAdRecommend().toString() : "false");
            paramMap.put("promotion_purpose", autoOpenGameData != null && autoOpenGameData.getPromotionPurpose() != null ? autoOpenGameData.getPromotionPurpose() : "");
            paramMap.put("ad_request_id", autoOpenGameData != null && autoOpenGameData.getAdRequestId() != null ? autoOpenGameData.getAdRequestId() : "");
            paramMap.put("ad_unit_id", autoOpenGameData != null && autoOpenGameData.getAdUnitId() != null ? autoOpenGameData.getAdUnitId() : "");
            paramMap.put("ad_id", autoOpenGameData != null && autoOpenGameData.getAdId() != null ? autoOpenGameData.getAdId() : "");
            paramMap.put("app_category", autoOpenGameData != null && autoOpenGameData.getAppCategory() != null ? autoOpenGameData.getAppCategory() : "");
            paramMap.put("click_type", task != null && task.getClickType() != null ? task.getClickType() : "");
            // The holder records the open result code. The two early-report branches set it to "3"
            // or "4", and otherwise it is passed still empty into AutoOpenGameTask.
            ValueHolder valueHolder = new ValueHolder();
            valueHolder.value = "";
            // The config key defaults to false, so if it is absent the result "3" is reported and
            // nothing is opened.
            if (!((Boolean) AppConfig.INSTANCE.get(Boolean.FALSE, "key_open_game_after_install")).booleanValue()) {
                valueHolder.value = "3";
                AppStateCache.reportOpenResult("3", paramMap);
                LogUtils.INSTANCE.i("AppDldState", "og_ switch is false");
            } else {
                // Every cached state is scanned, and any ProgressState counts as another active
                // task. The loop does not break, so it logs each such state it finds.
                Collection collection = appStateCache.appStateMap.values();
                Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
                boolean hasOtherTask = false;
                for (AppState appState : (Collection<AppState>) collection) {
                    if (appState instanceof ProgressState) {
                        LogUtils.INSTANCE.i("AppDldState", "og_ task:" + appState);
                        hasOtherTask = true;
                    }
                }
                if (hasOtherTask) {
                    valueHolder.value = "4";
                    AppStateCache.reportOpenResult("4", paramMap);
                    LogUtils.INSTANCE.i("AppDldState", "og_ has other DLDTask");
                } else {
                    // The task runs asynchronously on the manager's scope, so this callback
                    // returns before any open attempt finishes.
                    CoroutineLauncher.launch(mScope, new AutoOpenGameTask(valueHolder, appStateCache, paramMap, pkgName, null));
                }
            }
        } else {
            LogUtils.INSTANCE.i("AppDldState", "og_ not gameTag or hot search module");
        }
    }

    @Override
    public final void onServiceShutdown() {
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener onServiceShutdown");
        // After this handler runs, installEnabled stays false; nothing in this class sets it back
        // to true.
        this.manager.installEnabled = false;
    }

    @Override
    public final void onTrafficDownload(int clientId, String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LogUtils.INSTANCE.i("HnAppMarketInstaller", "listener onTrafficDownload ".concat(pkgName));
        CopyOnWriteArrayList activities = ActivityStack.activities;
        // With no top activity, nothing is opened and no tracking event is sent.
        androidx.activity.ComponentActivity topActivity = ActivityStack.getTopActivity();
        if (topActivity == null) {
            return;
        }
        DownloadInstallClient.openTrafficDownloadPage(topActivity, clientId, pkgName);
        // Only this event passes true as the fifth argument, with both status codes null and 6 as
        // the last value.
        SearchAppInstallManager.trackEvent(this.manager, pkgName, null, null, true, 6);
    }
}

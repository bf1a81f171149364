/*
 * Asks a system updater content provider to check for, and monitor, an update of the calling app,
 * then reports the outcome. run collects the package name and version details and calls the
 * provider with them. It turns the reply or the failure into an UpdateState, which is posted to
 * the listener on the main thread. When the result code is 0 or 3, run waits half a second and, if
 * a service binder is registered, sends it a permission request and opens the transfer page.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hihonor.search.R;
import com.dorbebex.updater.upsdk.BuildConfig;

import java.lang.ref.WeakReference;

public final class UpdateAndMonitorTask implements Runnable {
    public final CompositeCallback2 api;
    public final Context context;
    public final boolean supportMobileNet;
    public final boolean showAgreement;
    public final ResultListener listener;

    public UpdateAndMonitorTask(CompositeCallback2 api, Context context, boolean supportMobileNet, ResultListener listener) {
        this.api = api;
        this.context = context;
        this.supportMobileNet = supportMobileNet;
        // Always true, so every request attaches the agreement callback binder and sets the
        // agreement key to true.
        this.showAgreement = true;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CompositeCallback2 api = this.api;
        Context context = this.context;
        boolean supportMobileNet = this.supportMobileNet;
        boolean showAgreement = this.showAgreement;
        ResultListener listener = this.listener;
        api.getClass();
        String packageName = context.getApplicationContext().getPackageName();
        PackageInfo packageInfo = CoroutineDispatchUtils.getPackageInfo(context.getApplicationContext(), packageName);
        String versionCode = CoroutineDispatchUtils.getVersionCode(packageInfo);
        // A missing package info gives an empty version name.
        String versionName = packageInfo == null ? "" : packageInfo.versionName;
        String errorMessage = null;
        Bundle bundle = null;
        ContentProviderClient client = null;
        try {
            Uri uri = Uri.parse(context.getApplicationContext().getString(R.string.sys_updater_provider_uri_string));
            // A null client skips the call and leaves both bundle and error null, which leads to
            // code 14 below. The finally block passes the client to closeQuietly on every path.
            client = context.getApplicationContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            if (client != null) {
                Bundle request = new Bundle();
                request.putString("packageName", packageName);
                request.putString("versionCode", versionCode);
                request.putString("versionName", versionName);
                request.putString("sdkVersion", String.valueOf(BuildConfig.versionCode));
                request.putBoolean("supportMobileNet", supportMobileNet);
                if (showAgreement) {
                    // The callback holds the context only through a weak reference, so a pending
                    // callback does not keep the context alive.
                    WeakReference reference = new WeakReference<>(context);
                    request.putBinder("KEY_REQUEST_CALLBACK", new AgreementSignCallback(api, reference));
                }
                request.putBoolean("KEY_SHOW_AGREEMENT", showAgreement);
                // Registration happens before the provider call, so it is already in place if the
                // call then throws.
                BinderTransactionManager.instance.registerListener(packageName, listener, request);
                bundle = client.call("updateAndMonitorProgress", "", request);
            }
        } catch (Throwable th) {
            // Any throwable in the try, including from URI parsing or from acquiring the client,
            // becomes a non-empty message and a null bundle, which leads to code 13.
            errorMessage = th.toString();
            AbAlgoUtils.logError("CallAPIImpl", "updateAndMonitorProgress provider call error " + errorMessage);
            bundle = null;
        } finally {
            CoroutineLauncher.closeQuietly(client);
        }
        UpdateState updateState;
        if (bundle == null) {
            int code;
            if (!TextUtils.isEmpty(errorMessage)) {
                // 13 when the call threw; 14 when the provider was missing or returned nothing.
                // The state built below carries the same code as the log.
                code = 13;
            } else {
                errorMessage = "result bundle is null";
                code = 14;
            }
            AbAlgoUtils.logInfo("CallAPIImpl", "parseResult code=" + code + " msg=" + errorMessage);
            updateState = new UpdateState(code, errorMessage);
        } else {
            // A reply without resultCode reads as -1 and takes the failure branch, which carries
            // only the code.
            int resultCode = bundle.getInt("resultCode", -1);
            AbAlgoUtils.logInfo("CallAPIImpl", "result code=" + resultCode);
            if (resultCode == 0) {
                String newVersionCode = bundle.getString("versionCode");
                String newVersionName = bundle.getString("versionName");
                long apkSize = bundle.getLong("apkSize");
                String desc = bundle.getString("desc");
                // Only the exact string "Y" marks a forced update; null or any other value gives
                // false.
                boolean force = "Y".equals(bundle.getString("force"));
                String appName = bundle.getString("appName");
                String apkUrl = bundle.getString("apkUrl");
                String iconUrl = bundle.getString("iconUrl");
                // When absent, apkSize and appInfoType read as 0 and the string fields read as
                // null.
                int appInfoType = bundle.getInt("appInfoType");
                updateState = new UpdateState(resultCode, "success", newVersionCode, newVersionName, apkSize, desc, force, appName, apkUrl, iconUrl, appInfoType);
            } else {
                updateState = new UpdateState(resultCode);
            }
        }
        if (listener != null) {
            Handler handler;
            // The main-thread handler is created once and kept in api.pendingTasks. The class lock
            // ensures that concurrent runs share one handler.
            synchronized (CompositeCallback2.class) {
                if (api.pendingTasks == null) {
                    api.pendingTasks = new Handler(Looper.getMainLooper());
                }
                handler = (Handler) api.pendingTasks;
            }
            // The listener is called later on the main thread, not on the thread that runs this
            // task.
            handler.post(new MultiTaskRunnable(16, listener, updateState));
        }
        int code = updateState.resultCode;
        // The sleep runs on the task's thread and delays the permission request by 500 ms.
        if (code == 0 || 3 == code) {
            SystemClock.sleep(500L);
            MultiTypeHolder multiTypeHolder = BinderTransactionManager.instance;
            multiTypeHolder.getClass();
            try {
                // With no binder registered, only a warning is logged. Any error while sending the
                // message or opening the page is logged and not rethrown.
                if (((UpdateCallbackInterface) multiTypeHolder.payload) != null) {
                    AbAlgoUtils.logInfo("BinderTransactionManager", "send request permissions message");
                    ((UpdateCallbackInterface) multiTypeHolder.payload).sendMessage(6101, null);
                    MultiTypeHolder.startTransferPage(context);
                } else {
                    AbAlgoUtils.logWarn("BinderTransactionManager", "serviceBinder is null");
                }
            } catch (Throwable th) {
                AbAlgoUtils.logError("BinderTransactionManager", "send request permissions message, catch error, " + th);
            }
        }
    }
}

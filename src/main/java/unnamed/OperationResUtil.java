/*
 * Issues download, recall and direct-install requests to the HOS service as asynchronous calls,
 * and reports download-install availability as a status code. Both request methods first ask
 * getManagerAbility whether the manager app's metadata enables an extended-parameter flag. When it
 * does, they wrap the parameter and extra into a JSON object; when it does not, they send the raw
 * parameter. getManagerAbility finds the manager package through the HOS context and reads one
 * boolean metadata flag from its application info, returning false for any missing piece.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback;
import com.hihonor.hos.utils.HosMoshiUtilsKt;
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient;
import com.hihonor.hos_sdk_base.ipc.model.HosRequest;
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil;
import com.hihonor.updater.installsdk.api.DownloadInstallClient;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;

/**
 * 应用下载/召回相关操作工具
 */
public abstract class OperationResUtil {
    /**
     * 拉起下载或召回页面
     *
     * @param callback 回调
     * @param parameter 参数
     * @param extra 扩展参数
     */
    public static void openDownOrRecallPage(
        final IDownOrRecallCallback callback, final String parameter, final String extra) {
        com.hihonor.hos.utils.c.c("OperationResUtil->openAppDownOrRecallPage start");
        String regParameter = parameter;
        // With the flag set, the parameters become {"resource":…,"extra":…} and nulls are sent as
        // "". Without it, only the raw parameter is sent, which may be null, and extra is dropped.
        if (getManagerAbility("support_down_or_recall_app_ext")) {
            Map<String, String> parameterExt = new HashMap<>();
            parameterExt.put("resource", parameter == null ? "" : parameter);
            parameterExt.put("extra", extra == null ? "" : extra);
            regParameter = HosMoshiUtilsKt.toJson(parameterExt);
        }
        HosRequest request = new HosRequest.Builder()
            .setMethod("exeSfDownOrRecallApp")
            .setParams(regParameter)
            .build();
        // The call is enqueued rather than run immediately, so the callback fires later through
        // OperationResultCallback, here created with mode 1. installAppDirect uses mode 0.
        HosCallClient.getInstance().newCall(request)
            .enqueue(new OperationResultCallback(callback, 1));
    }

    /**
     * 直接安装应用
     *
     * @param callback 回调
     * @param parameter 参数
     * @param extra 扩展参数
     */
    public static void installAppDirect(
        final IDownOrRecallCallback callback, final String parameter, final String extra) {
        com.hihonor.hos.utils.c.c("OperationResUtil->installAppDirect start");
        String regParameter = parameter;
        if (getManagerAbility("support_down_or_recall_app_ext")) {
            Map<String, String> parameterExt = new HashMap<>();
            parameterExt.put("resource", parameter == null ? "" : parameter);
            parameterExt.put("extra", extra == null ? "" : extra);
            regParameter = HosMoshiUtilsKt.toJson(parameterExt);
        }
        HosRequest request = new HosRequest.Builder()
            .setMethod("exeSfDirectInstallApp")
            .setParams(regParameter)
            .build();
        HosCallClient.getInstance().newCall(request)
            .enqueue(
                new OperationResultCallback(callback, 0));
    }

    /**
     * Returns the download/install status code.
     */
    public static int getDownloadInstallStatus() {
        // The method returns 400002 when the version check fails and 200 when download-install is
        // enabled. It returns 400008 when it is disabled or when checking it throws.
        boolean isSupport =
            DownloadInstallClient.checkVersionSupport((Context) HosGlobalClient.CONTEXT.getValue());
        com.hihonor.hos.utils.c.c("HOS_DownApp checkVersionSupport-> isSupport: " + isSupport);
        if (!isSupport) {
            return 400002;
        }
        try {
            boolean installEnable =
                DownloadInstallClient.isDownloadInstallEnable((Context) HosGlobalClient.CONTEXT.getValue());
            com.hihonor.hos.utils.c.c("HOS_DownApp isDownloadInstallEnable-> installEnable: " + installEnable);
            if (installEnable) {
                return 200;
            }
        } catch (Exception e) {
            com.hihonor.hos.utils.c.b(StringUtil.appendExceptionMessage(e,
                new StringBuilder("HOS_DownApp isDownloadInstallEnable-> e: ")));
        }
        return 400008;
    }

    public static boolean getManagerAbility(String name) {
        Lazy sdkLazy = SdkLazyHolder.lazyValue;
        Context context = HosContextManager.getInstance().getContext();
        if (context == null) {
            com.hihonor.hos.utils.c.a("OperationResUtil->getHosManagerDownOrRecallAbility->context is null");
            return false;
        }

        // The manager's package name is the second element of the pair, and a blank name counts as
        // no support.
        String packageName = (String) HosBaseSdkUtil.actionAndPackageNamePair(context).second;
        if (StringsKt.isBlank(packageName)) {
            com.hihonor.hos.utils.c.a("OperationResUtil->getHosManagerDownOrRecallAbility->packageName is null");
            return false;
        }
        ApplicationInfo applicationInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The GET_META_DATA flag is required for metaData to be filled in. Without it the
            // lookup below would always find null.
            applicationInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            com.hihonor.hos.utils.c.b(
                StringUtil.appendExceptionMessage(e,
                    new StringBuilder("OperationResUtil->getHosManagerDownOrRecallAbility->"))
            );
        }

        boolean isSupport = false;
        // A missing package, a lookup exception or absent metadata all leave the result false.
        if (applicationInfo != null) {
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                isSupport = metaData.getBoolean(name, false);
            }
        }
        com.hihonor.hos.utils.c.a("OperationResUtil->getHosManagerDownOrRecallAbility->result:" + isSupport);
        return isSupport;
    }
}

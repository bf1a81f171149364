/*
 * Routes a caller's ApiRequest to one ability object chosen by its numeric request code, runs it
 * through the shared IpcManager and returns whatever result the ability holds afterwards. A lazily
 * created singleton is the entry point. Each call first checks InstallUtils.isInstalled, then
 * initializes IpcManager with the caller's context, and only then builds and executes the ability.
 * A failed install check and an unknown code both yield null instead of a ResponseData, so callers
 * must handle null.
 */
package com.hihonor.dlinstall;

import android.content.Context;

import com.hihonor.dlinstall.ability.AddInstallListAbility;
import com.hihonor.dlinstall.ability.AddWishAbility;
import com.hihonor.dlinstall.ability.AppShelfStatusesAbility;
import com.hihonor.dlinstall.ability.GetAppInfoAbility;
import com.hihonor.dlinstall.ability.GetDeviceEssentialListAbility;
import com.hihonor.dlinstall.ability.GetSafeCheckResultAbility;
import com.hihonor.dlinstall.ability.GetUninstallCountAbility;
import com.hihonor.dlinstall.ability.GetUpdateListAbility;
import com.hihonor.dlinstall.ability.SigningStatusAbility;
import com.hihonor.dlinstall.ability.base.AbstractAbility;
import com.hihonor.dlinstall.ability.base.ResponseData;
import com.hihonor.dlinstall.ability.syncapp.SyncAppListAbility;
import com.hihonor.dlinstall.clone.ApiRequest;
import com.hihonor.dlinstall.ipc.IpcManager;
import com.hihonor.dlinstall.page.DlLogger;
import com.hihonor.dlinstall.util.InstallUtils;

/**
 *operation client
 *
 */
public class OperationClient {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile OperationClient sInstance = null;

    /**
     * 获取单例实例。
     */
    public static OperationClient getInstance() {
        if (sInstance == null) {
            synchronized (OperationClient.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (sInstance == null) {
                    sInstance = new OperationClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * get operation result
     *
     * @param context from caller app
     * @param request operation request
     * @return operation result
     */
    public ResponseData getOperationResult(Context context, ApiRequest request) {
        // When this check fails, the method returns before any IPC setup, so no ability is built
        // or run.
        if (!InstallUtils.isInstalled(context)) {
            DlLogger.w("OperationClient", "getAppShelfStatuses: isInstalled is false");
            return null;
        }
        DlLogger.i("OperationClient", "getOperationResult:" + request.toString());
        // IpcManager is initialized on every call with the caller's context, ahead of the execute
        // call below.
        IpcManager.getInstance().init(context);
        AbstractAbility ability = null;
        // Codes 5 to 14 each map to exactly one ability, and each case passes only the request
        // fields that constructor takes. For example, code 11 uses maxSize, while code 10 uses
        // only the context; any other code leaves ability null.
        switch (request.getRequestCode()) {
            case 5:
                ability = new AppShelfStatusesAbility(context, request.params, request.channel, request.subChannel);
                break;
            case 6:
                ability = new GetAppInfoAbility(context, request.params);
                break;
            case 7:
                ability = new AddWishAbility(context, request.params, request.isInstall);
                break;
            case 8:
                ability = new SyncAppListAbility(context, request.pkgs);
                break;
            case 9:
                ability = new AddInstallListAbility(context, request.params);
                break;
            case 10:
                ability = new SigningStatusAbility(context);
                break;
            case 11:
                ability = new GetDeviceEssentialListAbility(context, request.maxSize);
                break;
            case 12:
                ability = new GetUpdateListAbility(context, request.maxSize);
                break;
            case 13:
                ability = new GetSafeCheckResultAbility(context, null);
                break;
            case 14:
                ability = new GetUninstallCountAbility(context);
                break;
            default:
                break;
        }
        if (ability == null) {
            DlLogger.e("OperationClient", "getOperationResult: ability is null");
            return null;
        }
        // The result is read from the ability only after execute returns, so it reflects whatever
        // the ability stored during execution.
        IpcManager.getInstance().execute(context, ability);
        return ability.getExecuteAbilityResult();
    }

}

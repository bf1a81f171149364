// Stand-in for the device maker's app market download-install SDK DownloadInstallClient (com.hihonor.dlinstall), which no registry serves: the client of the app market download-install service. The market is a device app store and is not rebuilt: it is not present here, so every app has no task (DINoneState), nothing is on the shelf, no market info or agreement exists, and no page opens.
package com.hihonor.dlinstall;

import android.app.Activity;
import android.content.Context;
import com.hihonor.dlinstall.clone.AppInfo;
import com.hihonor.dlinstall.state.DINoneState;
import com.hihonor.dlinstall.state.DIState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadInstallClient {
    private static final List<DownloadInstallV2Listener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<DownloadInstallBtnListener> BUTTON_LISTENERS = new CopyOnWriteArrayList<>();

    private DownloadInstallClient() {
    }

    public static DownloadInstallTask.Builder newTaskBuilder(Context context, String pkgName) {
        return new DownloadInstallTask.Builder(context, pkgName);
    }

    public static void registerListener(DownloadInstallV2Listener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterListener(DownloadInstallV2Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void registerBtnListener(DownloadInstallBtnListener listener) {
        if (listener != null && !BUTTON_LISTENERS.contains(listener)) {
            BUTTON_LISTENERS.add(listener);
        }
    }

    public static List<DIState> getStatuses(Context context, List<String> pkgNames) {
        List<DIState> states = new ArrayList<>();
        for (String pkgName : pkgNames) {
            states.add(new DINoneState(pkgName));
        }
        return states;
    }

    public static List<AppInfo> getAppInfo(Context context, List<String> pkgNames) {
        return new ArrayList<>();
    }

    public static List<AppShelfStatus> getAppShelfStatuses(Context context, List<String> pkgNames, int channel,
            String subChannel) {
        return new ArrayList<>();
    }

    /** Whether the user signed the market agreement; there is no market, so no. */
    public static boolean checkMarketAgreementSigningStatus(Context context) {
        return false;
    }

    public static boolean openDetailPage(Activity activity, AppInfo appInfo, int from) {
        return false;
    }

    public static void openTrafficDownloadPage(Activity activity, int clientId, String pkgName) {
    }
}

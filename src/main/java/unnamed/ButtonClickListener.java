/*
 * Reacts only to booking-status changes from the download-install button: each one is logged, then
 * a non-blank package name is forwarded to the install manager; click and open callbacks are
 * ignored.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.dlinstall.DownloadInstallBtnListener;
import com.hihonor.search.utils.LogUtils;

public final class ButtonClickListener implements DownloadInstallBtnListener {
    public final SearchAppInstallManager installer;

    public ButtonClickListener(SearchAppInstallManager searchAppInstallManager) {
        this.installer = searchAppInstallManager;
    }

    @Override
    public void onClickDownloadInstallBtn(String pkgName, int downloadState, int version) {
    }

    @Override
    public void onOpenApp(String pkgName, int status, boolean isOpenClicked) {
    }

    @Override
    public void onBookStatusChanged(String pkgName, int status) {
        LogUtils utils = LogUtils.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("onBookStatusChanged pkgName=");
        sb.append(pkgName);
        sb.append(" state=");
        sb.append(status);
        utils.i("HnAppMarketInstaller", sb.toString());
        // Null or blank names stop after the log line, so notifyInstallStatus never receives them.
        if (pkgName == null || StringsKt.isBlank(pkgName)) {
            return;
        }
        // Status 1 becomes true and any other, e.g. 0 or 2, false.
        installer.notifyInstallStatus(pkgName, status == 1);
    }
}

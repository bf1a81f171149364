// Stand-in for the device maker's app market download-install SDK DownloadInstallBtnListener (com.hihonor.dlinstall), which no registry serves: the market download button callbacks.
package com.hihonor.dlinstall;

public interface DownloadInstallBtnListener {
    void onClickDownloadInstallBtn(String pkgName, int downloadState, int version);

    void onOpenApp(String pkgName, int status, boolean isOpenClicked);

    void onBookStatusChanged(String pkgName, int status);
}

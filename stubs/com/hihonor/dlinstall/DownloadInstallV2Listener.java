// Stand-in for the device maker's app market download-install SDK DownloadInstallV2Listener (com.hihonor.dlinstall), which no registry serves: the market download and install progress callbacks.
package com.hihonor.dlinstall;

/**
 * Six callbacks have two overloads, the longer adding a task type and sometimes sizes or state;
 * install, shutdown and traffic callbacks have one.
 */
public interface DownloadInstallV2Listener {
    void onDownloadStart(int clientId, String pkgName);

    void onDownloadStart(int clientId, String pkgName, long curSize, long totalSize, int taskType);

    void onDownloadProgress(int clientId, String pkgName, long downloadedSize, long totalSize, float speed);

    void onDownloadProgress(int clientId, String pkgName, long downloadedSize, long totalSize, float speed, int taskType);

    void onDownloadPause(int clientId, String pkgName);

    void onDownloadPause(int clientId, String pkgName, long curSize, long totalSize, int taskType);

    void onDownloadWaiting(int clientId, String pkgName);

    void onDownloadWaiting(int clientId, String pkgName, long curSize, long totalSize, int state, int taskType);

    void onDownloadSuccess(int clientId, String pkgName);

    void onDownloadSuccess(int clientId, String pkgName, int taskType);

    void onDownloadFail(int clientId, String pkgName, int failReason, String desc);

    void onDownloadFail(int clientId, String pkgName, int failReason, String desc, int taskType);

    void onInstallStart(int clientId, String pkgName);

    void onInstallFail(int clientId, String pkgName, int errorCode, String desc);

    void onInstallSuccess(int clientId, String pkgName);

    void onServiceShutdown();

    void onTrafficDownload(int clientId, String pkgName);
}

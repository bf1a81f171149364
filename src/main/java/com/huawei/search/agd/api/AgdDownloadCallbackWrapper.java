/*
 * Callback contract receiving per-package download status, progress and error-code updates.
 */
package com.huawei.search.agd.api;

public interface AgdDownloadCallbackWrapper {
    void refreshAppStatus(String pkgName, int appStatus, int progress, int errorCode);

    String getDownloadRegisterKey();
}

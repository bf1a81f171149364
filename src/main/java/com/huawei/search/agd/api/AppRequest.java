/*
 * Plain holder for a download request's four string fields. AppInstaller.startDownloadTask copies
 * the package name, install type, download parameters and referrer into the IPC request, and any
 * field never set is handed over as null.
 */
package com.huawei.search.agd.api;

public class AppRequest {
    public String packageName;
    public String installType;
    public String downloadParams;
    public String referrer;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public String getDownloadParams() {
        return downloadParams;
    }

    public void setDownloadParams(String downloadParams) {
        this.downloadParams = downloadParams;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}

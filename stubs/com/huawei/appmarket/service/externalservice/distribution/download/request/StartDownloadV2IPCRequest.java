// Stand-in for the Huawei AppGallery download (AGD) SDK StartDownloadV2IPCRequest, which no registry serves: a market download request.
package com.huawei.appmarket.service.externalservice.distribution.download.request;

public class StartDownloadV2IPCRequest {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private String referrer;
    private String downloadParams;
    private String installType;

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setDownloadParams(String downloadParams) {
        this.downloadParams = downloadParams;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }
}

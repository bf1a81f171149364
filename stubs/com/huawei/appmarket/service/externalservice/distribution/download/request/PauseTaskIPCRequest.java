// Stand-in for the Huawei AppGallery download (AGD) SDK PauseTaskIPCRequest, which no registry serves: a market task request naming the app package.
package com.huawei.appmarket.service.externalservice.distribution.download.request;

public class PauseTaskIPCRequest {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

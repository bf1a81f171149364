// Stand-in for the Huawei AppGallery download (AGD) SDK QueryTaskIPCRequest, which no registry serves: a market task request naming the app package.
package com.huawei.appmarket.service.externalservice.distribution.download.request;

public class QueryTaskIPCRequest {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

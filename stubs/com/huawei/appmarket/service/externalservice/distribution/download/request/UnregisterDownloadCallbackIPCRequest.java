// Stand-in for the Huawei AppGallery download (AGD) SDK UnregisterDownloadCallbackIPCRequest, which no registry serves: a market task request naming the app package.
package com.huawei.appmarket.service.externalservice.distribution.download.request;

import com.huawei.appmarket.service.externalservice.distribution.download.IDownloadCallback;

public class UnregisterDownloadCallbackIPCRequest {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private IDownloadCallback callback;

    public void setCallback(IDownloadCallback callback) {
        this.callback = callback;
    }
}

// Stand-in for the Huawei AppGallery download (AGD) SDK RegisterDownloadCallbackIPCRequest, which no registry serves: a request to receive download progress of an app.
package com.huawei.appmarket.service.externalservice.distribution.download.request;

import com.huawei.appmarket.service.externalservice.distribution.download.IDownloadCallback;

public class RegisterDownloadCallbackIPCRequest {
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

// Stand-in for the Huawei AppGallery download (AGD) SDK TaskOperationResponse, which no registry serves: the result of a market task operation.
package com.huawei.appmarket.service.externalservice.distribution.download.response;

public class TaskOperationResponse {
    private int result;
    private String url;

    public int getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }
}

// Stand-in for the Huawei AppGallery download (AGD) SDK TaskInfo, which no registry serves: the state of one market task.
package com.huawei.appmarket.service.externalservice.distribution.download.response;

public class TaskInfo {
    private int appStatusType;
    private int progress;
    private int status;

    public int getAppStatusType() {
        return appStatusType;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }
}

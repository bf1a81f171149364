// Stand-in for the Huawei AppGallery download (AGD) SDK AgdApi, which no registry serves: the market task calls. The market is not present here: each call completes with SERVICE_MISSING and no response.
package com.huawei.appgallery.agd.api;

import com.huawei.appmarket.framework.coreservice.Status;
import com.huawei.appmarket.service.externalservice.distribution.download.request.CancelTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.PauseTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.QueryTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.RegisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.ResumeTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.StartDownloadV2IPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.UnregisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.response.QueryTaskResponse;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskOperationResponse;

/**
 * Every market call ignores its client and request and returns a PendingResult holding a
 * SERVICE_MISSING status with no response and no resolution; setResultCallback hands that status
 * to a non-null callback at once on the calling thread, whereas the real SDK sends the request to
 * the AppGallery market through the connected client.
 */
public final class AgdApi {
    /** A call result that hands its status to the callback once one is set. */
    public static final class PendingResult<T> {
        private final Status<T> status;

        PendingResult(Status<T> status) {
            this.status = status;
        }

        public void setResultCallback(ResultCallback<T> callback) {
            if (callback != null) {
                callback.onResult(status);
            }
        }
    }

    private AgdApi() {
    }

    private static <T> PendingResult<T> missing() {
        return new PendingResult<>(new Status<T>(Status.SERVICE_MISSING, null, null));
    }

    public static PendingResult<TaskOperationResponse> startDownloadTaskV2(AgdApiClient client, StartDownloadV2IPCRequest request) {
        return missing();
    }

    public static PendingResult<QueryTaskResponse> queryTasks(AgdApiClient client, QueryTaskIPCRequest request) {
        return missing();
    }

    public static PendingResult<TaskOperationResponse> cancelTask(AgdApiClient client, CancelTaskIPCRequest request) {
        return missing();
    }

    public static PendingResult<TaskOperationResponse> resumeTask(AgdApiClient client, ResumeTaskIPCRequest request) {
        return missing();
    }

    public static PendingResult<TaskOperationResponse> pauseTask(AgdApiClient client, PauseTaskIPCRequest request) {
        return missing();
    }

    public static PendingResult<TaskOperationResponse> registerDownloadCallback(AgdApiClient client,
            RegisterDownloadCallbackIPCRequest request) {
        return missing();
    }

    public static PendingResult<TaskOperationResponse> unregisterDownloadCallback(AgdApiClient client,
            UnregisterDownloadCallbackIPCRequest request) {
        return missing();
    }
}

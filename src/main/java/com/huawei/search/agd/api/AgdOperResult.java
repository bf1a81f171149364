package com.huawei.search.agd.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.huawei.appmarket.framework.coreservice.Status;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskOperationResponse;

/**
 * Result of a single task operation such as start, cancel, pause, resume or (un)registering a
 * download callback.
 */
public class AgdOperResult extends AgdResult {
    public AgdOperResult(Status<TaskOperationResponse> status) {
        mStatus = status;
    }

    /**
     * Get the Pending Intent for later use.
     *
     * @return Pending intent
     */
    public PendingIntent getResolution() {
        return mStatus.getResolution();
    }

    /**
     * 获取结果
     *
     * @return Response Result
     */
    public int getResponseResult() {
        // The response may be absent, for example when the call failed, so it is null-checked
        // before use.
        TaskOperationResponse response = (TaskOperationResponse) this.mStatus.getResponse();
        if (response == null) {
            // -1 stands for "no response" and is distinct from any result the response itself
            // carries.
            return -1;
        } else {
            return response.getResult();
        }
    }

    /**
     * 获取结果
     *
     * @return Response Url
     */
    public String getResponseUrl() {
        TaskOperationResponse response = (TaskOperationResponse) this.mStatus.getResponse();
        if (response == null) {
            // An empty string, not null, is returned when there is no response.
            return "";
        } else {
            return response.getUrl();
        }
    }

    public boolean hasResolution() {
        return mStatus.hasResolution();
    }

    /**
     * Start the Rsolution for Activity result.
     *
     * @param activity Activity to request to start activity for result
     * @param requestCode REQUEST_RESOLUTION, request id for {@link Activity#onActivityResult(int, int, Intent)}
     * @throws IntentSender.SendIntentException send resolution failed
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        mStatus.startResolutionForResult(activity, requestCode);
    }
}

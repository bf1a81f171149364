// Stand-in for the Huawei AppGallery download (AGD) SDK ConnectionResult, which no registry serves: the outcome of connecting to the market service.
package com.huawei.appgallery.agd.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Holds a status code, message and optional resolution intent; startResolutionForResult does
 * nothing when no resolution is held.
 */
public class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    private final int statusCode;
    private final String errorMessage;
    private final PendingIntent resolution;

    public ConnectionResult(int statusCode, String errorMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution != null) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}

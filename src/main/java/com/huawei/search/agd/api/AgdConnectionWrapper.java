package com.huawei.search.agd.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.huawei.appgallery.agd.api.ConnectionResult;

/**
 * Thin wrapper that forwards every call to the held ConnectionResult, so callers of this package
 * never touch that type directly.
 */
public class AgdConnectionWrapper {
    /**
     * Every method dereferences this field, so constructing the wrapper with null makes each call
     * throw.
     */
    public ConnectionResult mConnectionResult;

    public AgdConnectionWrapper(ConnectionResult connectionResult) {
        mConnectionResult = connectionResult;
    }

    public String getErrorMessage() {
        return mConnectionResult.getErrorMessage();
    }

    public int getStatusCode() {
        return mConnectionResult.getStatusCode();
    }

    public boolean hasResolution() {
        return mConnectionResult.hasResolution();
    }

    /**
     * Start the Rsolution for Activity result.
     *
     * @param activity Activity to request to start activity for result
     * @param requestCode REQUEST_RESOLUTION, request id for {@link Activity#onActivityResult(int, int, Intent)}
     * @throws IntentSender.SendIntentException send resolution failed
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Only meaningful when hasResolution() returns true; the result comes back through the
        // activity's onActivityResult with this request code.
        mConnectionResult.startResolutionForResult(activity, requestCode);
    }

    /**
     * Get the Pending Intent for later use.
     *
     * @return Pending intent
     */
    public PendingIntent getResolution() {
        return mConnectionResult.getResolution();
    }
}

/*
 * Base for a pending Google Play services connection outcome tied to a BaseGmsClient. deliver
 * turns a non-zero error code, or a zero code without an active session, into a ConnectionResult
 * for onFailure after calling BaseGmsClient.zzi on the owner. cancel drops the result and removes
 * this task from the collection that BaseGmsClient.zzf returns.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ResolutionTask {
    public final int errorCode;
    public final Bundle extras;
    public final BaseGmsClient owner;
    /**
     * The constructor stores the same object here and in owner.
     */
    public final BaseGmsClient client;

    public ResolutionTask(BaseGmsClient connectionClient, int i, Bundle bundle) {
        this.owner = connectionClient;
        this.client = connectionClient;
        this.result = Boolean.TRUE;
        this.resultReady = false;
        this.errorCode = i;
        this.extras = bundle;
    }

    public final void cancel() {
        // Each lock guards its own step: this instance for result, the shared collection for the
        // removal.
        synchronized (this) {
            this.result = null;
        }
        synchronized (BaseGmsClient.zzf(this.client)) {
            BaseGmsClient.zzf(this.client).remove(this);
        }
    }

    public Object result;

    public boolean resultReady;

    public abstract void onFailure(ConnectionResult connectionResult);

    public abstract boolean hasActiveSession();

    public final void deliver() {
        Object obj;
        int i = this.errorCode;
        if (i != 0) {
            BaseGmsClient.zzi(this.owner, 1, null);
            Bundle bundle = this.extras;
            // A missing extras bundle or key gives a null PendingIntent in the result.
            if (bundle != null) {
                obj = bundle.getParcelable("pendingIntent");
            } else {
                obj = null;
            }
            onFailure(new ConnectionResult(i, (PendingIntent) obj));
            return;
        }
        // Example: errorCode 0 with an active session returns without calling zzi or onFailure.
        if (!hasActiveSession()) {
            BaseGmsClient.zzi(this.owner, 1, null);
            onFailure(new ConnectionResult(8, null));
        }
    }
}

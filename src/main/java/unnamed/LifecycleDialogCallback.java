/*
 * Base for lifecycle callbacks that also react to dialog cancellation; each subclass must handle a
 * ConnectionResult paired with an int.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class LifecycleDialogCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public abstract void onConnectionResult(ConnectionResult connectionResult, int i);
}

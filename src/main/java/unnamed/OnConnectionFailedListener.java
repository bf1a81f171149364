/*
 * Single-method callback that receives a Google Play services ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}

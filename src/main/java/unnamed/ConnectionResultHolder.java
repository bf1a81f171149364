/*
 * Pairs a ConnectionResult with an int code; the constructor throws NullPointerException for a
 * null result, while the code may take any value.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int code;

    public ConnectionResultHolder(ConnectionResult connectionResult, int i) {
        java.util.Objects.requireNonNull(connectionResult);
        this.connectionResult = connectionResult;
        this.code = i;
    }
}

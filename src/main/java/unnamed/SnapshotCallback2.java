/*
 * Binder interface with one callback method that delivers a SnapshotResponse.
 */
package unnamed;

import android.os.IInterface;

import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;

public interface SnapshotCallback2 extends IInterface {
    void onSnapshotResponse(SnapshotResponse snapshotResponse);
}

/*
 * Serves a fixed list of Bundles in pages over Binder transactions, so a list too large for one
 * IPC reply can be read in several calls, each starting where the last one stopped.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.util.Util;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BundleListBinder2 extends Binder {
    public static final int MAX_IPC_SIZE_BYTES = Util.SDK_INT >= Build.VERSION_CODES.R ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    public final ImmutableList bundles;

    public BundleListBinder2(ArrayList arrayList) {
        this.bundles = ImmutableList.copyOf(arrayList);
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        if (parcel2 == null) {
            return false;
        }
        ImmutableList baseList = this.bundles;
        int size = baseList.size();
        // The request holds the index to start from, and each bundle written is preceded by the
        // marker 1.
        int readInt = parcel.readInt();
        while (readInt < size && parcel2.dataSize() < MAX_IPC_SIZE_BYTES) {
            parcel2.writeInt(1);
            parcel2.writeBundle((Bundle) baseList.get(readInt));
            readInt++;
        }
        // Ends with 2 if bundles remain and 0 when done. The size is checked before each write, so
        // one bundle may overshoot the limit. Example: 10 bundles, full after 4, gives four
        // entries then 2, and the next call asks from index 4.
        parcel2.writeInt(readInt < size ? 2 : 0);
        return true;
    }
}

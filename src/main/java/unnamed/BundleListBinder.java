/*
 * Serves a fixed list of Bundles to a remote caller in chunks. Transaction code 1 carries a start
 * index, and the reply holds bundles each preceded by 1, then 0 when the list is exhausted or 2
 * when more remain, so the caller asks again from the next index.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.os.Binder;
import androidx.media3.common.util.Util;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BundleListBinder extends Binder {
    public static final int maxIpcBytes;
    public final ImmutableList bundles;

    static {
        if (Util.SDK_INT >= Build.VERSION_CODES.R) {
            maxIpcBytes = IBinder.getSuggestedMaxIpcSizeBytes();
        } else {
            maxIpcBytes = 65536;
        }
    }

    public BundleListBinder(ArrayList<Bundle> arrayList) {
        this.bundles = ImmutableList.copyOf(arrayList);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply == null) {
            return false;
        }
        ImmutableList baseList = this.bundles;
        int size = baseList.size();
        int readInt = data.readInt();
        // Writes bundles from the requested index until the IPC size limit is reached
        while (readInt < size && reply.dataSize() < maxIpcBytes) {
            reply.writeInt(1);
            reply.writeBundle((Bundle) baseList.get(readInt));
            readInt++;
        }
        reply.writeInt(readInt >= size ? 0 : 2);
        return true;
    }
}

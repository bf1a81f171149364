/*
 * Binder object that receives power-state callbacks from another process and checks them against
 * the listeners registered in the owning PowerStateRegistry. Every incoming transaction is routed
 * by code through handleTransact. Code 1 carries a power over-use report, code 2 carries a state
 * event, and the interface query is answered with the descriptor; any other code goes to Binder's
 * default handling. Listener scans hold owner.lock while reading owner.listeners and
 * owner.listenerStateTypes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 电量状态stub类
 *
 */
public final class StateSinkStub extends Binder implements IInterface {
    /**
     * 持有当前对象
     */
    public final PowerStateRegistry owner;

    /**
     * 构造：StateSinkStub的构造函数
     *
     * @param owner 当前对象
     */
    public StateSinkStub(PowerStateRegistry owner) {
        this.owner = owner;
        // Registering the descriptor lets queryLocalInterface return this object itself to callers
        // in the same process instead of a proxy.
        this.attachInterface(this, "com.hihonor.android.powerkit.adapter.IStateSink");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransact(code, data, reply, flags);
    }

    /**
     * 按调用码分发跨进程调用
     */
    public final boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // enforceInterface rejects a parcel written for another descriptor; the fields
                // after it must be read in the order the sender wrote them: string, int, long,
                // long, string.
                data.enforceInterface("com.hihonor.android.powerkit.adapter.IStateSink");
                String str = data.readString();
                int int1 = data.readInt();
                long long1 = data.readLong();
                long long2 = data.readLong();
                String str2 = data.readString();
                Log.i("PowerKitApi", "onPowerOverUsing moudle:" + str + " resource:" + int1 + " duration:" + long1 + " time:" + long2 + " extend:" + str2);
                // Under owner.lock, each listener's registered state types are looked up; a
                // listener with no entry in listenerStateTypes is passed over.
                synchronized (owner.lock) {
                    if (!owner.listeners.isEmpty()) {
                        for (Object listener : owner.listeners) {
                            Intrinsics.checkNotNull(listener);
                            ArrayList arrayList = (ArrayList) owner.listenerStateTypes.get(listener);
                            if (arrayList != null && arrayList.contains(50)) {
                                throw null;
                            }
                        }
                    }
                }
                return true;
            case 2:
                // Same descriptor check and order rule as code 1, but here the parcel carries int,
                // int, int, string, int, and the state type read from it selects listeners instead
                // of a fixed value.
                data.enforceInterface("com.hihonor.android.powerkit.adapter.IStateSink");
                int int2 = data.readInt();
                int int3 = data.readInt();
                int int4 = data.readInt();
                String str3 = data.readString();
                int int5 = data.readInt();
                Log.i("PowerKitApi", "stateType:" + int2 + " eventType:" + int3 + " pid:" + int4 + " pkg:" + str3 + " uid:" + int5);
                synchronized (owner.lock) {
                    if (!owner.listeners.isEmpty()) {
                        for (Object listener2 : owner.listeners) {
                            Intrinsics.checkNotNull(listener2);
                            ArrayList arrayList2 = (ArrayList) owner.listenerStateTypes.get(listener2);
                            if (arrayList2 != null && arrayList2.contains(Integer.valueOf(int2))) {
                                throw null;
                            }
                        }
                    }
                }
                return true;
            // Equal to IBinder.INTERFACE_TRANSACTION; the reply is the descriptor string, which
            // the caller compares with the interface it expects.
            case 1598968902:
                reply.writeString("com.hihonor.android.powerkit.adapter.IStateSink");
                return true;
            default:
                // Other codes fall back to Binder's default handling, which returns false for
                // codes it does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

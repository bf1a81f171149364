/*
 * Represents a channel whose bytes go to the data bus service through DataBusClient without any
 * framing: sendBytes hands the whole array to sendSheerMessage under a lock, and processPackets
 * passes received bytes straight to the session. Two atomic flags control use: enable and disable
 * succeed only while the channel is open, and sending needs the enabled flag. close clears both
 * flags first, then asks the service by a raw binder transaction to close channelId, and resets
 * the id to -1 only when the service reports 0. writeToParcel flattens the id and the four name
 * strings.
 */
package com.hihonor.hwddmp.servicebus;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.Channel;
import unnamed.CommonUtils;
import unnamed.DataBusClient;
import unnamed.DataBusInterface;
import unnamed.DataBusStub;
import unnamed.Logger;
import unnamed.ParcelableFactory;
import unnamed.SessionImpl;

public class SheerChannel implements Channel, Parcelable {
    public static final Parcelable.Creator<SheerChannel> CREATOR = new ParcelableFactory(2);
    public String busName;
    public String busVersion;
    /**
     * -1 marks a channel with no service-side id; close refuses to contact the service while it is
     * negative and writes -1 back after a successful close.
     */
    public long channelId = -1;
    public final AtomicBoolean enabled;
    public String groupId;
    /**
     * Serializes sendBytes calls so concurrent senders reach sendSheerMessage one at a time.
     */
    public final ReentrantLock lock;
    public String myBusName;
    public final AtomicBoolean opened;

    public SheerChannel() {
        this.lock = new ReentrantLock();
        this.opened = new AtomicBoolean(false);
        this.enabled = new AtomicBoolean(false);
    }

    @Override
    public final long getChannelId() {
        return this.channelId;
    }

    @Override
    public final int getChannelType() {
        return 2;
    }

    @Override
    public final String getMyBusName() {
        return this.myBusName;
    }

    @Override
    public final String getBusName() {
        return this.busName;
    }

    @Override
    public final String getBusVersion() {
        return this.busVersion;
    }

    @Override
    public final String getGroupId() {
        return this.groupId;
    }

    @Override
    public final boolean isEncrypted() {
        return false;
    }

    @Override
    public final void setContext(Context context) {
        Logger.error("SheerChannel", "setContext should not be called");
    }

    @Override
    public final int getRouteType() {
        Logger.error("SheerChannel", "getRouteType should not be called");
        return 0;
    }

    @Override
    public final int enable() {
        // Returns -1 when the channel is closed or already enabled; getAndSet checks and sets in
        // one atomic step, so of two racing callers only one gets 0.
        if (!this.opened.get()) {
            return -1;
        }
        if (this.enabled.getAndSet(true)) {
            return -1;
        }
        return 0;
    }

    @Override
    public final int disable() {
        if (!this.opened.get()) {
            return -1;
        }
        // Mirror of enable: -1 when closed or already disabled, 0 only for the caller that
        // actually turns the flag off.
        if (!this.enabled.getAndSet(false)) {
            return -1;
        }
        return 0;
    }

    @Override
    public final boolean isOpen() {
        return this.opened.get();
    }

    @Override
    public final int close(boolean z) {
        int i;
        // The open flag is dropped before the service is contacted, so a failing remote close
        // still leaves the channel closed locally and a second close returns -1.
        if (!this.opened.getAndSet(false)) {
            Logger.error("SheerChannel", "already closed " + toString());
            return -1;
        }
        this.enabled.set(false);
        DataBusClient manager = DataBusClient.getInstance();
        if (manager == null) {
            Logger.error("SheerChannel", "send: get serverManager failed");
            return -1;
        }
        int ret = -1;
        if (this.channelId < 0) {
            Logger.error("NearbyInterface", "closeSheerChannel: invalid param");
            ret = -1;
        } else {
            DataBusInterface iBinderManager = manager.getBinder();
            if (iBinderManager == null) {
                Logger.error("NearbyInterface", "closeSheerChannel: binder is null");
            } else {
                // Clears the caller's binder identity so the outgoing transaction carries this
                // process's identity; the finally block restores it even if transact throws.
                long callingId = Binder.clearCallingIdentity();
                try {
                    DataBusStub stub = (DataBusStub) iBinderManager;
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        request.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
                        request.writeLong(this.channelId);
                        stub.remote.transact(34, request, reply, 0);
                        // readException rethrows any exception the service wrote into the reply
                        // before the int result is read.
                        reply.readException();
                        ret = reply.readInt();
                    } finally {
                        reply.recycle();
                        request.recycle();
                    }
                    if (ret < 0) {
                        Logger.error("NearbyInterface", "closeSheerChannel failed ret=" + ret);
                    }
                } catch (RemoteException e) {
                    Logger.error("NearbyInterface", "closeSheerChannel RemoteException:" + e.getMessage());
                } finally {
                    Binder.restoreCallingIdentity(callingId);
                }
            }
        }
        // Anything but exactly 0 from the service, including the -1 left by a negative id, a
        // missing binder or a RemoteException, yields -1 and keeps channelId.
        if (ret != 0) {
            Logger.error("SheerChannel", CommonUtils.concatInt("send: sendSheerMessage failed, ret=", ret));
            i = -1;
        } else {
            this.channelId = -1L;
            i = 0;
        }
        return i;
    }

    @Override
    public final int sendBytes(byte[] data) {
        // Empty arrays are refused; sending also needs the enabled flag, which only enable sets,
        // and only after the channel is open.
        if (data.length == 0) {
            Logger.error("SheerChannel", "sendBytes: invalid param");
            return -1;
        }
        if (!this.enabled.get()) {
            Logger.error("SheerChannel", "sendBytes: already disabled");
            return -1;
        }
        DataBusClient manager = DataBusClient.getInstance();
        if (manager == null) {
            Logger.error("SheerChannel", "sendBytes: get serverManager failed");
            return -1;
        }
        this.lock.lock();
        try {
            int ret = manager.sendSheerMessage(this.channelId, data);
            if (ret == 0) {
                return 0;
            }
            Logger.error("SheerChannel", "sendBytes: sendMessage failed, ret=" + ret);
            return -1;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final int processPackets(SessionImpl session, byte[] data) {
        // No reassembly here: each received array is delivered to the session as one unit.
        session.onBytesReceived(data);
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SheerChannel]");
        sb.append("id=");
        sb.append(this.channelId);
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Parcel fields carry no names, so whatever reads this parcel must take the long and the
        // four strings in this exact order.
        if (out == null) {
            return;
        }
        out.writeLong(this.channelId);
        out.writeString(this.busName);
        out.writeString(this.myBusName);
        out.writeString(this.busVersion);
        out.writeString(this.groupId);
    }
}

/*
 * A channel that sends bytes straight to a file descriptor held in a ParcelFileDescriptor. Its
 * state lives in three atomics: alive, enabled and sendFailed. enable adds the descriptor to the
 * process-wide EpollListener's native handle and disable removes it. close disables first, closes
 * the descriptor, clears pending packets and zeroes the session key. For route type 2 it may also
 * ask the data bus service about the peer. send writes through native code under sendLock.
 * Incoming data does not come through processPackets.
 */
package com.hihonor.hwddmp.servicebus;

import android.os.Binder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AbstractChannel;
import unnamed.CoroutineLauncher;
import unnamed.DataBusClient;
import unnamed.DataBusInterface;
import unnamed.DataBusStub;
import unnamed.DeviceParcelCreator;
import unnamed.EpollBase;
import unnamed.EpollListener;
import unnamed.Logger;
import unnamed.SessionImpl;

public class DirectChannel extends AbstractChannel implements Parcelable {
    public static final Parcelable.Creator<DirectChannel> CREATOR = new DeviceParcelCreator(27);
    private static final String TAG = "DirectChannel";
    /**
     * Starts false. Nothing in this class sets it true, so enable, disable and getChannelId return
     * -1 until other code does.
     */
    public final AtomicBoolean alive;
    public final AtomicBoolean enabled;
    public ParcelFileDescriptor pfd;
    /**
     * Serializes native writes so that two concurrent sends cannot interleave their bytes on the
     * one descriptor.
     */
    public final ReentrantLock sendLock;
    /**
     * Latched true once a native write returns anything other than the requested length. Nothing
     * in this class clears it.
     */
    public final AtomicBoolean sendFailed;

    @Override // unnamed.AbstractChannel
    public final int getChannelType() {
        return 1;
    }

    @Override // unnamed.AbstractChannel
    public final boolean isAlive() {
        return this.alive.get();
    }

    @Override // unnamed.AbstractChannel
    public final int close(boolean closeP2pChannel) {
        // disable needs alive still true to take the descriptor off the epoll listener.
        disable();
        // getAndSet makes close take effect once. A second call logs and returns -1 without
        // touching the descriptor again.
        if (!this.alive.getAndSet(false)) {
            Log.e(TAG, "already closed " + toString());
            return -1;
        }
        try {
            this.pfd.close();
        } catch (IOException e) {
            Log.e(TAG, "Failed to close pfd");
        }
        clearPendingPackets();
        // The key array is zeroed in place rather than dropped, so every holder of the same array
        // reference sees zeros.
        byte[] sessionKey = this.sessionKey;
        if (sessionKey != null) {
            Logger.error("Channel", "clearSessionKey");
            Arrays.fill(sessionKey, (byte) 0);
        }
        // Runs only for route type 2, only when the caller asks for it, and only when ready is
        // false (toString prints ready as serverSide).
        if (this.routeType == 2 && closeP2pChannel && !this.ready) {
            // Stays -1 when a parameter is empty or there is no binder, so the log line below then
            // reports -1.
            int i = -1;
            DataBusClient client = DataBusClient.getInstance();
            String busName = this.myBusName;
            String deviceId = this.peerDeviceId;
            // getClass throws NullPointerException if getInstance returned null.
            client.getClass();
            if (TextUtils.isEmpty(busName) || TextUtils.isEmpty(deviceId)) {
                Logger.error("NearbyInterface", "closeChannel: invalid param");
            } else {
                DataBusInterface binder = client.getBinder();
                if (binder == null) {
                    Logger.error("NearbyInterface", "closeChannel: binder is null");
                } else {
                    // The binder call goes out under this process's identity rather than that of
                    // any incoming caller. The finally block restores the identity even if the
                    // remote call throws.
                    long clearCallingIdentity = Binder.clearCallingIdentity();
                    try {
                        i = ((DataBusStub) binder).setSessionMode(busName, deviceId);
                        // Zero means success. Any other result is only logged, and close still
                        // returns 0.
                        if (i != 0) {
                            Logger.error("NearbyInterface", "closeChannel: failed ret=" + i);
                        }
                    } catch (RemoteException e) {
                        Logger.error("NearbyInterface", "closeChannel: RemoteException:" + e.getMessage());
                    } finally {
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                }
            }
            Log.i(TAG, "close: close p2p channel ret=" + i);
        }
        return 0;
    }

    @Override // unnamed.AbstractChannel
    public final long getChannelId() {
        // The channel id is the descriptor number itself. An open descriptor 57 gives id 57, and a
        // channel that is closed or has no pfd gives -1.
        if (!this.alive.get()) {
            return -1;
        }
        ParcelFileDescriptor parcelFileDescriptor = this.pfd;
        if (parcelFileDescriptor == null) {
            return -1;
        }
        return getFd();
    }

    public final int getFd() {
        try {
            return this.pfd.getFd();
        } catch (IllegalStateException e) {
            Log.e(TAG, "pfd has been closed");
            return -1;
        }
    }

    @Override // unnamed.AbstractChannel
    public final int enable() {
        if (!this.alive.get()) {
            return -1;
        }
        // A second enable returns -1. The flag stays set even when the descriptor is invalid and
        // nothing gets registered, and that path still returns 0.
        if (this.enabled.getAndSet(true)) {
            return -1;
        }
        EpollBase epollBase = EpollListener.getInstance();
        int fd = getFd();
        if (fd < 0) {
            epollBase.getClass();
        } else {
            DataBusSessionNative.addTriggerNative(epollBase.nativeHandle, fd, 2);
        }
        return 0;
    }

    @Override // unnamed.AbstractChannel
    public final int disable() {
        if (!this.alive.get()) {
            return -1;
        }
        // Returns -1 unless the channel was enabled. This lets close call disable on a channel
        // that was never enabled.
        if (!this.enabled.getAndSet(false)) {
            return -1;
        }
        EpollBase epollBase = EpollListener.getInstance();
        int fd = getFd();
        if (fd < 0) {
            epollBase.getClass();
        } else {
            DataBusSessionNative.delTriggerNative(epollBase.nativeHandle, fd);
        }
        return 0;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // unnamed.AbstractChannel
    public final int processPackets(SessionImpl sessionImpl, byte[] data) {
        // Always refuses, because packet processing for this channel type does not go through this
        // method.
        Log.e(TAG, "onDataAvailable should not be called");
        return -1;
    }

    @Override
    public final String toString() {
        // The peer id is masked so that the raw device id does not reach logs.
        String maskedDeviceId = CoroutineLauncher.anonymize(this.peerDeviceId);
        return "[DirectChannel]id=" + getChannelId() + " serverSide=" + this.ready + " myBusName=" + this.myBusName + " busVersion=" + this.busVersion + " groupId=" + this.groupId + " routeType=" + this.routeType + " peerDeviceId=" + maskedDeviceId;
    }

    @Override // unnamed.AbstractChannel
    public final int send(int length, int flags, byte[] data) {
        // The first length bytes of data are sent. With a 10-byte array, length 10 passes and
        // length 11 or 0 is rejected. A null array throws here.
        if (data.length == 0 || data.length < 0 || length <= 0 || length > data.length) {
            Log.e(TAG, "send: invalid param");
            return -1;
        } else if (!this.enabled.get()) {
            Log.e(TAG, "send: already disabled");
            return -1;
        } else {
            this.sendLock.lock();
            try {
                long sendDataNative = DataBusSessionNative.sendDataNative(getFd(), data, 0, (long) length, 0);
                // Only the native write is held under the lock. Both paths unlock explicitly, and
                // the result is compared after the lock is released.
                this.sendLock.unlock();
                // A partial write, such as 60 bytes out of 100, sets sendFailed and still returns
                // 60. A negative native result is returned the same way.
                if (sendDataNative != ((long) length)) {
                    this.sendFailed.set(true);
                }
                return (int) sendDataNative;
            } catch (Throwable th) {
                this.sendLock.unlock();
                throw th;
            }
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelFileDescriptor parcelFileDescriptor = this.pfd;
        if (parcelFileDescriptor != null) {
            // The 1/0 marker tells the reader whether a descriptor follows. A reader must then
            // consume ready, key, channelProp, connected and status in this exact order.
            parcel.writeInt(1);
            parcelFileDescriptor.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.ready ? 1 : 0);
        parcel.writeByteArray(this.sessionKey);
        parcel.writeString(this.channelProp);
        parcel.writeInt(this.connected ? 1 : 0);
        parcel.writeInt(this.status);
    }

    /**
     * A new channel has no descriptor and is neither alive nor enabled.
     */
    public DirectChannel() {
        this.sendLock = new ReentrantLock();
        this.pfd = null;
        this.alive = new AtomicBoolean(false);
        this.enabled = new AtomicBoolean(false);
        this.sendFailed = new AtomicBoolean(false);
    }
}

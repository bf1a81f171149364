/*
 * A file-transfer channel with no byte path: sendBytes and processPackets always refuse. It keeps
 * alive and enabled flags, plus a map from file key to content Uri. Each Uri's grant to the nearby
 * package is revoked by cancelFile for one key and by close for all keys. close can report the
 * channel to the data bus service by passing this parcelable object. renewLease asks DataBusClient
 * to extend the lease by channel id. The context must be set through setContext before any Uri is
 * revoked.
 */
package com.hihonor.hwddmp.servicebus;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Channel;
import unnamed.DataBusClient;
import unnamed.DataBusInterface;
import unnamed.DataBusStub;
import unnamed.DeviceParcelCreator;
import unnamed.Logger;
import unnamed.SessionImpl;
import unnamed.StringUtils3;

public class FileChannel implements Parcelable, Channel {
    public static final Parcelable.Creator<FileChannel> CREATOR = new DeviceParcelCreator(28);
    /**
     * Passed as the target package when Uri grants are revoked.
     */
    private static final String PERMISSION_NEARBY = "com.hihonor.nearby";
    private static final String TAG = "FileChannel";
    public final AtomicBoolean alive;
    public String busName;
    public String busVersion;
    public long channelId;
    public Context context;
    public final AtomicBoolean enabled;
    public String groupId;
    public String peerDeviceId;
    public byte[] sessionKey;
    public String sessionToken;
    public boolean serverSide = false;
    public int routeType = 0;
    /**
     * A plain HashMap with no locking. Entries leave it only through cancelFile or close.
     */
    public final HashMap<String, Uri> uriMap = new HashMap<>();

    public FileChannel() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new ConditionVariable(false);
        new ConditionVariable(false);
        // -1 means no channel id has been assigned. close resets the id to -1 after notifying the
        // remote side.
        this.channelId = -1L;
        this.peerDeviceId = null;
        this.busName = null;
        this.busVersion = null;
        this.sessionToken = null;
        this.groupId = null;
        this.sessionKey = null;
        this.alive = new AtomicBoolean(false);
        this.enabled = new AtomicBoolean(false);
    }

    @Override // unnamed.Channel
    public final int getChannelType() {
        return 3;
    }

    @Override // unnamed.Channel
    public final boolean isAlive() {
        return this.alive.get();
    }

    @Override // unnamed.Channel
    public final long getChannelId() {
        return this.channelId;
    }

    @Override // unnamed.Channel
    public final int renewLease() {
        // Only the channel id is passed, so the lease length is decided by
        // setNstackxChannelLeaseTime. Its result is returned unchanged.
        Logger.info(TAG, StringUtils3.concatLongString("channelId = ", this.channelId, " set lease time 5 minitues"));
        return DataBusClient.getInstance().setNstackxChannelLeaseTime(this.channelId);
    }

    @Override // unnamed.Channel
    public final boolean isCancelable() {
        // Always true, which matches cancelFile cancelling a single file by key.
        return true;
    }

    public final void cancelFile(String fileKey) {
        // An unknown key does nothing. For a known key, context must already be set or the revoke
        // call throws.
        Uri uri = this.uriMap.get(fileKey);
        if (uri != null) {
            this.context.revokeUriPermission(PERMISSION_NEARBY, uri, 3);
            this.uriMap.remove(fileKey);
            Logger.info(TAG, "cancel file: " + fileKey);
        }
    }

    @Override // unnamed.Channel
    public final void setContext(Context context2) {
        this.context = context2;
    }

    @Override // unnamed.Channel
    public final int enable() {
        if (!this.alive.get()) {
            Logger.info(TAG, "is not alive");
            return -1;
        }
        String[] messages = new String[1];
        // Enabling only flips this flag, with no descriptor registration. The previous value is
        // logged, and a repeat enable returns -1.
        boolean wasEnabled = this.enabled.getAndSet(true);
        messages[0] = StringUtils3.concatBoolean("enabled: ", wasEnabled);
        Logger.info(TAG, messages[0]);
        if (wasEnabled) {
            return -1;
        }
        return 0;
    }

    @Override // unnamed.Channel
    public final int disable() {
        if (!this.alive.get()) {
            return -1;
        }
        if (!this.enabled.getAndSet(false)) {
            return -1;
        }
        return 0;
    }

    @Override // unnamed.Channel
    public final int close(boolean closeRemote) {
        Log.i(TAG, "close " + this.channelId);
        // alive is cleared first, so isAlive already reads false while the grants are being
        // revoked.
        boolean andSet = this.alive.getAndSet(false);
        // Revocation runs even on a repeated close, so entries added since the first close are
        // cleared too. Removing through the iterator avoids ConcurrentModificationException, and
        // entries whose value is null stay in the map.
        Iterator<String> it = this.uriMap.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            Uri uri = this.uriMap.get(next);
            if (uri != null) {
                this.context.revokeUriPermission(PERMISSION_NEARBY, uri, 3);
                it.remove();
                Logger.info(TAG, StringUtils3.concat("cancel file: ", next));
            }
        }
        // On a repeated close, -1 is returned only after the map cleanup has run.
        if (!andSet) {
            Log.i(TAG, "already closed");
            return -1;
        }
        disable();
        if (closeRemote) {
            DataBusClient client = DataBusClient.getInstance();
            if (client != null) {
                DataBusInterface binder = client.getBinder();
                if (binder == null) {
                    Logger.error("NearbyInterface", "closeFileChannel: binder is null");
                } else {
                    long clearCallingIdentity = Binder.clearCallingIdentity();
                    try {
                        // The channel itself is the call's argument. A negative result is only
                        // logged, and close continues.
                        int writeFileChannel = ((DataBusStub) binder).writeFileChannel(this);
                        if (writeFileChannel < 0) {
                            Logger.error("NearbyInterface", "closeFileChannel failed ret=" + writeFileChannel);
                        }
                    } catch (RemoteException e) {
                        Logger.error("NearbyInterface", "closeFileChannel RemoteException:" + e.getMessage());
                    } finally {
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                }
            } else {
                Log.e(TAG, "close: get serverManager failed");
            }
            // The id is kept when closeRemote is false and reset only after the remote path has
            // been attempted.
            this.channelId = -1;
        }
        // The key is zeroed in place, then dropped, so a later close skips this step.
        byte[] key = this.sessionKey;
        if (key != null) {
            Arrays.fill(key, (byte) 0);
            this.sessionKey = null;
        }
        return 0;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // unnamed.Channel
    public final int sendBytes(byte[] data) {
        Log.e(TAG, "sendBytes: Unsupported Operation");
        return -1;
    }

    @Override // unnamed.Channel
    public final int processPackets(SessionImpl sessionImpl, byte[] data) {
        // Logs the same text as sendBytes, so this log line cannot tell the two refusals apart.
        Log.e(TAG, "sendBytes: Unsupported Operation");
        return -1;
    }

    @Override // unnamed.Channel
    public final String getSessionToken() {
        return this.sessionToken;
    }

    @Override // unnamed.Channel
    public final String getBusName() {
        return this.busName;
    }

    @Override // unnamed.Channel
    public final String getBusVersion() {
        return this.busVersion;
    }

    @Override // unnamed.Channel
    public final String getGroupId() {
        return this.groupId;
    }

    @Override // unnamed.Channel
    public final boolean isServerSide() {
        return this.serverSide;
    }

    @Override // unnamed.Channel
    public final int getRouteType() {
        return this.routeType;
    }

    @Override
    public final String toString() {
        return "[FileChannel]channelId=" + this.channelId + " serverSide=" + this.serverSide;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcel is ignored instead of throwing.
        if (parcel == null) {
            return;
        }
        // Only the id, side, key and peer id are written, in this order. Bus name, version, group,
        // token and route type are not carried.
        parcel.writeLong(this.channelId);
        parcel.writeInt(this.serverSide ? 1 : 0);
        parcel.writeByteArray(this.sessionKey);
        parcel.writeString(this.peerDeviceId);
    }
}

/*
 * Holds a session's file descriptor together with its bus names, key and routing fields, and
 * reference-counts use of the descriptor. acquireFd and releaseFd share the lock and refCount.
 * Each successful acquire increments the count, and each release with a non-negative id decrements
 * it. The release that brings the count to zero or below closes the descriptor, clears pfd and
 * zero-fills the session key. writeToParcel flattens the descriptor and fields for transfer.
 */
package com.hihonor.hwddmp.servicebus;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ParcelableFactory;
import unnamed.StringUtils3;

public class TcpSession implements Parcelable {
    public static final Parcelable.Creator<TcpSession> CREATOR = new ParcelableFactory(5);
    public int channelId;
    public boolean encrypted;
    public final ReentrantLock lock;
    /**
     * Counts successful acquireFd calls not yet matched by releaseFd.
     */
    public final AtomicInteger refCount;
    public ParcelFileDescriptor pfd = null;
    public String busName = "";
    public String busVersion = "";
    public String groupId = "";
    public int sessionFlags;
    public byte[] sessionKey;
    public int routeType;
    public int priority;

    public TcpSession() {
        new ReentrantLock();
        this.lock = new ReentrantLock();
        this.sessionKey = null;
        this.encrypted = false;
        this.routeType = 0;
        this.priority = -1;
        this.channelId = -1;
        new AtomicBoolean(false);
        this.refCount = new AtomicInteger();
        new AtomicBoolean(false);
    }

    /**
     * Returns the raw descriptor and takes a reference. It returns -1 without taking one when pfd
     * is null, the fd is negative, or getFd throws IllegalStateException because the descriptor
     * was closed.
     */
    public final int acquireFd() {
        this.lock.lock();
        try {
            ParcelFileDescriptor parcelFileDescriptor = this.pfd;
            if (parcelFileDescriptor == null) {
                Log.e("TcpSession", "get pfd failed, pfd is null");
                return -1;
            }
            int fd = parcelFileDescriptor.getFd();
            if (fd < 0) {
                Log.e("TcpSession", "get pfd failed");
                return -1;
            }
            this.refCount.getAndIncrement();
            return fd;
        } catch (IllegalStateException e) {
            Log.e("TcpSession", "fd has been already closed");
            return -1;
        } finally {
            this.lock.unlock();
        }
    }

    public final void releaseFd(int id) {
        this.lock.lock();
        // A negative id returns without touching the count; any other value only triggers a
        // decrement, and the id itself is not compared.
        if (id < 0) {
            this.lock.unlock();
            return;
        }
        try {
            this.refCount.getAndDecrement();
            // Last holder closes the descriptor and wipes the key
            if (this.refCount.get() <= 0) {
                // A failed close is only logged and pfd keeps its value, while the key is still
                // wiped.
                try {
                    ParcelFileDescriptor parcelFileDescriptor = this.pfd;
                    if (parcelFileDescriptor != null) {
                        parcelFileDescriptor.close();
                        this.pfd = null;
                    }
                } catch (IOException e) {
                    Log.e("TcpSession", "Failed to close pfd");
                }
                byte[] key = this.sessionKey;
                if (key != null) {
                    Arrays.fill(key, (byte) 0);
                }
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TcpSession [fd=");
        // The fd is read under the same lock as acquire and release, so it is never read
        // mid-close; -1 from a closed or absent descriptor prints as null.
        int fd = -1;
        this.lock.lock();
        try {
            if (this.pfd != null) {
                fd = this.pfd.getFd();
            }
        } catch (IllegalStateException e) {
            fd = -1;
        } finally {
            this.lock.unlock();
        }
        Object fdValue;
        if (fd < 0) {
            fdValue = "null";
        } else {
            fdValue = fd;
        }
        return StringUtils3.appendPairAndBuild(sb.append(fdValue).append(", busName="), this.busName, "]");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // A 1 or 0 flag precedes the descriptor so a reader knows whether one follows; the
        // remaining fields go in fixed order.
        if (this.pfd != null) {
            out.writeInt(1);
            this.pfd.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
        out.writeString(this.busName);
        out.writeString(this.busVersion);
        out.writeString(this.groupId);
        out.writeInt(this.sessionFlags);
        out.writeByteArray(this.sessionKey);
        out.writeInt(this.encrypted ? 1 : 0);
        out.writeInt(this.routeType);
        out.writeInt(this.priority);
        out.writeInt(this.channelId);
    }
}

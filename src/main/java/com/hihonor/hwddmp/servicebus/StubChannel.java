/*
 * Implements a proxied channel on top of AbstractChannel that splits outgoing byte arrays into
 * slices of at most 16336 bytes for DataBusClient.sendProxyMessage and rebuilds incoming data into
 * packets for processData. The inherited hasPriority flag chooses between two formats used in both
 * directions. Without priority, raw slices form a byte stream of 16-byte packet heads plus bodies,
 * reassembled across calls in reassemblyBuf. With priority, each slice carries its own 16-byte
 * little-endian header naming one of six priority indexes, with a lock and a SliceReassembler for
 * each index. The opened and enabled flags gate use, and close tears down remote and local state.
 */
package com.hihonor.hwddmp.servicebus;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AbstractChannel;
import unnamed.CommonUtils;
import unnamed.CoroutineLauncher;
import unnamed.DataBusClient;
import unnamed.DataBusInterface;
import unnamed.DataBusStub;
import unnamed.GrowableBuffer;
import unnamed.Logger;
import unnamed.Packet;
import unnamed.ParcelableFactory;
import unnamed.SessionImpl;
import unnamed.SliceReassembler;
import unnamed.StringUtils3;

public class StubChannel extends AbstractChannel implements Parcelable {
    public static final Parcelable.Creator<StubChannel> CREATOR = new ParcelableFactory(3);
    /**
     * Starts at -1, meaning no service-side id; close only contacts the service when it is
     * non-negative.
     */
    public long channelId;
    public final AtomicBoolean enabled;
    public final AtomicBoolean opened;
    /**
     * One lock per priority index 0 to 5, so sends of different priorities can run in parallel
     * while slices of one priority are never interleaved.
     */
    public final ReentrantLock[] priorityLocks;
    /**
     * Serializes the non-priority send path, whose slices form one ordered byte stream.
     */
    public final ReentrantLock sendLock;
    /**
     * Indexed by the priority index read from each incoming slice header, so multi-slice messages
     * of each priority are reassembled separately.
     */
    public final SliceReassembler[] sliceReceivers;
    /**
     * Holds the unfinished packet tail of the non-priority stream between processPackets calls;
     * ensureBufCapacity creates it lazily, and its used field counts the bytes held.
     */
    public GrowableBuffer reassemblyBuf;

    public StubChannel() {
        this.channelId = -1;
        this.sendLock = new ReentrantLock();
        this.opened = new AtomicBoolean(false);
        this.enabled = new AtomicBoolean(false);
        this.priorityLocks = new ReentrantLock[6];
        this.sliceReceivers = new SliceReassembler[6];
        for (int i = 0; i < 6; i++) {
            this.priorityLocks[i] = new ReentrantLock();
            this.sliceReceivers[i] = new SliceReassembler(this, 0);
        }
    }

    @Override
    public final long getChannelId() {
        return this.channelId;
    }

    @Override
    public final int getChannelType() {
        return 2;
    }

    /**
     * Sends setProxyChannelLeaseTime for channelId and returns the service result; -1 stays when
     * the id is negative, the binder is missing or the call throws RemoteException.
     */
    @Override
    public final int renewLease() {
        Logger.info("StubChannel", StringUtils3.concatLongString("channelId = ", this.channelId, " set lease time 5 minitues"));
        DataBusClient manager = DataBusClient.getInstance();
        long j = this.channelId;
        int ret = -1;
        if (j < 0 || 5 < 1 || 5 > 10) {
            Logger.error("NearbyInterface", "setProxyChannelLeaseTime: invalid param");
        } else {
            DataBusInterface iBinderManager = manager.getBinder();
            if (iBinderManager == null) {
                Logger.error("NearbyInterface", "setProxyChannelLeaseTime: binder is null");
            } else {
                long callingId = Binder.clearCallingIdentity();
                try {
                    ret = ((DataBusStub) iBinderManager).setProxyChannelLeaseTime(j);
                    if (ret < 0) {
                        Logger.error("NearbyInterface", "setProxyChannelLeaseTime failed ret=" + ret);
                    }
                } catch (RemoteException e) {
                    Logger.error("NearbyInterface", "setProxyChannelLeaseTime RemoteException:" + e.getMessage());
                } finally {
                    Binder.restoreCallingIdentity(callingId);
                }
            }
        }
        return ret;
    }

    @Override
    public final int enable() {
        if (!this.opened.get()) {
            return -1;
        }
        // Atomic check-and-set: only the first of racing enable calls on an open channel gets 0.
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
        if (!this.opened.getAndSet(false)) {
            Logger.error("StubChannel", "already closed " + toString());
            return -1;
        }
        this.enabled.set(false);
        // z decides whether the service is asked, by binder transaction 24 with the channel id, to
        // close its side; the local teardown below runs either way, and the method returns 0
        // whatever the remote result.
        if (z) {
            DataBusClient manager = DataBusClient.getInstance();
            if (manager == null) {
                Logger.error("StubChannel", "close: get serverManager failed");
            } else {
                long j = this.channelId;
                if (j >= 0) {
                    DataBusInterface iBinderManager = manager.getBinder();
                    if (iBinderManager == null) {
                        Logger.error("NearbyInterface", "closeProxyChannel: binder is null");
                    } else {
                        // The calling identity is cleared for the transaction and restored in
                        // finally; both Parcels are recycled even when transact throws.
                        long callingId = Binder.clearCallingIdentity();
                        try {
                            DataBusStub stub = (DataBusStub) iBinderManager;
                            Parcel request = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            int ret;
                            try {
                                request.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
                                request.writeLong(j);
                                stub.remote.transact(24, request, reply, 0);
                                reply.readException();
                                ret = reply.readInt();
                            } finally {
                                reply.recycle();
                                request.recycle();
                            }
                            if (ret < 0) {
                                Logger.error("NearbyInterface", "closeProxyChannel failed ret=" + ret);
                            }
                        } catch (RemoteException e) {
                            Logger.error("NearbyInterface", "closeProxyChannel RemoteException:" + e.getMessage());
                        } finally {
                            Binder.restoreCallingIdentity(callingId);
                        }
                    }
                } else {
                    Logger.error("NearbyInterface", "closeProxyChannel: invalid param");
                }
            }
        }
        // A connected channel keeps its id after close; otherwise the id is reset to -1.
        if (!this.connected) {
            this.channelId = -1;
        }
        clearPendingPackets();
        if (this.sessionKey != null) {
            Logger.error("Channel", "clearSessionKey");
            // The inherited session key is zero-filled in place so the key bytes do not outlive
            // the channel.
            Arrays.fill(this.sessionKey, (byte) 0);
        }
        return 0;
    }

    @Override
    public final int send(int priority, int tag, byte[] data) {
        int sendBytes = -1;
        // Here priority is the number of bytes to send from the start of data: it must be between
        // 1 and data.length, else -1 is returned.
        if (data.length != 0 && data.length >= 0 && priority > 0 && priority <= data.length) {
            if (!this.enabled.get()) {
                Logger.error("StubChannel", "send: already disabled");
                return -1;
            }
            // Non-priority path: one StubMessage over the caller's array is reused and only its
            // offset and length move, so the array is not copied here; each slice is passed with
            // the fixed value 2 where the priority path passes tag.
            if (!this.hasPriority) {
                DataBusClient manager = DataBusClient.getInstance();
                if (manager == null) {
                    Logger.error("StubChannel", "noPrioritySend: get serverManager failed");
                } else {
                    this.sendLock.lock();
                    try {
                        StubMessage message = new StubMessage();
                        message.data = data;
                        sendBytes = 0;
                        int offset = 0;
                        while (priority > 0) {
                            // Each non-priority slice carries at most 16336 bytes and no header of
                            // its own.
                            int sliceLength = priority <= 16336 ? priority : 16336;
                            message.offset = offset;
                            message.length = sliceLength;
                            int ret = manager.sendProxyMessage(this.channelId, message, 2);
                            // On a failed slice the loop stops and the bytes already sent are
                            // returned, 0 if the first slice failed; -1 only comes back when no
                            // manager is available.
                            if (ret != 0) {
                                Logger.error("StubChannel", "noPrioritySend: sendProxyMessage failed, ret=" + ret);
                                break;
                            } else {
                                sendBytes += sliceLength;
                                offset += sliceLength;
                                priority -= sliceLength;
                            }
                        }
                    } finally {
                        this.sendLock.unlock();
                    }
                }
                return sendBytes;
            }
            DataBusClient manager2 = DataBusClient.getInstance();
            if (manager2 == null) {
                Logger.error("StubChannel", "send: get serverManager failed");
                return -1;
            }
            // Tags 1, 2, 8, 16 and 32 map to indexes 0, 1, 3, 4 and 5; every other tag, 4
            // included, uses index 2. The receiver reads this index back to choose its
            // SliceReassembler.
            int priorityIdx = 2;
            switch (tag) {
                case 1:
                    priorityIdx = 0;
                    break;
                case 2:
                    priorityIdx = 1;
                    break;
                case 8:
                    priorityIdx = 3;
                    break;
                case 16:
                    priorityIdx = 4;
                    break;
                case 32:
                    priorityIdx = 5;
                    break;
            }
            ReentrantLock lock = this.priorityLocks[priorityIdx];
            lock.lock();
            try {
                int sentLength = 0;
                // Ceiling division by 16336: 40000 bytes give (40000 + 16335) / 16336 = 3 slices,
                // the last holding 40000 - 2 * 16336 = 7328 bytes.
                int totalLength = (priority + 16335) / 16336;
                int offset2 = 0;
                for (int i = 0; i < totalLength; i++) {
                    int sliceLength2 = i == totalLength + (-1) ? priority - (i * 16336) : 16336;
                    // Each slice is copied into a fresh buffer sized as its body plus the 16-byte
                    // header, since the header must precede the body in one array.
                    int sliceTotalLength = sliceLength2 + 16;
                    // 16-byte slice header: priority index, slice count, slice sequence, reserved
                    ByteBuffer buffer = ByteBuffer.allocate(sliceTotalLength);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    buffer.putInt(priorityIdx);
                    buffer.putInt(totalLength);
                    buffer.putInt(i);
                    buffer.putInt(0);
                    System.arraycopy(data, offset2, buffer.array(), 16, sliceLength2);
                    StubMessage message2 = new StubMessage();
                    message2.data = buffer.array();
                    message2.length = sliceTotalLength;
                    // A failing slice returns the service's nonzero code at once instead of a byte
                    // count; slices already sent stay sent.
                    int ret2 = manager2.sendProxyMessage(this.channelId, message2, tag);
                    if (ret2 != 0) {
                        Logger.error("StubChannel", "send: sendProxyMessage failed, ret=" + ret2);
                        return ret2;
                    }
                    sentLength += sliceLength2;
                    offset2 += sliceLength2;
                }
                return sentLength;
            } finally {
                lock.unlock();
            }
        } else {
            Logger.error("StubChannel", "send: invalid param");
            return -1;
        }
    }

    /**
     * Creates reassemblyBuf on first use, then grows it when its size is below capacity; returns
     * 0, or the negative resize result.
     */
    public final int ensureBufCapacity(int capacity) {
        if (this.reassemblyBuf == null) {
            this.reassemblyBuf = new GrowableBuffer(capacity);
        }
        GrowableBuffer buf = this.reassemblyBuf;
        int ret = 0;
        if (buf.size < capacity && (ret = buf.resize(capacity)) < 0) {
            Logger.error("StubChannel", CommonUtils.concatInt("allocateBuf: resize failed ret=", ret));
        }
        return ret;
    }

    /**
     * Appends data[offset, offset+length) at reassemblyBuf.used and advances used. It never grows
     * the buffer, so callers first reserve room with ensureBufCapacity. It returns -1 on a bad
     * range or when used plus length would exceed size. reassemblyBuf must already exist.
     */
    public final int copyToBuf(int offset, int length, byte[] data) {
        if (data == null || offset < 0 || length < 0 || length > data.length || offset + length < 0 || offset + length > data.length) {
            Logger.error("StubChannel", "copyDataToBuf: invalid param");
            return -1;
        }
        byte[] bufData = this.reassemblyBuf.getData();
        if (bufData == null) {
            Logger.error("StubChannel", "copyDataToBuf: buf is null");
            return -1;
        }
        GrowableBuffer buf = this.reassemblyBuf;
        int offsetU = buf.used;
        int sizeU = buf.size;
        if (offsetU + length > sizeU) {
            Logger.error("StubChannel", CommonUtils.newBuilderWithParts("copyDataToBuf: buf overflow, used=", offsetU, " length=", length, " size=").append(sizeU).toString());
            return -1;
        }
        System.arraycopy(data, offset, bufData, offsetU, length);
        this.reassemblyBuf.used = offsetU + length;
        return 0;
    }

    /**
     * Without priority, data is a stream of packets, each a 16-byte PacketHead followed by
     * length body bytes, and packets may span calls. An unfinished tail is kept in
     * reassemblyBuf for the next call.
     */
    @Override
    public final int processPackets(SessionImpl session, byte[] data) {
        int packetLen = 16;
        int result = -1;
        if (!this.hasPriority) {
            GrowableBuffer buf = this.reassemblyBuf;
            int used;
            int offset;
            if (buf != null && (used = buf.used) > 0) {
                // Complete the packet left in the buffer by the previous call first
                pending:
                {
                    // Header still partial: take just enough bytes to complete it. For example, 10
                    // buffered bytes take 6 from data; if data runs out first, the bytes stay
                    // buffered and the call ends.
                    if (used < 16) {
                        offset = 16 - used;
                        if (offset < 0) {
                            offset = 0;
                        } else {
                            if (offset > data.length) {
                                offset = data.length;
                            }
                            int copyHeadResult = copyToBuf(0, offset, data);
                            if (copyHeadResult < 0) {
                                Logger.error("StubChannel", CommonUtils.concatInt("copyPktHeadToBuf: failed ret=", copyHeadResult));
                                offset = copyHeadResult;
                            }
                        }
                        if (offset < 0 || offset == data.length || this.reassemblyBuf.used < 16) {
                            break pending;
                        }
                    } else {
                        offset = 0;
                    }
                    Packet head = Packet.parseHead(0, this.reassemblyBuf.used, this.reassemblyBuf.getData());
                    if (head != null) {
                        int processLength = head.length;
                        int fullLength = processLength + 16;
                        int bufUsed = this.reassemblyBuf.used;
                        if (data.length + bufUsed - offset < fullLength) {
                            // Packet still incomplete: keep the rest of the data in the buffer
                            int ret = ensureBufCapacity(fullLength);
                            if (ret != 0) {
                                offset = ret;
                            } else {
                                offset = copyToBuf(offset, data.length - offset, data);
                                if (offset == 0) {
                                    // Everything is now buffered, so offset is set to data.length
                                    // and the method returns 0 below.
                                    offset = data.length;
                                }
                            }
                        } else if (bufUsed > 16) {
                            int ret = ensureBufCapacity(fullLength);
                            if (ret == 0) {
                                int remaining = fullLength - this.reassemblyBuf.used;
                                ret = copyToBuf(offset, remaining, data);
                                if (ret == 0) {
                                    if (processData(session, this.reassemblyBuf.getData(), 16, head) < 0) {
                                        offset = -1;
                                    } else {
                                        offset += remaining;
                                        this.reassemblyBuf.used = 0;
                                    }
                                } else {
                                    offset = ret;
                                }
                            } else {
                                offset = ret;
                            }
                        } else if (processData(session, data, offset, head) < 0) {
                            offset = -1;
                        } else {
                            offset += processLength;
                            this.reassemblyBuf.used = 0;
                        }
                    } else {
                        offset = -1;
                    }
                }
                // A negative offset means copying, parsing or processData failed, and -1 is
                // returned; reaching data.length means the input was fully consumed.
                if (offset < 0) {
                    return result;
                }
                if (offset == data.length) {
                    return 0;
                }
            } else {
                offset = 0;
            }
            while (true) {
                int bodyStart = offset + 16;
                // A head is parsed only when at least one byte follows it; otherwise the
                // remainder, header included, is carried over to the next call.
                if (bodyStart < data.length) {
                    Packet head2 = Packet.parseHead(offset, data.length - offset, data);
                    if (head2 == null) {
                        Logger.error("StubChannel", "processNoPriorityPackets parseHead failed");
                        return result;
                    }
                    int processLength3 = head2.length;
                    packetLen = processLength3 + 16;
                    // Complete packets are processed in place and the loop moves past them; a
                    // packet whose body runs past the end falls through to buffering.
                    if (offset + packetLen <= data.length) {
                        if (processData(session, data, bodyStart, head2) < 0) {
                            return result;
                        }
                        offset = bodyStart + processLength3;
                        continue;
                    }
                }
                if (offset != data.length) {
                    // packetLen still holds the full length of the last head parsed in this loop,
                    // or 16 if none was parsed, and it sets the buffer size before the tail is
                    // saved; the result is copyToBuf's 0 or -1.
                    if (ensureBufCapacity(packetLen) < 0) {
                        return result;
                    }
                    return copyToBuf(offset, data.length - offset, data);
                }
                break;
            }
            return 0;
        }
        // Priority path: data needs more than the 16-byte slice header, which is read
        // little-endian as index, slice count and sequence, matching what send writes.
        if (data.length <= 16) {
            Logger.error("StubChannel", "processPackets: invalid data length " + data.length);
        } else {
            ByteBuffer buffer = ByteBuffer.wrap(data, 0, 16);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            int index = buffer.getInt();
            if (index >= 0 && index < 6) {
                int number = buffer.getInt();
                if (number <= 0) {
                    Logger.error("StubChannel", CommonUtils.concatInt("processPackets: invalid slice number ", number));
                } else {
                    int sequence = buffer.getInt();
                    if (sequence >= 0 && sequence < number) {
                        // A single slice holds a whole packet: the packet head sits at byte 16
                        // after the slice header, and the body starts at 32.
                        if (number == 1) {
                            Packet head3 = Packet.parseHead(16, data.length - 16, data);
                            if (head3 == null) {
                                Logger.error("StubChannel", "processPackets: parseHead failed");
                            } else if (processData(session, data, 32, head3) < 0) {
                                Logger.error("StubChannel", "processPackets: processData failed");
                            } else {
                                result = 0;
                            }
                        } else {
                            // Multi-slice messages go to the reassembler for the slice's index;
                            // its result is only logged.
                            result = this.sliceReceivers[index].processSlice(session, data, number, sequence);
                        }
                    } else {
                        Logger.error("StubChannel", CommonUtils.concatIntStringInt("processPackets: invalid slice sequence ", sequence, ", slice number ", number));
                    }
                }
            } else {
                Logger.error("StubChannel", CommonUtils.concatInt("processPackets: invalid index ", index));
            }
        }
        if (result != 0) {
            Logger.warn("StubChannel", CommonUtils.concatInt("processPackets failed, result=", result));
        }
        // The priority path returns 0 even when a slice is rejected; failures surface only as log
        // lines.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[StubChannel]");
        sb.append("id=");
        sb.append(this.channelId);
        sb.append(" serverSide=");
        sb.append(this.ready);
        sb.append(" myBusName=");
        sb.append(this.myBusName);
        sb.append(" busVersion=");
        sb.append(this.busVersion);
        sb.append(" groupId=");
        sb.append(this.groupId);
        sb.append(" routeType=");
        sb.append(this.routeType);
        sb.append(" peerDeviceId=");
        // peerDeviceId is passed through CoroutineLauncher.anonymize rather than appended as is.
        String maskedId = CoroutineLauncher.anonymize(this.peerDeviceId);
        sb.append(maskedId);
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        if (out == null) {
            return;
        }
        // Field order here is the wire format; whatever reads the parcel must follow it, with
        // booleans written as ints 1 and 0.
        out.writeLong(this.channelId);
        out.writeInt(this.ready ? 1 : 0);
        out.writeByteArray(this.sessionKey);
        out.writeString(this.channelProp);
        out.writeInt(this.connected ? 1 : 0);
        out.writeInt(this.status);
    }
}

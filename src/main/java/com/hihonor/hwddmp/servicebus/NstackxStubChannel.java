/*
 * Represents one data channel whose settings arrive as a JSON string, and moves bytes over it
 * through the DataBusClient singleton. unpackChannelProp fills the peer, bus and routing fields
 * from channelProp2 and marks the channel opened, which enable, disable and close require. After
 * that, send and sendBytes hand StubMessage objects to sendNstackxMessage, and processPackets
 * turns received bytes back into packets for processData. When the inherited hasPriority flag is
 * set, both directions use a 16-byte little-endian slice header and one lock and SliceReassembler
 * per queue. Otherwise outgoing data is cut into 16336-byte slices, and incoming data that ends
 * mid-packet is kept in a GrowableBuffer until the next call. close shuts the remote side through
 * a binder transaction, frees the shared memory and zeroes the session key, and writeToParcel
 * carries the channel to another process.
 */
package com.hihonor.hwddmp.servicebus;

import android.content.Context;
import android.os.Binder;
import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractChannel;
import unnamed.CoroutineLauncher;
import unnamed.GrowableBuffer;
import unnamed.DataBusClient;
import unnamed.DataBusInterface;
import unnamed.DataBusStub;
import unnamed.Logger;
import unnamed.Packet;
import unnamed.ParcelableFactory;
import unnamed.SessionImpl;
import unnamed.SliceReassembler;
import unnamed.StringFormat;
import unnamed.StringUtils3;

public class NstackxStubChannel extends AbstractChannel implements Parcelable {

    /**
     * Parcel reader for this class; whatever it reads must follow the field order that
     * writeToParcel writes.
     */
    public static final Creator<NstackxStubChannel> CREATOR = new ParcelableFactory(0);
    private static final String TAG = "NstackxStubChannel";
    /**
     * Serializes non-priority sends, so the slices of one call are never interleaved with those of
     * another call.
     */
    public final ReentrantLock lock2;
    public final HashMap extras;
    /**
     * Guards the null check and close of sharedMemory in close.
     */
    public final Object syncLock;
    /**
     * Set true by a successful unpackChannelProp and reset by close; enable, disable and close
     * refuse to act while it is false.
     */
    public final AtomicBoolean opened;
    /**
     * One lock per slice queue index 0 to 5, the index send maps each priority flag to, so sends
     * on different queues can run at once while the slices of one queue stay in order.
     */
    public final ReentrantLock[] locks;
    /**
     * One reassembler per queue index; on the priority path processPackets picks one by the first
     * int of the slice header.
     */
    public final SliceReassembler[] slices;
    /**
     * Gates type-2 sends; enable and disable toggle it, and close clears it.
     */
    public final AtomicBoolean sendEnabled;
    /**
     * Final and set to 1 in the constructor, so send and sendBytes take the mode-1 path for
     * channel types other than 2.
     */
    public final int mode;
    /**
     * Holds the bytes of a packet that an earlier processPackets call left incomplete; used counts
     * the valid bytes and size is the capacity.
     */
    public GrowableBuffer buffer;
    public Context context2;
    /**
     * Decoded from the base64 TOKEN property and attached as extraData to mode-1 sends when
     * non-empty.
     */
    public byte[] token = null;
    public SharedMemory sharedMemory = null;
    /**
     * Read from CHANNEL_TYPE, default 4; type 2 selects the sliced send paths and base-class
     * sendBytes.
     */
    public int channelType;
    /**
     * Read from IS_FORST, default true, and returned by isConnected.
     */
    public boolean forst;
    public boolean isReconnect;
    public String peerDeviceId2;
    public String peerBusName2;
    public String myBusName2;
    public int busVersion2;
    public int routeType2;
    public String groupId2;
    /**
     * Stays -1 until set; close skips the remote call while it is negative.
     */
    public long channelId;
    public long peerChannelId;
    public boolean serverSide;
    public int reserved;
    public int fd;
    public long shmSize;
    public String channelProp2;
    public int sessionId;

    /**
     * Starts every id at -1 with the channel closed and sending disabled; unpackChannelProp must
     * succeed before the channel can be enabled or closed.
     */
    public NstackxStubChannel() {
        this.lock2 = new ReentrantLock();
        this.extras = new HashMap();
        this.isReconnect = false;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new ConditionVariable(false);
        new ConditionVariable(false);
        this.syncLock = new Object();
        this.channelId = -1L;
        this.channelProp2 = null;
        this.peerChannelId = -1L;
        this.peerDeviceId2 = null;
        this.peerBusName2 = null;
        this.myBusName2 = null;
        this.groupId2 = null;
        this.sessionKey = null;
        this.serverSide = false;
        this.opened = new AtomicBoolean(false);
        this.sendEnabled = new AtomicBoolean(false);
        this.sessionId = -1;
        this.mode = 1;
        this.forst = true;
        this.reserved = -1;
        this.fd = -1;
        this.shmSize = 0;
        // Six entries, matching the queue indexes 0 to 5 that send can produce and that
        // processPackets accepts.
        this.locks = new ReentrantLock[6];
        this.slices = new SliceReassembler[6];
        for (int i = 0; i < 6; i++) {
            locks[i] = new ReentrantLock();
            slices[i] = new SliceReassembler(this, 0);
        }
    }

    @Override
    public final long getChannelId() {
        return channelId;
    }

    @Override
    public final String getMyBusName() {
        return myBusName2;
    }

    @Override
    public final String getPeerBusName() {
        return peerBusName2;
    }

    @Override
    public final String getGroupId() {
        return groupId2;
    }

    @Override
    public final String getPeerDeviceId() {
        return peerDeviceId2;
    }

    @Override
    public final void setContext(Context context) {
        this.context2 = context;
    }

    @Override
    public final boolean isReconnect() {
        return isReconnect;
    }

    /**
     * Returns the IS_FORST flag stored by unpackChannelProp rather than probing the link.
     */
    @Override
    public final boolean isConnected() {
        return forst;
    }

    @Override
    public final boolean isReady() {
        return serverSide;
    }

    @Override
    public final boolean isOpen() {
        return opened.get();
    }

    /**
     * Asks DataBusClient to extend the lease for this channelId and returns its status unchanged.
     */
    @Override
    public final int renewLease() {
        String tmpLog = "channelId = " + channelId + " sessionId = " + sessionId;
        Logger.info(TAG, tmpLog + " set lease time 5 minitues");
        return DataBusClient.getInstance().setNstackxChannelLeaseTime(channelId);
    }

    @Override
    public final int getChannelType() {
        return channelType;
    }

    @Override
    public final int getRouteType() {
        return routeType2;
    }

    @Override
    public final String toString() {
        // The peer device ID goes through anonymize before it enters the text; all other fields
        // appear as stored.
        String tmpMessage = "[" + TAG + "]id=" + channelId + " peerChannelId=" + peerChannelId + " "
                + "serverSide=" + serverSide + " sessionId=" + sessionId + " myBusName=" + myBusName2
                + " busVersion=" + busVersion2 + " groupId=" + groupId2 + " routeType=" + routeType2
                + " peerDeviceId=" + CoroutineLauncher.anonymize(peerDeviceId2);
        return tmpMessage;
    }

    /**
     * Appends data[offset, offset+length) at buffer.used and advances used. Returns 0 on success,
     * or -1 on a bad range, a missing backing array or too little capacity, in which case nothing
     * is copied. buffer must be non-null; allocateBuf creates it.
     */
    public final int copyDataToBuf(int offset, int length, byte[] data) {
        // The offset+length >= 0 test catches int overflow of the sum.
        if ((data != null) && (offset >= 0) && (length >= 0) && (length <= data.length)
                && (offset + length >= 0) && (offset + length <= data.length)) {
            int i = 0;
            byte[] buf = buffer.getData();
            if (buf == null) {
                Logger.error(TAG, "copyDataToBuf: buf is null");
                return -1;
            }
            // Never grows the buffer; callers size it with allocateBuf beforehand.
            if (buffer.used + length > buffer.size) {
                String tmpErrMesg = "copyDataToBuf: buf overflow, used=" + buffer.used
                        + " length=" + length + " size=" + buffer.size;
                Logger.error(TAG, tmpErrMesg);
                return -1;
            }
            System.arraycopy(data, offset, buf, buffer.used, length);
            buffer.used += length;
            return i;
        }
        Logger.error(TAG, "copyDataToBuf: invalid param");
        return -1;
    }

    /**
     * Ensures room for capacity bytes. It creates the buffer if absent and returns 0 if the buffer
     * is already that large; otherwise it returns the resize result, which is negative on failure.
     */
    public final int allocateBuf(int capacity) {
        if (buffer == null) {
            buffer = new GrowableBuffer(capacity);
        }
        if (buffer.size >= capacity) {
            return 0;
        }
        int ret = buffer.resize(capacity);
        if (ret < 0) {
            Logger.error(TAG, StringFormat.concat("allocateBuf: resize failed ret=", ret));
        }
        return ret;
    }

    @Override
    public final int enable() {
        int i = -1;
        if (!opened.get()) {
            return i;
        }
        if (sendEnabled.getAndSet(true)) {
            return i;
        }
        return 0;
    }

    @Override
    public final int disable() {
        int i = -1;
        if (!opened.get()) {
            return i;
        }
        if (!sendEnabled.getAndSet(false)) {
            return i;
        }
        return 0;
    }

    @Override
    public final int send(int count, int priority, byte[] data) {
        int index;
        int i = count;
        int ret = -1;
        Logger.info(TAG, "send: channlId" + channelId + " msg count=" + i + ",type:" + channelType);
        // Type 2 needs sending enabled and count in 1..data.length; otherwise it logs and returns
        // -1.
        if (channelType == 2) {
            if (data.length == 0 || data.length < 0 || i <= 0 || i > data.length) {
                Logger.error(TAG, "send: invalid param");
            } else if (sendEnabled.get()) {
                // Priority path: every slice carries its own header, so the receiver can route it
                // to a per-queue reassembler.
                if (hasPriority) {
                    DataBusClient bc = DataBusClient.getInstance();
                    if (bc == null) {
                        Logger.error(TAG, "send: get serverManager failed");
                    } else {
                        // map the priority flag to its slice queue
                        int type = 2;
                        // Flags 1, 2, 8, 16 and 32 select queues 0, 1, 3, 4 and 5; any other
                        // value, 4 included, stays on queue 2.
                        switch (priority) {
                            case 1:
                                type = 0;
                                break;
                            case 2:
                                type = 1;
                                break;
                            case 8:
                                type = 3;
                                break;
                            case 16:
                                type = 4;
                                break;
                            case 32:
                                type = 5;
                                break;
                        }
                        // Holding the queue lock across all slices keeps one message's slices
                        // contiguous on that queue.
                        ReentrantLock lock = locks[type];
                        lock.lock();
                        try {
                            // Ceiling division into 16336-byte slices: count 40000 gives
                            // (40000+16335)/16336 = 3 slices of 16336, 16336 and 7328 bytes.
                            int size = ((i + 16336) - 1) / 16336;
                            int sent = 0;
                            index = 0;
                            while (index < size) {
                                int length = index == size - 1 ? i - (index * 16336) : 16336;
                                // Each slice is four little-endian ints (queue, slice count, slice
                                // index, 0) followed by the payload, the layout processPackets
                                // reads on its priority path.
                                ByteBuffer buf = ByteBuffer.allocate(length + 16);
                                buf.order(ByteOrder.LITTLE_ENDIAN);
                                buf.putInt(type);
                                buf.putInt(size);
                                buf.putInt(index);
                                buf.putInt(0);
                                System.arraycopy(data, index * 16336, buf.array(), 16, length);
                                StubMessage message = new StubMessage();
                                message.data = buf.array();
                                message.length = length + 16;
                                message.msgType = priority;
                                int ret2 = bc.sendNstackxMessage(channelId, message);
                                if (ret2 != 0) {
                                    Logger.error(TAG, "send: sendProxyMessage failed, ret=" + ret2);
                                    // Stops at the first failure and returns its code; slices
                                    // already sent stay sent.
                                    return ret2;
                                } else {
                                    sent += length;
                                    index++;
                                }
                            }
                            // Equals count when every slice went through.
                            return sent;
                        } finally {
                            lock.unlock();
                        }
                    }
                } else {
                    DataBusClient bc2 = DataBusClient.getInstance();
                    if (bc2 == null) {
                        Logger.error(TAG, "noPrioritySend: get serverManager failed");
                    } else {
                        ReentrantLock lock2 = this.lock2;
                        lock2.lock();
                        try {
                            // One StubMessage is reused for every slice and only offset and length
                            // change, so the payload is never copied.
                            StubMessage message2 = new StubMessage();
                            message2.data = data;
                            index = 0;
                            int id = 0;
                            while (id < i) {
                                // Slice length is min(16336, remaining): count 20000 sends 16336
                                // and then 3664 bytes.
                                int sliceLen = i - id > 16336 ? 16336 : i - id;
                                message2.offset = id;
                                message2.length = sliceLen;
                                message2.msgType = 2;
                                int ret3 = bc2.sendNstackxMessage(channelId, message2);
                                if (ret3 != 0) {
                                    Logger.error(TAG, "noPrioritySend: sendProxyMessage failed, ret=" + ret3);
                                    // On failure the loop stops and the method returns the bytes
                                    // sent so far, not the error code.
                                    break;
                                } else {
                                    index += sliceLen;
                                    id += sliceLen;
                                }
                            }
                            ret = index;
                        } finally {
                            lock2.unlock();
                        }
                    }
                }
            } else {
                Logger.error(TAG, "send: already disabled");
            }
            return ret;
        }
        // Other channel types copy exactly count bytes, so count must lie between 0 and
        // data.length or arraycopy throws.
        byte[] buf2 = new byte[i];
        System.arraycopy(data, 0, buf2, 0, i);
        int mode = this.mode;
        if (mode == 0) {
            Logger.info(TAG, "send: Unsupported Operation");
        } else {
            if (mode == 1) {
                DataBusClient bc3 = DataBusClient.getInstance();
                StubMessage msg = new StubMessage();
                msg.data = buf2;
                msg.length = i;
                msg.msgType = priority;
                // The token, when present, travels as extraData with each message.
                if (token != null && token.length > 0) {
                    msg.extraData = token;
                }
                ret = bc3.sendNstackxMessage(channelId, msg);
            } else {
                Logger.debug(TAG, "send: channlId" + channelId + " Mode=" + this.mode);
            }
        }
        Logger.debug(TAG, "send: data_len=" + i + " ret=" + ret);
        return ret;
    }

    @Override
    public final int sendBytes(byte[] data) {
        int ret = -1;
        Logger.info(TAG, "sendBytes: channelId=" + channelId + " sessionId=" + sessionId);
        if (channelType == 2) {
            return super.sendBytes(data);
        }
        if (mode == 0) {
            Logger.info(TAG, "sendBytes: Unsupported Operation");
        } else {
            if (mode == 1) {
                DataBusClient bc = DataBusClient.getInstance();
                StubMessage msg = new StubMessage();
                msg.data = data;
                msg.length = data.length;
                msg.msgType = 2;
                if (token != null && token.length > 0) {
                    msg.extraData = token;
                }
                ret = bc.sendNstackxMessage(channelId, msg);
            } else {
                Logger.debug(TAG, "sendBytes: channlId" + channelId + " Mode=" + mode);
            }
        }
        Logger.debug(TAG, "sendBytes: data_len=" + data.length + " ret=" + ret);
        return ret;
    }

    @Override
    public final int processPackets(SessionImpl session, byte[] data) {
        int retStatus;
        // Starts as the 16-byte packet head size and later holds the full length of the last
        // parsed packet.
        int i2 = 16;
        retStatus = -1;
        int beginIndex;
        int ret2status;
        byte[] array2;
        ByteBuffer buf;
        if (!hasPriority) {
            ret2status = 0;
            if (buffer != null && buffer.used > 0) {
                // a packet from an earlier call is still incomplete in the buffer
                boolean headComplete = true;
                // The head is not yet whole: up to 16-used bytes from data complete it, and
                // beginIndex then counts the data bytes already consumed.
                if (buffer.used < i2) {
                    beginIndex = i2 - buffer.used;

                    if (beginIndex < 0) {
                        beginIndex = 0;
                    } else {
                        if (beginIndex > data.length) {
                            beginIndex = data.length;
                        }
                        retStatus = copyDataToBuf(0, beginIndex, data);
                        if (retStatus < 0) {
                            Logger.error(TAG, StringFormat.concat("copyPktHeadToBuf: failed ret=", retStatus));
                            beginIndex = retStatus;
                        }
                    }
                    // If the head bytes used up all of data, or the copy failed, nothing is
                    // parsed, and the checks below return 0 or -1.
                    headComplete = beginIndex >= 0 && beginIndex != data.length && buffer.used >= i2;
                } else {
                    beginIndex = 0;
                }

                if (headComplete) {
                    array2 = buffer.getData();
                    Packet tmpPktHead = Packet.parseHead(0, buffer.used, array2);
                    if (tmpPktHead == null) {
                        retStatus = -1;
                    } else {
                        // Worked case: 10 buffered head bytes, 100 new bytes, head length 50. The
                        // first 6 bytes complete the head (used 16) and totalPktLen is 66. Since
                        // 100+16-6 = 110 is enough, the used == 16 branch processes the body
                        // straight from data at offset 6, and parsing resumes at 56.
                        int totalPktLen = tmpPktHead.length + i2;
                        // Still incomplete: grow the buffer to the full packet, store all
                        // remaining data and report data.length as consumed.
                        if (data.length + buffer.used - beginIndex < totalPktLen) {
                            retStatus = allocateBuf(totalPktLen);
                            if (retStatus == 0) {
                                retStatus = copyDataToBuf(beginIndex, data.length - beginIndex, data);
                                if (retStatus == 0) {
                                    retStatus = data.length;
                                }
                            }
                        } else if (buffer.used > i2) {
                            retStatus = allocateBuf(totalPktLen);
                            if (retStatus == 0) {
                                int lenToCopy = totalPktLen - buffer.used;
                                int ret3status = copyDataToBuf(beginIndex, lenToCopy, data);
                                if (ret3status == 0) {
                                    byte[] buf3 = buffer.getData();
                                    if (processData(session, buf3, i2, tmpPktHead) < 0) {
                                        retStatus = -1;
                                    } else {
                                        // This is the next unread position in data; used is reset
                                        // so the buffer is free for the next leftover.
                                        retStatus = beginIndex + lenToCopy;
                                        buffer.used = 0;
                                    }
                                } else {
                                    retStatus = ret3status;
                                }
                            }
                        } else {
                            // The buffer holds exactly the head, so the body is read in place from
                            // data.
                            if (processData(session, data, beginIndex, tmpPktHead) < 0) {
                                retStatus = -1;
                            } else {
                                retStatus = beginIndex + tmpPktHead.length;
                                buffer.used = 0;
                            }
                        }
                    }
                    // From here on, beginIndex is the first unconsumed byte of data, or negative
                    // on failure.
                    beginIndex = retStatus;
                }
                if (beginIndex < 0) {
                    return -1;
                }
                if (beginIndex == data.length) {
                    return 0;
                }
                ret2status = beginIndex;
            }
            // Walks complete packets in data, with the head at ret2status and the body at
            // ret2status+16.
            while (true) {
                int tmpIndex = ret2status + 16;
                // Using >= means that a head with no body byte after it is also kept for the next
                // call.
                if (tmpIndex >= data.length) {
                    break;
                }
                Packet pkt = Packet.parseHead(ret2status, data.length - ret2status, data);
                if (pkt == null) {
                    Logger.error(TAG, "processNoPriorityPackets parseHead failed");
                    return -1;
                }
                int pktLength = pkt.length;
                i2 = pktLength + 16;
                // The body is not fully present, so stop and store the tail.
                if (ret2status + i2 > data.length) {
                    break;
                }
                if (processData(session, data, tmpIndex, pkt) < 0) {
                    return -1;
                }
                ret2status = tmpIndex + pktLength;
            }
            if (ret2status == data.length) {
                return 0;
            }
            // keep the incomplete tail for the next call
            if (allocateBuf(i2) < 0) {
                return -1;
            }
            return copyDataToBuf(ret2status, data.length - ret2status, data);
        } else {
            // Priority path: each call carries one slice with the 16-byte header that send writes.
            if (data.length <= i2) {
                Logger.error(TAG, "processPackets: invalid data length " + data.length);
            } else {
                byte[] buf4 = data;
                buf = ByteBuffer.wrap(buf4, 0, i2);
                buf.order(ByteOrder.LITTLE_ENDIAN);
                int i = buf.getInt();
                // The first int picks the queue and must index into slices.
                if (i >= 0 && i < slices.length) {
                    int i3 = buf.getInt();
                    if (i3 <= 0) {
                        Logger.error(TAG, StringFormat.concat("processPackets: invalid slice number ", i3));
                    } else {
                        int i4SliceId = buf.getInt();
                        if (i4SliceId >= 0 && i4SliceId < i3) {
                            // A single-slice message holds a whole packet right after the slice
                            // header, with its head at offset 16 and its body at 32.
                            if (i3 == 1) {
                                Packet tmpPktHead2 = Packet.parseHead(i2, data.length - i2, data);
                                if (tmpPktHead2 == null) {
                                    Logger.error(TAG, "processPackets: parseHead failed");
                                    retStatus = -1;
                                } else {
                                    if (processData(session, data, i2 * 2, tmpPktHead2) < 0) {
                                        Logger.error(TAG, "processPackets: processData failed");
                                        retStatus = -1;
                                    } else {
                                        retStatus = 0;
                                    }
                                }
                            } else {
                                // Multi-slice messages go to that queue's reassembler, together
                                // with the slice count and index.
                                retStatus = slices[i].processSlice(session, data, i3, i4SliceId);
                            }
                        } else {
                            Logger.error(TAG, StringFormat.concat("processPackets: invalid slice sequence ", i4SliceId, ", slice number ", i3));
                        }
                    }
                } else {
                    Logger.error(TAG, StringFormat.concat("processPackets: invalid index ", i));
                }

            }
            if (retStatus != 0) {
                Logger.warn(TAG, StringFormat.concat("processPackets failed, result=", retStatus));
            }
            return 0;
        }
    }

    @Override
    public final int close(boolean closeRemote) {
        String tmpLog = "closeNstackxStubChannel channelId=" + channelId;
        Logger.info(TAG, tmpLog);
        if (!opened.getAndSet(false)) {
            Logger.info(TAG, "already closed");
            return -1;
        }

        sendEnabled.set(false);
        // With closeRemote, the service is asked to close this channelId too; failures there are
        // only logged, and close still returns 0.
        if (closeRemote) {
            DataBusClient client = DataBusClient.getInstance();
            long channelId = this.channelId;
            if (channelId < 0L) {
                Logger.error("NearbyInterface", "closeNstackxChannel: invalid param");
            } else {
                DataBusInterface dataBus = client.getBinder();
                if (dataBus == null) {
                    Logger.error("NearbyInterface", "closeNstackxChannel: binder is null");
                } else {
                    // Clears the caller's binder identity so the remote close runs as this
                    // process; the identity is restored whatever the outcome.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        DataBusStub proxy = (DataBusStub) dataBus;
                        Parcel request = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        int result;
                        try {
                            // The request is the interface token then channelId, sent as
                            // transaction code 40; the reply carries an exception status and then
                            // an int result.
                            request.writeInterfaceToken("com.hihonor.hwddmp.servicebus.IDataBus");
                            request.writeLong(channelId);
                            proxy.remote.transact(40, request, reply, 0);
                            reply.readException();
                            result = reply.readInt();
                        } finally {
                            // Both parcels are recycled whether or not transact throws.
                            reply.recycle();
                            request.recycle();
                        }
                        if (result < 0) {
                            Logger.error("NearbyInterface", "closeNstackxChannel failed ret=" + result);
                        }
                    } catch (RemoteException e) {
                        Logger.error("NearbyInterface", "closeNstackxChannel RemoteException:" + e.getMessage());
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
            }
        }

        synchronized (syncLock) {
            if (sharedMemory != null) {
                sharedMemory.close();
            }
            sharedMemory = null;
        }
        // Zeroes the inherited sessionKey bytes in place.
        clearKey();
        return 0;
    }

    @Override
    public final SharedMemory getSharedMemory() {
        return sharedMemory;
    }

    @Override
    public final int unpackChannelProp() {
        if (TextUtils.isEmpty(channelProp2)) {
            Logger.error(TAG, "unpackChannelProp: invalid channelProp");
            return -1;
        }

        int i = -1;
        try {
            JSONObject json = new JSONObject(channelProp2);
            peerChannelId = json.optLong("PEER_CHANNEL_ID");
            peerDeviceId2 = json.optString("PEER_DEVICE_ID");
            json.optString("PEER_PKG_NAME");
            peerBusName2 = json.optString("PEER_BUS_NAME");
            json.optInt("PEER_UID");
            json.optInt("PEER_PID");
            json.optString("PEER_CERT", "");
            myBusName2 = json.optString("MY_BUS_NAME");
            groupId2 = json.optString("GROUP_ID");
            busVersion2 = json.optInt("BUS_VERSION");
            routeType2 = json.optInt("ROUTE_TYPE");
            json.optString("MY_IP");
            json.optInt("MY_TCPPORT");
            json.optInt("MY_UDPPORT");
            json.optString("PEER_IP");
            json.optInt("PEER_TCPPORT");
            json.optInt("PEER_UDPPORT");
            json.optInt("NETWORK_TYPE");
            shmSize = json.optLong("SHMSIZE");
            String tkStr = json.optString("TOKEN", "");
            if (!TextUtils.isEmpty(tkStr)) {
                // Flags 0 select Base64 DEFAULT decoding.
                token = Base64.decode(tkStr, 0);
            }
            // Defaults: CHANNEL_TYPE 4 (the unsliced send path), HAS_PRIORITY false, IS_RECONNECT
            // false, IS_FORST true.
            channelType = json.optInt("CHANNEL_TYPE", 4);
            hasPriority = json.optBoolean("HAS_PRIORITY", false);
            isReconnect = json.optBoolean("IS_RECONNECT", false);
            forst = json.optBoolean("IS_FORST", true);
            json.optBoolean("IS_BW_AVL", true);
            json.optBoolean("IS_OVER_QOS_SPEC", false);
        } catch (JSONException ex) {
            Logger.error(TAG, StringUtils3.appendMessage(ex, new StringBuilder("unpackChannelProp:")));
            return i;
        }
        opened.set(true);
        return 0;
    }

    /**
     * Overwrites the key array with zeros instead of only dropping the reference, so the key bytes
     * do not stay in memory; does nothing when no key is set.
     */
    public final void clearKey() {
        byte[] a2key = sessionKey;
        if (a2key != null) {
            Arrays.fill(a2key, (byte) 0x0);
        }
    }

    @Override
    public final void getRootDir() {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            return;
        }
        parcel.writeLong(channelId);
        parcel.writeInt(sessionId);
        parcel.writeInt(serverSide ? 1 : 0);
        parcel.writeByteArray(sessionKey);
        parcel.writeString(channelProp2);
        parcel.writeInt(reserved);
        // A duplicate of fd is written and then closed, so the channel keeps its own descriptor,
        // which its shared memory holds on API 33 and above. No descriptor is written when fd is 0
        // or less, so a reader must know from the other fields whether to expect one.
        if (fd > 0) {
            try (ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(fd)) {
                pfd.writeToParcel(parcel, flags);
            } catch (IOException e) {
                Logger.error(TAG, "dup pfd failed");
            }
        }
    }
}

/*
 * Turns outgoing payloads into encrypted, sequenced frames, and turns incoming frames back into
 * session callbacks. On the send side, sendBytes or sendAck calls postBytes, which maps the flag
 * to a transport type. postBytes then calls packBytes, which wraps the output of encrypt (AES-GCM
 * with the sequence number in the nonce) in a 16-byte little-endian header, and the subclass's
 * send writes the frame. On the receive side, processData decrypts the frame, passes each non-ack
 * frame through a duplicate window kept in minSeq, maxSeq and recvSeqs under lock, and then
 * dispatches by frame type. sessionKey must be set before any frame is packed or opened.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.android.net.wifi.WifiManagerEx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base channel that frames, encrypts and sequences payloads; subclasses supply send (the frame writer) and the
 * transport.
 */
public abstract class AbstractChannel implements Channel {
    private static final String TAG = "Channel";
    /**
     * Largest plaintext packBytes accepts: 4 * 1024 * 1024 = 4194304 bytes.
     */
    private static final int MAX_DATA_SIZE = 4 * 1024 * 1024;
    /**
     * Caps the number of recvSeqs entries, and the spread between minSeq and maxSeq before
     * processData resets the receive window.
     */
    private static final int SEQ_WINDOW_MAX_SIZE = 5000;
    /**
     * Sizes of one encrypted frame: a 100-byte payload becomes 12 nonce + 100 ciphertext + 16 tag
     * = 128 bytes, and with the 16-byte header the frame sent is 144 bytes.
     */
    private static final int GCM_IV_LEN = 12;
    private static final int GCM_TAG_LEN = 16;
    private static final int ENVELOPE_HEAD_LEN = 16;
    /**
     * Written as the first header word of each frame packBytes builds.
     */
    private static final int MY_ENVELOPE_TYPE = 0xBABEFACE;

    /**
     * Compared with the first four bytes of a type 9 payload in handleLowLatencyMode.
     */
    private static final int LOW_LATENCY_ENABLE = 0xABCD;
    private static final int LOW_LATENCY_DISABLE = 0xDCBA;

    /**
     * Held by processData while it reads and changes minSeq, maxSeq and recvSeqs, so the window
     * check and update for one frame happen as one step.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Holds sequence numbers received out of order, each mapped to a Boolean; addRecvSeq and
     * tryAcceptSeq stop adding at SEQ_WINDOW_MAX_SIZE entries.
     */
    public final HashMap recvSeqs = new HashMap();
    /**
     * Maps a sequence number to an object a sender waits on; an ack for that number, or
     * clearPendingPackets, wakes it. Access is synchronized on this map.
     */
    public final HashMap pendingPackets = new HashMap();
    /**
     * Maps a file id (the first four bytes of a file frame) to the FileOutputStream that type 4, 5
     * and 6 frames write to.
     */
    public final HashMap fileStreams = new HashMap();
    /**
     * JSON text read by unpackChannelProp to fill the peer and bus fields below.
     */
    public String channelProp = null;
    public String peerDeviceId = null;
    public String peerBusName = null;
    public String myBusName = null;
    public String groupId = null;
    /**
     * AES key used by encrypt and decrypt; encrypt returns null while it is null.
     */
    public byte []sessionKey = null;
    public boolean ready = false;
    public int busVersion = 0;
    public int routeType = 0;
    public boolean hasPriority = false;
    /**
     * Next outgoing sequence number; the first sendBytes call uses 1, the next uses 2.
     */
    public final AtomicInteger sendSeq = new AtomicInteger(1);
    /**
     * Starts at -1 until the first frame is decrypted; it then becomes 1 if that frame's nonce
     * carried its header sequence number (checking on), or 0 if not (checking off for the
     * channel's life).
     */
    public final AtomicInteger seqCheckState = new AtomicInteger(-1);  // flag check state
    /**
     * minSeq is the next sequence number expected in order; it advances to seq + 1 when that
     * number arrives.
     */
    public final AtomicInteger minSeq = new AtomicInteger(0); // min seq of receivedBytes
    public final AtomicInteger maxSeq = new AtomicInteger(0); // max seq of receivedBytes + 1
    public Context context = null;
    public boolean connected = false;
    public int status = -1;

    /** A channel without a proxy lease (the direct channel) has nothing to renew. */
    @Override
    public int renewLease() {
        return 0;
    }

    @Override
    public int sendBytes(byte[] data) {
        // getAndAdd returns the old value, so concurrent callers each get a distinct sequence
        // number.
        int seq = sendSeq.getAndAdd(1);

        int ret = postBytes(data, data.length, seq, 0);
        if (ret < 0) {
            LogHelper.error(TAG, "sendBytes: postBytes failed");
            return ret;
        }

        // On a connected channel with route type 3, the caller gets the sequence number, which a
        // later ack result reports; otherwise it gets 0 from postBytes on success.
        return (isConnected() && getRouteType() == 3) ? seq : ret;
    }



    @Override
    public String getGroupId() { return groupId; }

    @Override
    public String getMyBusName() { return myBusName; }

    @Override
    public String getPeerBusName() { return peerBusName; }

    @Override
    public void setContext(Context ctx) { context = ctx; }

    @Override
    public String getPeerDeviceId() { return peerDeviceId;}

    @Override
    public int getRouteType() { return routeType;}

    @Override
    public boolean isConnected() { return connected;}

    @Override
    public boolean isReady() { return ready;}

    /** Writes one frame (type as postBytes maps it) to the transport; the frame's length, or a negative error. */
    public abstract int send(int length, int type, byte[] data);

    /** Wakes whoever waits on a pending packet (ack received or channel cleared). */
    private static void release(Object pendingPacket) {
        // A null entry, meaning no sender waits on that sequence, is ignored.
        if (pendingPacket != null) {
            // notifyAll requires holding the object's monitor; without it Java throws
            // IllegalMonitorStateException.
            synchronized (pendingPacket) {
                pendingPacket.notifyAll();
            }
        }
    }

    public void getRootDir() {
        LogHelper.warn(TAG, "getRootDir: use not file channel");
    }

    /**
     * Returns -1 when channelProp is empty, or when any required key (PEER_DEVICE_ID, PEER_UID,
     * PEER_PID, MY_BUS_NAME, GROUP_ID, BUS_VERSION, ROUTE_TYPE) is missing or has the wrong type.
     * Fields assigned before the failing key keep their new values.
     */
    public int unpackChannelProp() {
        if (TextUtils.isEmpty(channelProp)) {
            LogHelper.error(TAG, "unpackChannelProp: invalid channelProp");
            return -1;
        }

        try {
            JSONObject json = new JSONObject(channelProp);
            peerDeviceId = json.getString("PEER_DEVICE_ID");
            peerBusName = json.optString("PEER_BUS_NAME", "");
            // The optional strings here and below are read but not kept; the getInt calls still
            // make PEER_UID and PEER_PID required keys.
            json.optString("PEER_PKG_NAME", "");
            json.getInt("PEER_UID");
            json.getInt("PEER_PID");
            json.optString("PEER_CERT", "");
            myBusName = json.getString("MY_BUS_NAME");
            groupId = json.getString("GROUP_ID");
            busVersion = json.getInt("BUS_VERSION");
            routeType = json.getInt("ROUTE_TYPE");
            json.optString("MY_IP", "");
            json.optString("PEER_IP", "");
            hasPriority = json.optBoolean("HAS_PRIORITY", false);

        } catch (JSONException e) {
            LogHelper.error(TAG, StringFormat.append(e.getMessage(), new StringBuilder("unpackChannelProp:")));
            return -1;
        }

        return 0;
    }

    /**
     * size is the count of leading bytes of data to send. Returns 0 when send reports the full
     * frame length, -1 on bad input or failed packing, and otherwise send's own return value.
     */
    public final int postBytes(byte []data, int size, int seq, int flag) {
        if (data.length == 0 || size <= 0 || size > data.length) {
            LogHelper.error(TAG, "postBytes: invalid param");
            return -1;
        }
        ByteBuffer enc = packBytes(data, size, seq, flag);
        if (enc == null) {
            LogHelper.error(TAG, "postBytes: packBytes failed");
            return -1;
        }
        // array() returns the whole backing array, whose length is exactly header plus encrypted
        // bytes, so the buffer position left by packBytes does not matter.
        byte[] buffer = enc.array();
        int lenPacket = buffer.length;
        int type;
        // Flag to transport type: 0 gives 2; 1, 2, 8 and 9 give 1; 10 gives 8; 11 gives 16; 12
        // gives 32; any other flag gives 4. The flag itself still travels in the header.
        switch (flag) {
            case 0:
                type = 2;
                break;
            case 1:
            case 2:
            case 8:
            case 9:
                type = 1;
                break;
            case 10:
                type = 8;
                break;
            case 11:
                type = 16;
                break;
            case 12:
                type = 32;
                break;
            default:
                type = 4;
                break;
        }

        long ret = send(lenPacket, type, buffer);
        // A short write and a negative error both count as failure and are passed back as send
        // returned them.
        if (ret != buffer.length) {
            LogHelper.error(TAG, "postBytes: send " + buffer.length + " ret=" + ret);
            return (int)ret;
        } else {
            LogHelper.info(TAG, StringUtils3.appendIntAndBuild(
                    StringUtils3.builderWithLong("postBytes: send seq=", seq, " len="), buffer.length, " succ"));
            return 0;
        }
    }

    /**
     * Header layout, little-endian: envelope type, seq, flag, then the length of the encrypted
     * bytes, which follow. Returns null when size exceeds MAX_DATA_SIZE or encryption fails.
     */
    private ByteBuffer packBytes(byte[] data, int size, int seq, int flag) {
        if (size <= 0 || size > MAX_DATA_SIZE || size > data.length) {
            LogHelper.error(TAG, "packBytes: invalid param");
            return null;
        }
        byte[] enc = encrypt(data, size, seq);
        ByteBuffer buf = null;

        if (enc != null) {
            buf = ByteBuffer.allocate(ENVELOPE_HEAD_LEN + enc.length);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(MY_ENVELOPE_TYPE);
            buf.putInt(seq);
            buf.putInt(flag);
            buf.putInt(enc.length);
            // Copies straight into the backing array at offset 16 rather than through put, so the
            // buffer's position stays at 16.
            System.arraycopy(enc, 0, buf.array(), ENVELOPE_HEAD_LEN, enc.length);
        } else {
            LogHelper.error(TAG, "packBytes: encryt failed");
        }
        return buf;
    }

    /**
     * Returns nonce, ciphertext and tag in that order, or null on any failure; only the first
     * inLen bytes of in are encrypted.
     */
    private byte[] encrypt(byte[] in, int inLen, int seq) {
        int inOffset = 0;
        byte[] nonce = new byte[GCM_IV_LEN];
        if (inOffset < 0 || inLen <= 0 || inOffset + inLen > in.length) {
            LogHelper.error(TAG, "encrypt: invalid parameter!");
            return null;
        }
        // A fresh random nonce is drawn per call; only its last eight bytes stay random after the
        // sequence number is written.
        SecureRandom random = new SecureRandom();
        random.nextBytes(nonce);

        // the first four nonce bytes carry the sequence number, big-endian
        for (int i = 0; i < 4; i++) {
            // Example: seq 258 (0x00000102) gives nonce bytes 00 00 01 02 followed by eight random
            // bytes.
            nonce[i] = ((byte)((seq >> 8 * (4 - i - 1)) & 0xff));
        }

        if (sessionKey == null) {
            LogHelper.error(TAG, "sessionKey is null");
            return null;
        }
        SecretKeySpec skeySpec = new SecretKeySpec(sessionKey, "AES");
        byte[] out = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The GCM tag length is given in bits: 8 * 16 = 128.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(8 * GCM_TAG_LEN, nonce));
            out = cipher.doFinal(in, inOffset, inLen);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalArgumentException | InvalidKeyException
                | InvalidAlgorithmParameterException | UnsupportedOperationException | IllegalStateException
                | IllegalBlockSizeException | BadPaddingException | OutOfMemoryError ex) {
            LogHelper.error(TAG, StringFormat.append(ex.getMessage(), new StringBuilder("encrypt doFinal fail:")));
            return null;
        }

        if (out == null || out.length <= 0) {
            LogHelper.error(TAG, "encrypt doFinal null");
            return null;
        }
        LogHelper.warn(TAG, "encrypt, inOffset: " + inOffset + ", inLen: " + inLen + ", in.length: " + in.length
                + ", out.length: " + out.length);

        // decrypt reads the nonce back from these first twelve bytes.
        byte []data = new byte[GCM_IV_LEN + out.length];
        try {
            System.arraycopy(nonce, 0, data, 0, GCM_IV_LEN);
        } catch (IndexOutOfBoundsException | ArrayStoreException ex) {
            LogHelper.error(TAG, "encrypt copy nonce fail:" + ex.getMessage());
            return null;
        }
        try {
            System.arraycopy(out, 0, data, GCM_IV_LEN, out.length);
        } catch (IndexOutOfBoundsException | ArrayStoreException ex) {
            LogHelper.error(TAG, "encrypt copy out fail:" + ex.getMessage());
            return null;
        }

        return data;
    }

    /**
     * off is where the encrypted body starts in data, and hdr.length is its byte count. Returns 0
     * when the frame was handled or dropped as a duplicate, and -1 when decryption or a file frame
     * fails.
     */
    public final int processData(SessionImpl session,byte []data, int off, Packet hdr) {
        int seq = hdr.seq;
        int dataLen = hdr.length;

        byte []dec = decrypt(data, off, dataLen, seq);
        if (dec == null) {
            LogHelper.error(TAG, "processData: decrypt failed");
            return -1;
        }

        // every frame except acks goes through the duplicate check
        if (hdr.type != 1) {
            boolean doCallback = false;
            lock.lock();
            try {
                // minSeq is the next in-order number, maxSeq is one past the highest accepted, and
                // recvSeqs holds accepted numbers between them.
                int hasPoped = minSeq.get();
                int toPop = maxSeq.get();
                // When the window spans at least 5000 numbers and recvSeqs is full, a seq at or
                // past maxSeq resets it. Example: minSeq 10, maxSeq 6000, seq 6000 sets both to
                // 6001 and empties recvSeqs. The second test covers maxSeq having gone negative
                // while minSeq is positive.
                if (hasPoped + SEQ_WINDOW_MAX_SIZE <= toPop && recvSeqs.size() == SEQ_WINDOW_MAX_SIZE) {
                    if (((toPop >= hasPoped) && (seq >= toPop)) || ((hasPoped > 0) && (toPop < 0) && (seq >= toPop))) {
                        minSeq.set(seq + 1);
                        setMaxSeq(seq);
                        recvSeqs.clear();
                    }
                }
                // Normal order: maxSeq is above minSeq.
                if (hasPoped < toPop) {
                    // Example: with minSeq 5 and maxSeq 9, seq 5 is accepted and minSeq becomes 6.
                    if (seq == hasPoped) {
                        minSeq.set(seq + 1);
                        removeRecvSeq(seq);
                        doCallback = true;
                    } else if (seq > hasPoped && seq < toPop) {
                        doCallback = tryAcceptSeq(seq);
                    } else if (seq > hasPoped) {
                        addRecvSeq(seq);
                        setMaxSeq(seq);
                        doCallback = true;
                    } else if (seq < hasPoped && toPop + SEQ_WINDOW_MAX_SIZE < toPop && seq < hasPoped + SEQ_WINDOW_MAX_SIZE) {
                        addRecvSeq(seq);
                        setMaxSeq(seq);
                        doCallback = true;
                    }
                } else if (hasPoped > toPop) {
                    if (seq == hasPoped) {
                        minSeq.set(seq + 1);
                        removeRecvSeq(seq);
                        doCallback = true;
                    } else if (seq > hasPoped) {
                        doCallback = tryAcceptSeq(seq);
                    } else if (seq >= hasPoped) {
                        doCallback = false;
                    } else if (seq < toPop) {
                        doCallback = tryAcceptSeq(seq);
                    } else if (seq >= toPop && hasPoped + SEQ_WINDOW_MAX_SIZE < hasPoped && seq < toPop + SEQ_WINDOW_MAX_SIZE) {
                        addRecvSeq(seq);
                        setMaxSeq(seq);
                        doCallback = true;
                    }
                } else {
                    doCallback = checkRecvSeq(seq, hasPoped, toPop);
                }
            } finally {
                lock.unlock();
            }
            // A rejected frame is logged and counted as handled, so the caller sees 0 rather than
            // an error.
            if (!doCallback) {
                LogHelper.error(TAG, "duplicated! recv=" + seq + ",minSeq=" + minSeq.get() + ",maxSeq =" + maxSeq.get());
                return 0;
            }
        }

        // Types 0, 10, 12, 11 and 8 are acked only on a connected channel with route type 3, while
        // type 2 is always acked before its callback.
        switch (hdr.type) {
            case 0: {
                if (isConnected() && session.getRouteType() == 3) {
                    sendAck(seq);
                }
                session.onMessageReceived(dec);
                break;
            }
            case 10: {
                if (isConnected() && session.getRouteType() == 3) {
                    sendAck(seq);
                }
                session.onCommandReceived(dec);
                break;
            }
            case 12: {
                if (isConnected() && session.getRouteType() == 3) {
                    sendAck(seq);
                }
                session.onVideoReceived(dec);
                break;
            }
            case 11: {
                if (isConnected() && session.getRouteType() == 3) {
                    sendAck(seq);
                }
                session.onAudioReceived(dec);
                break;
            }
            case 2: {
                sendAck(seq);
                session.onBytesReceived(dec);
                break;
            }
            case 8: {
                if (isConnected() && session.getRouteType() == 3) {
                    sendAck(seq);
                }
                session.onBytesReceived(dec);
                break;
            }
            // Type 1 is an ack: it reports the send result for seq according to session.channelState (its flags),
            // then releases the pending packet.
            case 1:{
                if (isConnected() && session.getRouteType() == 3){
                    // channelState selects which result callback reports the acked sequence; each
                    // one reports status 0.
                    switch (session.channelState) {
                        case 1:
                            session.onSendMessageResult(seq, 0);
                            break;
                        case 2:
                            session.onSendBytesResult(seq ,0);
                            break;
                        case 8:
                            session.onSendCommandResult(seq ,0);
                            break;
                        case 16:
                            session.onSendAudioResult(seq ,0);
                            break;
                        case 32:
                            session.onSendVideoResult(seq ,0);
                            break;
                        case 64:
                            session.onSendDataResult(seq, 0);
                            break;
                        default:
                            LogHelper.error(TAG, "onSendResult: getFlags invaild, channelId=" + session.getChannelId() + " flag=" + session.channelState);
                            break;
                    }
                }
                // Uses the same monitor as clearPendingPackets, so a release here cannot run in
                // the middle of clearing.
                synchronized (pendingPackets) {
                    // seq is boxed to an Integer key; with no waiter for it the lookup gives null,
                    // which release ignores.
                    release(pendingPackets.get(seq));
                }
                LogHelper.info(TAG, "setPendingPacket seq=" + seq + " ok=false");
                break;
            }
            case 9: {
                // A type 9 frame carries a low-latency command rather than session data, and gets
                // no ack here.
                handleLowLatencyMode(seq, dec);
                break;
            }

            case 3:
            case 4:
            case 5:
            case 6: {
                // Each file frame starts with a four-byte file id, so shorter bodies are rejected
                // before bytesToInt reads it.
                if (dec.length < 4) {
                    LogHelper.error(TAG, "processData: file frame too short");
                    return -1;
                }
                int id = AppLog.bytesToInt(dec);
                HashMap files = fileStreams;
                FileOutputStream out = null;
                switch (hdr.type) {
                    case 3: {
                        // A type 3 frame carries the file path after the id; each path through
                        // this case returns -1, and no stream is added to fileStreams.
                        byte[] bytes = new byte[dec.length - 4];
                        System.arraycopy(dec, 4, bytes, 0, dec.length - 4);
                        try {
                            String path = new String(bytes, "UTF-8");
                            if (path.length() == 0) {
                                LogHelper.error(TAG, "frameToFile:file path is invalid");
                            } else {
                                getRootDir();
                                LogHelper.error(TAG, "frameToFile:roo dir is invalid");
                            }
                        } catch (IOException e) {
                            LogHelper.error(TAG, "FileNotFoundException in createFileFromFrame");
                            files.remove(id);
                        }
                        return -1;
                    }
                    case 4:
                    case 5:
                    case 6:
                        // Types 4, 5 and 6 need a stream already stored under the id; the body
                        // after the id is appended to it.
                        out = (FileOutputStream) files.get(id);
                        if (out == null) {
                            LogHelper.error(TAG, "frameToFile: file path not received");
                            return -1;
                        }
                        try {
                            out.write(dec, 4, dec.length - 4);
                            // Types 5 and 6 end a file, so the id is dropped from fileStreams
                            // after a successful write.
                            if (hdr.type == 5 || hdr.type == 6) {
                                files.remove(id);
                            }
                        } catch (IOException e2) {
                            LogHelper.error(TAG, "IOException in writeFrame2File:" + e2);
                            return -1;
                        } finally {
                            // the last frame of a file, successful or failed, closes its stream
                            if (hdr.type == 5 || hdr.type == 6) {
                                try {
                                    out.close();
                                } catch (IOException ioe) {
                                    LogHelper.error(TAG, StringFormat.concat("IOException in writeFrame2File:", ioe));
                                }
                            }
                        }
                        break;
                    default:
                        LogHelper.error(TAG, "frame type is invalid");
                        return -1;
                }
                break;
            }
            case 7: {
                // The list is parsed only to check that it is well formed and non-empty; the
                // entries are not kept.
                List<String> l = buffer2FileList(dec);
                if (l == null || l.size() == 0) {
                    LogHelper.error(TAG, "processData:can not receive file list");
                    return -1;
                }
                break;
            }
            // Unknown types are logged but still return 0.
            default:
                LogHelper.error(TAG, "processData: unkowned flag:" + hdr.type);
                break;
        }
        return 0;
    }

    /**
     * mode comes from the first four bytes of data. Enable turns Wi-Fi low-latency mode on and
     * replies with the platform's result; disable turns it off without a reply; any other value is
     * only logged.
     */
    public final void handleLowLatencyMode(int seq, byte []data)
    {
        int mode = AppLog.bytesToInt(data);
        if (mode == LOW_LATENCY_ENABLE) {
            int ret = WifiManagerEx.setWifiLowLatencyMode(context, true);
            // The reply reuses the request's seq and is sent with flag 1, so it is packed like an
            // ack whose payload is the result code.
            int err = postBytes(AppLog.intToBytes(ret), 4, seq, 1);
            if (err < 0) {
                LogHelper.error(TAG, "processSetLowLatencyMsg: failed seq = " + seq  + ", reply = " + ret);
            }
            LogHelper.logDebug(TAG, "processSetLowLatencyMsg: enable wifi low latency, ret = " + ret);
        } else if (mode== LOW_LATENCY_DISABLE) {
            int ret = WifiManagerEx.setWifiLowLatencyMode(context, false);
            LogHelper.warn(TAG, "processSetLowLatencyMsg: disable wifi low latency, ret = " + ret);
        } else {
            LogHelper.error(TAG, "processSetLowLatencyMsg: unknown cmd =  " + mode);
        }
    }

    /**
     * Expects nonce, ciphertext and tag, as encrypt builds them, at in[inOffset], with seq taken
     * from the frame header. Returns the plaintext, or null on any failure.
     */
    private byte[] decrypt(byte[] in, int inOffset, int inLen, int seq) {
        if (in == null || inOffset < 0 || inLen <= 0 || (inOffset + inLen) > in.length) {
            LogHelper.error(TAG, "decrypt: invalid parameter!");
            return null;
        }
        byte[] nonce = new byte[GCM_IV_LEN];
        try {
            System.arraycopy(in, inOffset, nonce, 0, GCM_IV_LEN);
        } catch (IndexOutOfBoundsException | ArrayStoreException ex) {
            LogHelper.error(TAG, "decrypt copy nonce fail:" + ex.getMessage());
            return null;
        }
        // Decided once, on the first frame: if the nonce's leading four bytes match the header
        // seq, later frames must match too; otherwise the check stays off.
        int fv = seqCheckState.get();
        if (fv < 0) {
            int seqFromIv = AppLog.bytesToInt(nonce);
            if (seq != seqFromIv) {
                seqCheckState.set(0);
                LogHelper.logDebug(TAG, "disable check,seq:" + seq + ",seqFromIV:" + seqFromIv);
            } else {
                seqCheckState.set(1);
            }
        } else if (fv > 0) {
            int seqFromIv = AppLog.bytesToInt(nonce);
            if (seq != seqFromIv) {
                // also accept the sequence number in the other byte order
                byte []seqBytes = new byte[4];
                ByteBuffer buffer = ByteBuffer.wrap(seqBytes);
                buffer.putInt(seqFromIv);
                ((Buffer) buffer).rewind();
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                if (seq != buffer.getInt()) {
                    LogHelper.error(TAG, "seq is invalid,seq:" + seq + ",seqFromIV:" + seqFromIv);
                    return null;
                }
            }
        }
        SecretKeySpec skeySpec = new SecretKeySpec(sessionKey, "AES");
        byte[] out = null;
        try {
            Cipher cipher2 = Cipher.getInstance("AES/GCM/NoPadding");
            cipher2.init(Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(8 * GCM_TAG_LEN, nonce));
            // Ciphertext and tag follow the nonce, so inLen - 12 bytes are passed. A tag mismatch
            // throws AEADBadTagException, a BadPaddingException subclass, which is caught below.
            out = cipher2.doFinal(in, inOffset + GCM_IV_LEN, inLen - GCM_IV_LEN);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalArgumentException | InvalidKeyException
                | InvalidAlgorithmParameterException | UnsupportedOperationException | IllegalStateException
                | IllegalBlockSizeException | BadPaddingException | OutOfMemoryError ex) {
            LogHelper.error(TAG, StringFormat.append(ex.getMessage(), new StringBuilder("decrypt doFinal fail:")));
            return null;
        }
        // A frame whose plaintext is empty, holding only nonce and tag, also counts as a failure.
        if (out == null || out.length <= 0) {
            LogHelper.error(TAG, "decrypt doFinal null");
            return null;
        }
        LogHelper.warn(TAG, "decrypt, inOffset: " + inOffset + ", inLen: " + inLen + ", in.length: " + in.length
                + ", out.length: " + out.length);

        return out;
    }

    /**
     * Does nothing when seq is not in recvSeqs.
     */
    public final void removeRecvSeq(int seq) {
        if (recvSeqs.isEmpty()) {
            return;
        }
        if (recvSeqs.containsKey(seq)) {
            recvSeqs.remove(seq);
        }
    }

    /**
     * Used when minSeq equals maxSeq. A seq equal to them moves both to seq + 1 (0, 0 with seq 0
     * gives 1, 1). A larger seq is recorded and sets maxSeq to seq + 1; a fresh channel receiving
     * seq 1 keeps minSeq 0 and gets maxSeq 2. A smaller seq passes only in the overflow case.
     */
    public final boolean checkRecvSeq(int seq, int hasPoped, int toPop) {
        if (seq == hasPoped) {
            minSeq.set(seq + 1);
        } else if (seq > hasPoped) {
            addRecvSeq(seq);
        } else {
            if (seq < hasPoped && toPop + SEQ_WINDOW_MAX_SIZE < toPop && seq < toPop + SEQ_WINDOW_MAX_SIZE) {
                addRecvSeq(seq);
            } else {
                LogHelper.warn(TAG, "minSeq:" + hasPoped + ", maxSeq:" + toPop + ", invalid recv seq:" + seq);
                return false;
            }
        }
        setMaxSeq(seq);
        return true;
    }


    /**
     * If seq is not yet in recvSeqs, it is stored as true and accepted. A stored false also
     * accepts, while a stored true marks a duplicate. Once recvSeqs holds 5000 entries, every seq
     * is rejected.
     */
    public final boolean tryAcceptSeq(int seq) {
        if (recvSeqs.size() >= SEQ_WINDOW_MAX_SIZE) {
            return false;
        }
        if (!recvSeqs.containsKey(seq)) {
            recvSeqs.put(seq, true);
            return true;
        }
        if (!(boolean) recvSeqs.get(seq)) {
            return true;
        }
        return false;
    }

    /**
     * Skips recording once recvSeqs holds 5000 entries, and callers still accept the frame.
     */
    public final void addRecvSeq(int seq) {
        if (recvSeqs.size() >= SEQ_WINDOW_MAX_SIZE) {
            return;
        }
        recvSeqs.put(seq, true);
    }

    /**
     * maxSeq is kept one past the highest accepted number: setMaxSeq(12) stores 13.
     */
    public final void setMaxSeq(int val) {
        maxSeq.set(val + 1);
    }


    /**
     * An ack carries the acked seq both in the header and as a four-byte payload, sent with flag
     * 1; a failure is only logged.
     */
    public final void sendAck(int seq) {
        int ret = postBytes(AppLog.intToBytes(seq), 4, seq, 1);
        if (ret < 0) {
            LogHelper.error(TAG, "sendAck: failed seq = " + seq);
        }
    }

    /**
     * Every entry is passed to release before the whole map is cleared.
     */
    public final void clearPendingPackets() {
        // Holds the same monitor as the ack path in processData while waking and removing every
        // entry.
        synchronized (pendingPackets) {
            Iterator iterator = pendingPackets.entrySet().iterator();
            while (iterator.hasNext()) {
                release(((Map.Entry) iterator.next()).getValue());
            }
            pendingPackets.clear();
        }
    }



    /**
     * Each entry is an 8-byte header followed by a UTF-8 name, whose length is the header's second
     * four-byte word. A truncated header or an out-of-range length rejects the whole buffer with
     * null. Example: 11 bytes with length 3 give one 3-byte name.
     */
    private List<String> buffer2FileList(byte[] buf) {
        List<String> list = new ArrayList<String>();
        if (buf.length == 0) {
            LogHelper.error(TAG, "buffer2FileList: invalid param");
            return null;
        }
        int offset = 0;
        try {
            while (offset < buf.length) {
                if (buf.length - offset < 8) {
                    LogHelper.error(TAG, "buffer2FileList: truncated entry header");
                    return null;
                }
                byte[] temp = new byte[4];
                // The first four-byte word of each entry header is copied and then overwritten
                // without being read.
                System.arraycopy(buf, offset, temp, 0, 4);
                temp = new byte[4];
                System.arraycopy(buf, 4 + offset, temp, 0, 4);
                int len = AppLog.bytesToInt(temp);
                offset += 8;
                // len must fit in the bytes left after the header, and a negative length is
                // rejected too.
                if (len < 0 || len > buf.length - offset) {
                    LogHelper.error(TAG, "buffer2FileList: invalid entry length");
                    return null;
                }
                byte[] b1 = new byte[len];
                System.arraycopy(buf, offset, b1, 0, len);
                offset += len;
                list.add(new String(b1, "UTF-8"));
            }
            return list;
        } catch (UnsupportedEncodingException e) {
            LogHelper.error(TAG, "UnsupportedEncodingException in fileList2Buffer");
            return null;
        }

    }

}

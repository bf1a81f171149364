/*
 * Receives incoming Binder transactions for the channel listener interface, checks the interface
 * token, reads each code's arguments from the request parcel, and turns them into calls on
 * sessions and channels. Nearly every code either casts this object to ChannelListenerStub2 or
 * goes straight to the SessionManager2 singleton. State is therefore shared through that subclass:
 * its owner DataBusClient with that owner's handler, its sessions map keyed by channel id, and its
 * listener field, which gates many codes. Most codes reply with a no-exception header followed by
 * an int status, where 0 means handled and -1 means rejected; a few reply with a string or with
 * nothing. Work that has to leave the Binder thread is posted to the owner's handler, and
 * initHandlerThread is called before that handler is read.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.system.ErrnoException;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.hwddmp.servicebus.DirectChannel;
import com.hihonor.hwddmp.servicebus.FileChannel;
import com.hihonor.hwddmp.servicebus.MLCharacteristic;
import com.hihonor.hwddmp.servicebus.NstackxStubChannel;
import com.hihonor.hwddmp.servicebus.SheerChannel;
import com.hihonor.hwddmp.servicebus.StubChannel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract Binder base that dispatches on the transaction code. Nearly every branch casts this to
 * ChannelListenerStub2, so an instance of any other subclass would fail with ClassCastException on
 * those codes.
 */
public abstract class ChannelListenerStub extends Binder implements IChannelListener {

    /**
     * The stub is itself the Binder object handed to the other side, so it returns this.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Shared status for all branches. It starts at 0, so a branch that replies before
        // assigning it, such as the not-alive paths of codes 16, 17 and 30, sends 0.
        int acceptChannel = 0;
        switch (i) {
            case 1:
                // enforceInterface throws SecurityException when the caller's interface token
                // differs from this descriptor, so nothing is read from a mismatched request.
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                // Every channel-based code starts with the channel id as a long; it is the key
                // used for acceptChannel, closeSession and SessionManager2 lookups.
                long readLong = parcel.readLong();
                // A nonzero int flag precedes a parcelled DirectChannel; a zero flag means no
                // object follows and the value is null.
                DirectChannel createFromParcel = parcel.readInt() != 0 ? DirectChannel.CREATOR.createFromParcel(parcel) : null;
                ChannelListenerStub2 channelListenerStub = (ChannelListenerStub2) this;
                // The channel's own routeType is used when it is positive, otherwise route 2 is
                // passed. For example, routeType 0 yields 2 while routeType 5 stays 5. The int
                // that acceptChannel returns becomes the reply status.
                acceptChannel = channelListenerStub.acceptChannel(readLong, createFromParcel, createFromParcel.routeType > 0 ? createFromParcel.routeType : 2);
                // The no-exception header has to precede the status so that the calling side can
                // check for an exception before reading the int.
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 2:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong2 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub2 = (ChannelListenerStub2) this;

                // Passing null clears the callback stored in the owner DataBusClient for this
                // channel id; the reply is always 0.
                DataBusClient.setChannelCallback(channelListenerStub2.owner, readLong2, null);

                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 3:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong3 = parcel.readLong();
                // Same flag-then-object layout as code 1, here for a StubChannel.
                StubChannel createFromParcel2 = parcel.readInt() != 0 ? StubChannel.CREATOR.createFromParcel(parcel) : null;
                ChannelListenerStub2 channelListenerStub3 = (ChannelListenerStub2) this;
                // The default route here is 1 rather than 2 when the channel carries no positive
                // routeType.
                acceptChannel = channelListenerStub3.acceptChannel(readLong3, createFromParcel2, createFromParcel2.routeType > 0 ? createFromParcel2.routeType : 1);
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 4:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong4 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub4 = (ChannelListenerStub2) this;

                // Runs before the handler is read so that owner.handler can be created first; a
                // handler that is still null gives status -1.
                channelListenerStub4.initHandlerThread();

                if (channelListenerStub4.owner.handler == null) {
                    LogHelper.error("NearbyInterface", "proxyMsghandler is null");
                    acceptChannel = -1;
                } else {
                    acceptChannel = 0;
                }
                // Closing the session is queued on the owner's handler instead of running on the
                // Binder thread. Handler.post returns false when the handler's looper is exiting,
                // and that case becomes status -1.
                boolean g = acceptChannel == 0 ? channelListenerStub4.owner.handler.post(new CloseSessionTask(channelListenerStub4, readLong4)) : false;
                // Both a missing handler and a refused post end as -1, and successful queueing
                // ends as 0. The close itself finishes later, and its outcome is not part of the
                // reply.
                if (acceptChannel != 0) {
                    acceptChannel = -1;
                } else if (!g) {
                    LogHelper.error("NearbyInterface", "onMessageReceived: post runnable failed");
                    acceptChannel = -1;
                }
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 5:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong5 = parcel.readLong();
                // createByteArray gives null when the sender wrote a null array, and that null is
                // passed on unchanged.
                byte[] createByteArray = parcel.createByteArray();
                ChannelListenerStub2 channelListenerStub5 = (ChannelListenerStub2) this;

                HashMap hashMap = channelListenerStub5.sessions;
                // A channel recorded in sessions with the value 8 is handled synchronously on the
                // Binder thread, and the SessionImpl result becomes the reply. Any other value, or
                // no entry at all, takes the queued path below.
                if (hashMap.get(Long.valueOf(readLong5)) != null && ((Integer) channelListenerStub5.sessions.get(Long.valueOf(readLong5))).intValue() == 8) {

                    SessionImpl sessionImpl = SessionManager2
                            .getInstance().getSession(readLong5);

                    // A sessions entry whose id has no SessionImpl in the manager gives -1.
                    if (sessionImpl == null) {
                        LogHelper.error("NearbyInterface", "onMessageReceived: no session for channelId=" + readLong5);
                        acceptChannel = -1;
                    } else {
                        // The reply here carries the session's own return value, unlike the queued
                        // path, which can only report whether posting worked.
                        acceptChannel = sessionImpl.onMessageReceived(createByteArray);
                    }
                } else {
                    // The queued path mirrors code 4: prepare the handler thread, then post a
                    // MessageReceivedTask that carries the id and the payload.
                    channelListenerStub5.initHandlerThread();

                    if (channelListenerStub5.owner.handler == null) {
                        LogHelper.error("NearbyInterface", "proxyMsghandler is null");
                        acceptChannel = -1;
                    } else {
                        acceptChannel = 0;
                    }
                    // The task keeps references to this listener and to the byte array, so the
                    // payload outlives this transaction until the handler runs the task.
                    boolean g2 = acceptChannel == 0 ? channelListenerStub5.owner.handler.post(new MessageReceivedTask(channelListenerStub5, readLong5, createByteArray)) : false;
                    if (acceptChannel != 0) {
                        acceptChannel = -1;
                    } else if (!g2) {
                        LogHelper.error("NearbyInterface", "onMessageReceived: post runnable failed");
                        acceptChannel = -1;
                    }
                }
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 6:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                // Code 6 closes the sessions matched by a MagicLinkService built from this device
                // id with second argument 0; code 7 below does the same with argument 1.
                String deviceId = parcel.readString();
                LogHelper.info("NearbyInterface", "onDeviceOffline");
                SessionManager2.getInstance().closeSessions(new MagicLinkService(deviceId, 0));
                // Returns without writing anything to the reply parcel, so the caller receives
                // neither an exception header nor a status.
                return true;
            case 7:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                String deviceId2 = parcel.readString();
                LogHelper.info("NearbyInterface", "onGroupOffline");
                SessionManager2.getInstance().closeSessions(new MagicLinkService(deviceId2, 1));
                return true;
            case 8:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong6 = parcel.readLong();
                FileChannel createFromParcel3 = parcel.readInt() != 0 ? FileChannel.CREATOR.createFromParcel(parcel) : null;
                ChannelListenerStub2 channelListenerStub6 = (ChannelListenerStub2) this;
                LogHelper.info("NearbyInterface", "file channel opened: " + readLong6 + ", listener: " + ((Object) null));
                // Route 4 is fixed for file channels, whatever the parcelled FileChannel holds.
                acceptChannel = channelListenerStub6.acceptChannel(readLong6, createFromParcel3, 4);
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 9:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong7 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub7 = (ChannelListenerStub2) this;
                // Codes 9, 13 and 18 all read a channel id and delegate to the subclass's
                // closeSession, then reply 0 whatever closeSession does.
                channelListenerStub7.closeSession(readLong7);
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 10:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                String readString = parcel.readString();
                // The int read here selects sessions together with the string and is also logged.
                int readInt = parcel.readInt();
                ChannelListenerStub2 channelListenerStub8 = (ChannelListenerStub2) this;
                LogHelper.info("NearbyInterface", "onLinkShutdown: " + readInt);
                // The sessions to close are chosen by an ExecutorPool built from this listener,
                // the string and the int. As with codes 6 and 7, no reply is written.
                SessionManager2.getInstance().closeSessions(new ExecutorPool(channelListenerStub8, readString, readInt));
                return true;
            case 11:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                ChannelListenerStub2 channelListenerStub9 = (ChannelListenerStub2) this;
                LogHelper.info("NearbyInterface", "onChannelEvent :" + readString2);
                // A switch on a String compares with equals on the value, so the command read from
                // the parcel has to be non-null or this line throws NullPointerException.
                switch (readString2) {
                    case "closeSTChannelForSave":
                        LogHelper.info("NearbyInterface", "closeSTChannelForSave!");
                        // Closes the sessions selected by a CloseSuperTerminalTask built with
                        // argument 1.
                        SessionManager2.getInstance().closeSessions(new CloseSuperTerminalTask(channelListenerStub9, 1));
                        break;
                    case "onNstackxChannelError":
                    // Both error commands share the handling below, and their parameter string has
                    // the form channelId;errorCode.
                    case "openChannelFailed":
                        LogHelper.info("NearbyInterface", "openChannelFailed!");
                        DataBusClient dataBusClient = channelListenerStub9.owner;
                        // For example, "42;-3" splits into "42" and "-3", giving channel 42 and
                        // error code -3. "42" alone or "42;-3;x" has the wrong number of parts and
                        // is only logged.
                        String[] split = readString3.split(";");
                        if (split.length != 2) {
                            LogHelper.error("NearbyInterface", "onEventOpenChannelFailed: invalid param, param numbers=" + split.length);
                        } else {
                            try {
                                long parseLong = Long.parseLong(split[0]);
                                int parseInt = Integer.parseInt(split[1]);
                                LogHelper.error("NearbyInterface", "onEventOpenChannelFailed : " + parseLong + " errorCode : " + parseInt);
                                // The error code is stored on the owner first, so it is recorded
                                // even when no SessionImpl exists for that id.
                                dataBusClient.setErrCode(parseInt, parseLong);
                                SessionImpl sessionImpl2 = SessionManager2.getInstance().getSession(parseLong);
                                if (sessionImpl2 != null) {
                                    // Code -1000 marks the session as closed by the user instead
                                    // of storing an error. For "42;-1000", closedByUser becomes
                                    // true and errorCode keeps its earlier value.
                                    if (parseInt == -1000) {
                                        sessionImpl2.closedByUser = true;
                                    } else {
                                        sessionImpl2.errorCode = Integer.valueOf(parseInt);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // Either part failing to parse ends here, for example "abc;1", and
                                // nothing is stored for that request.
                                LogHelper.error("NearbyInterface", "onEventOpenChannelFailed, NumberFormatException: invalid param, param=".concat(String.valueOf(readString3)));
                            }
                        }
                        break;
                    default:
                        LogHelper.error("NearbyInterface", "onChannelEvent: command parse fail, command=".concat(String.valueOf(readString2)));
                        break;
                }
                // Every command, recognised or not, replies 0.
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 12:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong8 = parcel.readLong();
                SheerChannel createFromParcel4 = parcel.readInt() != 0 ? SheerChannel.CREATOR.createFromParcel(parcel) : null;
                ChannelListenerStub2 channelListenerStub10 = (ChannelListenerStub2) this;
                // The parcelled SheerChannel is registered with route 2 rather than accepted, and
                // the reply is fixed at -1.
                channelListenerStub10.registerChannel(readLong8, createFromParcel4, 2);
                acceptChannel = -1;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 13:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong9 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub11 = (ChannelListenerStub2) this;
                channelListenerStub11.closeSession(readLong9);
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 14:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong10 = parcel.readLong();
                // The payload arrives inline in the parcel for this code, unlike code 30, which
                // takes its payload from shared memory.
                byte[] createByteArray2 = parcel.createByteArray();
                SessionManager2 sessionManager = SessionManager2
                        .getInstance();
                // The manager's result is inverted for the caller: a nonzero return from
                // onDataAvailable replies 0 and a zero return replies -1. For example, a manager
                // result of 1 sends 0 back.
                acceptChannel = sessionManager.onDataAvailable(readLong10, createByteArray2);
                LogHelper.logDebug("NearbyInterface", "onSheerDataReceived ret: " + acceptChannel);
                if (acceptChannel != 0) {
                    acceptChannel = 0;
                } else {
                    acceptChannel = -1;
                }
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 15:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong11 = parcel.readLong();
                NstackxStubChannel createFromParcel5 = parcel.readInt() != 0 ? NstackxStubChannel.CREATOR.createFromParcel(parcel) : null;
                ChannelListenerStub2 channelListenerStub12 = (ChannelListenerStub2) this;
                LogHelper.info("NearbyInterface", "onNstackxChannelOpened: channelId=" + readLong11 + " channelInfo=" + createFromParcel5.toString());
                // With a listener set, the channel is accepted using routeType2 and the accept
                // result is returned. Without one, the channel is only registered under the same
                // route and the caller gets -1.
                if (channelListenerStub12.listener != null) {
                    acceptChannel = channelListenerStub12.acceptChannel(readLong11, createFromParcel5, createFromParcel5.routeType2);
                } else {
                    acceptChannel = -1;
                    channelListenerStub12.registerChannel(readLong11, createFromParcel5, createFromParcel5.routeType2);
                }
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 16:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong12 = parcel.readLong();
                // The transaction id and the send result are read in this order and forwarded as a
                // pair to the state-specific callback.
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                LogHelper.info("NearbyInterface", "onNstackxChannelMsgSendResult: channelId=" + readLong12 + " transId=" + readInt2);
                // Codes 16 and 17 share one pattern: an unknown id gives -1, a session that is not
                // alive gives 0 without any dispatch, and an alive session is routed by its
                // channelState.
                SessionImpl sessionImpl3 = SessionManager2.getInstance().getSession(readLong12);
                if (sessionImpl3 == null) {
                    LogHelper.error("NearbyInterface", "onNstackxChannelMsgSendResult: getSession fail, channelId=" + readLong12);
                    acceptChannel = -1;
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                } else if (!sessionImpl3.isAlive()) {
                    LogHelper.logDebug("NearbyInterface", LogFormat.describe(sessionImpl3, new StringBuilder("onNstackxChannelMsgSendResult: session not Alive")));
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                } else {
                    acceptChannel = 0;
                    // channelState decides which send-result callback receives the transaction id
                    // and the result. A value outside 1, 2, 8, 16, 32 and 64 is logged, and the
                    // reply is still 0.
                    switch (sessionImpl3.channelState) {
                        case 1:
                            sessionImpl3.onSendAudioResult(readInt2, readInt3);
                            break;
                        case 2:
                            sessionImpl3.onSendBytesResult(readInt2, readInt3);
                            break;
                        case 8:
                            sessionImpl3.onSendCommandResult(readInt2, readInt3);
                            break;
                        case 16:
                            sessionImpl3.onSendMessageResult(readInt2, readInt3);
                            break;
                        case 32:
                            sessionImpl3.onSendVideoResult(readInt2, readInt3);
                            break;
                        case 64:
                            sessionImpl3.onSendStreamResult(readInt2, readInt3);
                            break;
                        default:
                            LogHelper.error("NearbyInterface", "onNstackxChannelMsgSendResult: getFlags invaild, channelId=" + readLong12 + " flag=" + sessionImpl3.channelState);
                            break;
                    }
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                }
            case 17:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong13 = parcel.readLong();
                int readInt4 = parcel.readInt();
                // The received payload comes inline after the transaction id, which is only
                // logged.
                byte[] createByteArray3 = parcel.createByteArray();
                LogHelper.info("NearbyInterface", "onNstackxChannelMsgRecvResult: channelId=" + readLong13 + " transId=" + readInt4);
                SessionImpl sessionImpl4 = SessionManager2.getInstance().getSession(readLong13);
                if (sessionImpl4 == null) {
                    LogHelper.error("NearbyInterface", "onNstackxChannelMsgRecvResult: getSession fail, channelId=" + readLong13);
                    acceptChannel = -1;
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                } else if (!sessionImpl4.isAlive()) {
                    LogHelper.logDebug("NearbyInterface", LogFormat.describe(sessionImpl4, new StringBuilder("onNstackxChannelMsgRecvResult: session not Alive")));
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                } else {
                    acceptChannel = 0;
                    // The same state values pick the receive callback for the payload. Once the
                    // session is alive, the reply is 0 whatever the callback does.
                    switch (sessionImpl4.channelState) {
                        case 1:
                            sessionImpl4.onMessageReceived(createByteArray3);
                            break;
                        case 2:
                            sessionImpl4.onBytesReceived(createByteArray3);
                            break;
                        case 8:
                            sessionImpl4.onCommandReceived(createByteArray3);
                            break;
                        case 16:
                            sessionImpl4.onAudioReceived(createByteArray3);
                            break;
                        case 32:
                            sessionImpl4.onVideoReceived(createByteArray3);
                            break;
                        case 64:
                            sessionImpl4.onStreamReceived(createByteArray3);
                            break;
                        default:
                            LogHelper.error("NearbyInterface", "onNstackxChannelMsgRecvResult: getFlags invaild, channelId=" + readLong13 + " flag=" + sessionImpl4.channelState);
                            break;
                    }
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                }
            case 18:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong14 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub13 = (ChannelListenerStub2) this;
                channelListenerStub13.closeSession(readLong14);
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 19:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong15 = parcel.readLong();
                // Reading the flagged MLCharacteristic first leaves the parcel positioned at the
                // byte array that the sender wrote after it.
                MLCharacteristic createFromParcel6 = parcel.readInt() != 0 ? MLCharacteristic.CREATOR.createFromParcel(parcel) : null;
                byte[] createByteArray4 = parcel.createByteArray();
                SessionManager2 sessionManager2 = SessionManager2
                        .getInstance();
                SessionImpl session = sessionManager2.getSession(readLong15);
                // A session that is found is always closed through closeSession with true, after
                // logging whether the payload was empty or had no receiver; no data is delivered
                // to it.
                if (session == null) {
                    LogHelper.error("SessionManager", "onDataAvailable: no session for channelId=" + readLong15);
                } else {
                    if (createByteArray4 == null || createByteArray4.length == 0) {
                        LogHelper.error("SessionImpl", "onBytesReceivedExBle: empty data");
                    } else {
                        LogHelper.error("SessionImpl", LogFormat.describe(session, new StringBuilder("onBytesReceivedExBle: no listener")));
                    }
                    sessionManager2.closeSession(session, true);
                }
                LogHelper.logDebug("NearbyInterface", "onSheerDataReceivedExMLink ret: -1");
                // The reply is 0 on every path of this code.
                writeZeroResult(parcel2);
                return true;
            case 20:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                ChannelListenerStub2 channelListenerStub14 = (ChannelListenerStub2) this;
                String str = null;
                // TextUtils.isEmpty returns true for null, so with the null path used here file
                // stays null and no directory is created.
                final File file = TextUtils.isEmpty((CharSequence) null) ? null : new File((String) null);
                if (file != null && !file.exists()) {
                    LogHelper.error("NearbyInterface", "root path mkdir result: " + file.mkdir());
                }
                Context context = channelListenerStub14.application;
                // getExternalFilesDir can return null, for example when external storage is not
                // available, and that case also leaves z false.
                final File file2 = context.getExternalFilesDir("");
                boolean z = true;
                // Because the path checked is null, z ends up false whatever getExternalFilesDir
                // returned, and the canonical-path block below is skipped.
                if (file2 == null || TextUtils.isEmpty((CharSequence) null)) {
                    z = false;
                }
                if (z) {
                    try {
                        file2.getCanonicalPath();
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            throw null;
                        }
                    } catch (IOException e2) {
                        LogHelper.info("NearbyInterface", "get or set permission error: " + e2.getMessage());
                    }
                }
                // The same null check is true here, so str becomes "PRIVATE_DIR" and the
                // package-path branch is not entered.
                if (TextUtils.isEmpty((CharSequence) null)) {
                    str = "PRIVATE_DIR";
                    LogHelper.error("NearbyInterface", "context null or no path");
                } else {
                    try {
                        final String str2 = "/data/data/" + context.getPackageName() + "/files";
                        context.getPackageName();
                        if (!TextUtils.isEmpty(str2)) {
                            throw null;
                        }
                        final String str3 = "/data/data/" + context.getPackageName() + "/caches";
                        context.getPackageName();
                        if (!TextUtils.isEmpty(str3)) {
                            throw null;
                        }
                    } catch (NullPointerException unused) {
                        LogHelper.error("NearbyInterface", "check private failed");
                    }
                }
                parcel2.writeNoException();
                // The only reply value of code 20 is the string str, with no int status.
                parcel2.writeString(str);
                return true;
            case 21:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong16 = parcel.readLong();
                // A null array arrives as null, and the loop below treats it the same as an empty
                // one.
                String[] createStringArray = parcel.createStringArray();
                ChannelListenerStub2 channelListenerStub15 = (ChannelListenerStub2) this;
                // Cancelling files needs both a listener on this object and a session whose
                // channel is a FileChannel; otherwise nothing is cancelled, and 0 is still
                // replied.
                if (channelListenerStub15.listener != null) {
                    SessionImpl sessionImplOnFunctionTest = SessionManager2
                            .getInstance().getSession(readLong16);
                    if (sessionImplOnFunctionTest != null) {
                        Channel channel3 = sessionImplOnFunctionTest.channel;
                        if (!(channel3 instanceof FileChannel)) {
                            LogHelper.error("SessionImpl", "onReceiveFileFinished: channel is null");
                        } else {
                            FileChannel fileChannel = (FileChannel) channel3;
                            // A null or empty array cancels nothing; otherwise each name is passed
                            // to cancelFile in array order.
                            if (createStringArray != null && createStringArray.length > 0) {
                                for (String str4 : createStringArray) {
                                    LogHelper.info("FileChannel", "onReceiveFileFinished: " + str4);
                                    fileChannel.cancelFile(str4);
                                }
                            }
                        }
                    }
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 22:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong17 = parcel.readLong();
                int readInt5 = parcel.readInt();
                // Code 22 cancels the single file named by this string, under the same conditions
                // as code 21.
                String readString4 = parcel.readString();
                ChannelListenerStub2 channelListenerStub16 = (ChannelListenerStub2) this;
                if (channelListenerStub16.listener != null) {
                    SessionImpl sessionImplOnFunctionTest2 = SessionManager2
                            .getInstance().getSession(readLong17);
                    if (sessionImplOnFunctionTest2 != null) {
                        Channel channel4 = sessionImplOnFunctionTest2.channel;
                        if (!(channel4 instanceof FileChannel)) {
                            LogHelper.error("SessionImpl", "sendFile: channel is null");
                        } else {
                            ((FileChannel) channel4).cancelFile(readString4);
                        }
                    }
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 23:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong18 = parcel.readLong();
                long readLong19 = parcel.readLong();
                long readLong20 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub17 = (ChannelListenerStub2) this;
                // Codes 23, 26 to 29 and 32 to 34 read their arguments and look up the session
                // only when a listener is set. Codes 23 and 26 to 29 reply 0 whether or not a
                // session is found.
                if (channelListenerStub17.listener != null) {
                    SessionManager2.getInstance().getSession(readLong18);
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 24:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong21 = parcel.readLong();
                // The error int is read so that the parcel is consumed in order.
                int readInt6 = parcel.readInt();
                ChannelListenerStub2 channelListenerStub18 = (ChannelListenerStub2) this;
                if (channelListenerStub18.listener != null) {
                    SessionImpl session2 = SessionManager2.getInstance().getSession(readLong21);
                    if (session2 != null) {
                        // Logs the session with its stored errorCode, which code 11 sets when
                        // opening a channel fails.
                        Logger.log("HonorMagicLink", "onTransError" + session2 + " errCode=" + session2.errorCode);
                    }
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 25:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                // The request carries a channel id and a file name relative to the base directory.
                long readLong22 = parcel.readLong();
                String readString5 = parcel.readString();
                StringBuilder sb = new StringBuilder();
                // StringBuilder.append of a null Object appends the four characters "null", so
                // baseDir is the relative path "null", which is resolved against the process
                // working directory when made canonical.
                sb.append((Object) null);
                final File baseDir = new File(sb.toString());
                // The requested name is appended after a separator, so "a/b.txt" becomes the base
                // text followed by "/a/b.txt".
                sb.append(File.separator);
                sb.append(readString5);
                final String str5 = sb.toString();
                // Names that become canonical outside baseDir, such as "../x", are rejected, and
                // the caller then gets an empty string.
                if (!isInsideDirectory(baseDir, new File(str5))) {
                    LogHelper.error("NearbyInterface", "createFileWithUri: path outside of root dir");
                    parcel2.writeNoException();
                    parcel2.writeString("");
                    return true;
                }
                SessionImpl session3 = SessionManager2.getInstance().getSession(readLong22);
                // An unknown channel id also gets an empty string.
                if (session3 == null) {
                    parcel2.writeNoException();
                    parcel2.writeString("");
                    return true;
                }
                Channel channel = session3.channel;
                // Only sessions whose channel is a FileChannel or an NstackxStubChannel go on; any
                // other channel type replies with an empty string.
                if (!(channel instanceof FileChannel) && !(channel instanceof NstackxStubChannel)) {
                    LogHelper.error("SessionImpl", "createFileWithUri: channel is null");
                    parcel2.writeNoException();
                    parcel2.writeString("");
                    return true;
                }
                NstackxStubChannel nstackxStubChannel = (NstackxStubChannel) channel;
                LogHelper.info("NstackxStubChannel", "server path: ".concat(str5));
                final File file3 = new File(str5);
                // The application context is taken from the channel's stored context and is needed
                // both for building the Uri and for granting access to it.
                final Context applicationContext = nstackxStubChannel.context2.getApplicationContext();
                // The authority is the host package name with a fixed provider suffix; for
                // example, package "p" gives "p.dfile.fileprovider".
                final String authority = nstackxStubChannel.context2.getPackageName() + ".dfile.fileprovider";
                Uri uri = null;
                if (applicationContext == null) {
                    LogHelper.error("NearbyInterface", "empty context error");
                } else {
                    try {
                        // The provider class is optional, so it is looked up by reflection
                        Object invoke = Class.forName("com.hihonor.nearbysdk.provider.DFileProvider")
                                .getMethod("getUriForFile", Context.class, String.class, File.class)
                                .invoke((Object) null, applicationContext, authority, file3);
                        // A result that is not a Uri, including null, leaves uri null.
                        Uri uri2 = invoke instanceof Uri ? (Uri) invoke : null;
                        if (uri2 != null) {
                            uri = uri2;
                        }
                    } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e3) {
                        LogHelper.error("NearbyInterface", "get url error: " + e3.getMessage());
                        e3.printStackTrace();
                    }
                }
                String str6 = "";
                if (uri != null) {
                    str6 = String.valueOf(uri);
                    // Grants the fixed receiving package access to the Uri with flags 3, then
                    // records the Uri in the channel's extras under the requested name.
                    nstackxStubChannel.context2.getApplicationContext().grantUriPermission("com.hihonor.nearby", uri, 3);
                    nstackxStubChannel.extras.put(readString5, uri);
                    LogHelper.info("NstackxStubChannel", "create and grant: ".concat(str6));
                }
                parcel2.writeNoException();
                // The reply is the Uri's string form, or an empty string when no Uri was produced.
                parcel2.writeString(str6);
                return true;
            case 26:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong23 = parcel.readLong();
                long readLong24 = parcel.readLong();
                long readLong25 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub19 = (ChannelListenerStub2) this;
                if (channelListenerStub19.listener != null) {
                    SessionManager2.getInstance().getSession(readLong23);
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 27:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong26 = parcel.readLong();
                int readInt7 = parcel.readInt();
                String readString6 = parcel.readString();
                int readInt8 = parcel.readInt();
                ChannelListenerStub2 channelListenerStub20 = (ChannelListenerStub2) this;
                if (channelListenerStub20.listener != null) {
                    SessionManager2.getInstance().getSession(readLong26);
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 28:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong27 = parcel.readLong();
                int readInt9 = parcel.readInt();
                // The transaction code and the name list are read so that the parcel is consumed
                // in order; the reply is 0.
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                ChannelListenerStub2 channelListenerStub21 = (ChannelListenerStub2) this;
                if (channelListenerStub21.listener != null) {
                    SessionManager2.getInstance().getSession(readLong27);
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 29:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong28 = parcel.readLong();
                int readInt10 = parcel.readInt();
                ArrayList<String> createStringArrayList2 = parcel.createStringArrayList();
                int readInt11 = parcel.readInt();
                ChannelListenerStub2 channelListenerStub22 = (ChannelListenerStub2) this;
                if (channelListenerStub22.listener != null) {
                    SessionManager2.getInstance().getSession(readLong28);
                }
                acceptChannel = 0;
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 30:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong29 = parcel.readLong();
                // The parcel carries only the channel id and the transaction id; the payload
                // itself is fetched from the channel's SharedMemory below.
                final int readInt12 = parcel.readInt();
                final ChannelListenerStub2 channelListenerStub23 = (ChannelListenerStub2) this;
                LogHelper.info("NearbyInterface", "onStreamChannelMsgRecvResult: channelId=" + readLong29 + " transId=" + readInt12);
                SessionImpl sessionImpl5 = SessionManager2.getInstance().getSession(readLong29);
                // As in codes 16 and 17, an unknown id gives -1 and a session that is not alive
                // gives 0 without reading shared memory.
                if (sessionImpl5 == null) {
                    LogHelper.error("NearbyInterface", "onStreamChannelMsgRecvResult: getSession fail, channelId=" + readLong29);
                    acceptChannel = -1;
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                } else if (!sessionImpl5.isAlive()) {
                    LogHelper.logDebug("NearbyInterface", LogFormat.describe(sessionImpl5, new StringBuilder("onStreamChannelMsgRecvResult: session not Alive")));
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                } else {
                    // bArr and buffer start as null so that the dispatch and unmap steps after the
                    // try block have a value even when mapping fails.
                    byte[] bArr = null;
                    ByteBuffer buffer = null;
                    try {
                        Channel channel2 = sessionImpl5.channel;
                        SharedMemory sharedMemory = channel2.getSharedMemory();
                        if (sharedMemory == null) {
                            Log.e("SharedMemoryHelper", "readIndexDataList failed: sharedMemory is null");
                        } else {
                            // mapReadOnly throws ErrnoException when the region cannot be mapped;
                            // that exception is caught below.
                            buffer = sharedMemory.mapReadOnly();
                            // Little-endian order has to be set before getInt. The prefix bytes 05
                            // 00 00 00 read as 5 here, but as 83886080 in the default big-endian
                            // order.
                            buffer.order(ByteOrder.LITTLE_ENDIAN);
                        }
                        // A missing SharedMemory leaves buffer null, and that case replies -1
                        // before anything is dispatched.
                        if (buffer == null) {
                            LogHelper.error("NearbyInterface", "shm buffer is null");
                            acceptChannel = -1;
                            parcel2.writeNoException();
                            parcel2.writeInt(acceptChannel);
                            return true;
                        }
                        // The shared memory holds a length prefix followed by the payload
                        bArr = new byte[buffer.getInt()];
                        // Copies exactly the prefixed number of bytes that follow the 4-byte
                        // length. A length larger than what remains in the buffer throws
                        // BufferUnderflowException.
                        buffer.get(bArr);
                    } catch (ErrnoException e4) {
                        // After a mapping error bArr stays null, and execution carries on to
                        // dispatch that null payload.
                        Log.e("NearbyInterface", Logger3.sanitize("stream receive RemoteException: " + channelListenerStub23.deviceId + e4.getMessage()), e4);
                    }
                    // Only the states 16, 32 and 64 are routed here; any other state is logged and
                    // the reply is still 0.
                    int i3 = sessionImpl5.channelState;
                    if (i3 == 16) {
                        sessionImpl5.onAudioReceived(bArr);
                    } else if (i3 == 32) {
                        sessionImpl5.onVideoReceived(bArr);
                    } else if (i3 == 64) {
                        sessionImpl5.onStreamReceived(bArr);
                    } else {
                        LogHelper.error("NearbyInterface", "onStreamChannelMsgRecvResult: getFlags invaild, channelId=" + readLong29 + " flag=" + sessionImpl5.channelState);
                    }
                    // The mapping is released after the payload has been copied into bArr, so the
                    // callbacks only ever see the copy.
                    SharedMemory.unmap(buffer);
                    acceptChannel = 0;
                    parcel2.writeNoException();
                    parcel2.writeInt(acceptChannel);
                    return true;
                }
            case 31:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong30 = parcel.readLong();
                String readString7 = parcel.readString();
                LogHelper.info("NearbyInterface", "onNstackxChannelQoeEvent: channelId=" + readLong30);
                SessionImpl sessionImpl6 = SessionManager2.getInstance().getSession(readLong30);
                // An unknown id gives -1. A known id gives 0 whether or not the session has a
                // listener, and the event text is only logged.
                if (sessionImpl6 == null) {
                    LogHelper.error("NearbyInterface", "onNstackxChannelQoeEvent: getSession fail, channelId=" + readLong30);
                    acceptChannel = -1;
                } else {
                    acceptChannel = 0;
                    if (sessionImpl6.listener == null) {
                        LogHelper.error("SessionImpl", LogFormat.describe(sessionImpl6, new StringBuilder("onQoeEvent: no listener ")));
                    } else {
                        LogHelper.logDebug("SessionImpl", LogFormat.describe(sessionImpl6, new StringBuilder("onQoeEvent: qoeEvent=").append(readString7)));
                    }
                }
                parcel2.writeNoException();
                parcel2.writeInt(acceptChannel);
                return true;
            case 32:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong31 = parcel.readLong();
                int readInt13 = parcel.readInt();
                ChannelListenerStub2 channelListenerStub24 = (ChannelListenerStub2) this;
                if (channelListenerStub24.listener != null) {
                    SessionManager2.getInstance().getSession(readLong31);
                }
                // Codes 32 to 34 write only the no-exception header, with no status int after it.
                parcel2.writeNoException();
                return true;
            case 33:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong32 = parcel.readLong();
                int readInt14 = parcel.readInt();
                ChannelListenerStub2 channelListenerStub25 = (ChannelListenerStub2) this;
                if (channelListenerStub25.listener != null) {
                    SessionManager2.getInstance().getSession(readLong32);
                }
                parcel2.writeNoException();
                return true;
            case 34:
                parcel.enforceInterface("com.hihonor.hwddmp.servicebus.IChannelListener");
                long readLong33 = parcel.readLong();
                ChannelListenerStub2 channelListenerStub26 = (ChannelListenerStub2) this;
                if (channelListenerStub26.listener != null) {
                    SessionManager2.getInstance().getSession(readLong33);
                }
                parcel2.writeNoException();
                return true;
            case 1598968902:
                // Interface descriptor query
                parcel2.writeString("com.hihonor.hwddmp.servicebus.IChannelListener");
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before the prefix test. A path counts
     * as inside only when it lies strictly below base; base itself does not count.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended to the base so that sibling names with the same start are
            // not accepted. With base "/a/b", "/a/b/c" is inside, "/a/bc" is not, and "/a/b/../c"
            // becomes "/a/c" and is not.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be made canonical, it is treated as outside.
            return false;
        }
    }

    /**
     * Used by code 19 to write the no-exception header followed by status 0.
     */
    private void writeZeroResult(Parcel parcel2) {
        int i = 0;
        parcel2.writeNoException();
        parcel2.writeInt(i);
    }
}

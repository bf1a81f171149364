/*
 * Rebuilds objects from Android Parcels for many types, with the kind fixed at construction
 * picking the type: kinds 0 to 28 each map to one class, and any other value maps to Query. Each
 * case reads fields in exactly the order the matching writer wrote them, so moving one read shifts
 * every field after it. Optional values come after an int flag where 0 means null. Lists come
 * after a flag and then a count. newArray uses the same kind mapping to make arrays of the
 * matching class.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.util.Log;

import com.hihonor.hwddmp.servicebus.NstackxStubChannel;
import com.hihonor.hwddmp.servicebus.SessionAttribute;
import com.hihonor.hwddmp.servicebus.SheerChannel;
import com.hihonor.hwddmp.servicebus.StubChannel;
import com.hihonor.hwddmp.servicebus.StubMessage;
import com.hihonor.hwddmp.servicebus.TcpSession;
import com.hihonor.hwddmp.spe.ResourceInfo;
import com.hihonor.hwddmp.spe.SpeAbilityInfo;
import com.hihonor.hwddmp.spe.SpeServiceInfo;
import com.hihonor.hwddmp.trustengine.DeviceInfo;
import com.hihonor.magiclinksdk.magiclinksdk.MagicLinkData;
import com.hihonor.magiclinksdk.magiclinksdk.ReturnPair;
import com.hihonor.search.business.notification.BigPicMessage;
import com.hihonor.search.business.notification.Message;
import com.hihonor.search.business.notification.MessageContentDetail;
import com.hihonor.search.business.notification.MessageSubTitle;
import com.hihonor.search.business.notification.MessageTitle;
import com.hihonor.search.business.notification.NotificationMessageInfo;
import com.hihonor.search.business.notification.PushLinkInfo;
import com.hihonor.search.business.notification.RightSmallPicMessage;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.CpInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.DarkWordLinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData;
import com.hihonor.search.feature.mainpage.presentation.page.home.DeepLinkParam;
import com.hihonor.search.feature.privacyprotocol.area.ChgNoticeInfoList;
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSNoticeInfoBean;
import com.hihonor.search.feature.privacyprotocol.data.network.model.CpInfoList;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one class, so each Parcelable type needs its own instance holding the right
 * kind.
 */
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; the two switches must map each
     * kind to the same class.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Only one case runs per call, so the shared list variable is filled by at most one branch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Stays null unless a list flag is nonzero, so a null list and an empty list are kept
        // apart.
        ArrayList list = null;
        switch (kind) {
            // Although listed first, default is taken only when no numbered case matches, for
            // example kind 29 or -1.
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                long time = parcel.readLong();
                // With flag 0 the long is not read at all, so the next read starts at the
                // following field.
                Long optionalTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // BReqTrack has no presence flag and is read inline, so the writer must always
                // write it.
                BReqTrack track = BReqTrack.CREATOR.createFromParcel(parcel);
                TrackSearchWord trackSearchWord = parcel.readInt() == 0 ? null : TrackSearchWord.CREATOR.createFromParcel(parcel);
                // Any nonzero int becomes true, not only 1.
                boolean flag = parcel.readInt() != 0;
                return new Query(text, time, optionalTime, track, trackSearchWord, flag);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                return new BReqTrack(first, second, third);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // With flag 1 and count 2, two CpInfo records are read back to back; count 0 gives
                // an empty list, since the loop stops when index equals count.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    list = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        list.add(CpInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                return new CpInfoList(list);
            }
            case 26: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String text = parcel.readString();
                Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Long time = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                String second = parcel.readString();
                String third = parcel.readString();
                // The fully qualified name picks the network-model ChgNoticeInfoList, which is
                // read in the same order as the area class in case 24.
                return new com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList(firstNumber, text, secondNumber, time, second, third);
            }
            case 25: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Long time = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // The strings are read as one array list after the two optional fields, so they
                // must be written last.
                ArrayList<String> values = parcel.createStringArrayList();
                return new AMSNoticeInfoBean(number, time, values);
            }
            case 24: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String text = parcel.readString();
                Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Long time = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                String second = parcel.readString();
                String third = parcel.readString();
                // Same field order as case 26, so both classes must write identically for these
                // reads to line up.
                return new ChgNoticeInfoList(firstNumber, text, secondNumber, time, second, third);
            }
            case 23: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                return new DeepLinkParam(first, second, third);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                // Same flag-then-count list layout as case 27, with DarkWordLinkInfo records.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    list = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        list.add(DarkWordLinkInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                return new HistorySourceData(first, second, list);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int firstNumber = parcel.readInt();
                int secondNumber = parcel.readInt();
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                // The nested SearchDarkWord is read inline by its own CREATOR, consuming its
                // fields before the six strings that follow.
                SearchDarkWord searchDarkWord = parcel.readInt() == 0 ? null : SearchDarkWord.CREATOR.createFromParcel(parcel);
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                String seventh = parcel.readString();
                String eighth = parcel.readString();
                String ninth = parcel.readString();
                return new TrackSearchWord(firstNumber, secondNumber, first, second, third, searchDarkWord, fourth, fifth, sixth, seventh, eighth, ninth);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                int number = parcel.readInt();
                return new Image(first, second, third, number);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Nested objects are read in place, so each nested CREATOR must consume exactly
                // what its writer wrote, or every later field here is misread.
                MessageTitle messageTitle = parcel.readInt() == 0 ? null : MessageTitle.CREATOR.createFromParcel(parcel);
                MessageContentDetail messageContentDetail = parcel.readInt() == 0 ? null : MessageContentDetail.CREATOR.createFromParcel(parcel);
                String text = parcel.readString();
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    list = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        list.add(PushLinkInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                return new RightSmallPicMessage(messageTitle, messageContentDetail, text, list);
            }
            case 18: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer thirdNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer fourthNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                String seventh = parcel.readString();
                Integer fifthNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // Five optional ints, each with its own presence flag, are spread among seven
                // strings; the writer must use the same order.
                return new PushLinkInfo(firstNumber, first, second, third, secondNumber, thirdNumber, fourthNumber, fourth, fifth, sixth, seventh, fifthNumber);
            }
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String third = parcel.readString();
                String fourth = parcel.readString();
                // Message, RightSmallPicMessage and BigPicMessage each read their own nested
                // titles and PushLinkInfo lists, so one record can span many reads.
                Message message = parcel.readInt() == 0 ? null : Message.CREATOR.createFromParcel(parcel);
                RightSmallPicMessage rightSmallPicMessage = parcel.readInt() == 0 ? null : RightSmallPicMessage.CREATOR.createFromParcel(parcel);
                BigPicMessage bigPicMessage = parcel.readInt() == 0 ? null : BigPicMessage.CREATOR.createFromParcel(parcel);
                Long firstTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Long secondTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new NotificationMessageInfo(first, second, firstNumber, third, fourth, message, rightSmallPicMessage, bigPicMessage, firstTime, secondTime, secondNumber);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                // Cases 16, 15 and 14 read a single string each.
                return new MessageTitle(text);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                return new MessageSubTitle(text);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                return new MessageContentDetail(text);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Like case 12, but with an extra optional subtitle between title and content
                // detail.
                MessageTitle messageTitle = parcel.readInt() == 0 ? null : MessageTitle.CREATOR.createFromParcel(parcel);
                MessageSubTitle messageSubTitle = parcel.readInt() == 0 ? null : MessageSubTitle.CREATOR.createFromParcel(parcel);
                MessageContentDetail messageContentDetail = parcel.readInt() == 0 ? null : MessageContentDetail.CREATOR.createFromParcel(parcel);
                String text = parcel.readString();
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    list = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        list.add(PushLinkInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                return new Message(messageTitle, messageSubTitle, messageContentDetail, text, list);
            }
            case 12: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                MessageTitle messageTitle = parcel.readInt() == 0 ? null : MessageTitle.CREATOR.createFromParcel(parcel);
                MessageContentDetail messageContentDetail = parcel.readInt() == 0 ? null : MessageContentDetail.CREATOR.createFromParcel(parcel);
                String text = parcel.readString();
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    list = new ArrayList(count);
                    for (int index = 0; index != count; index++) {
                        list.add(PushLinkInfo.CREATOR.createFromParcel(parcel));
                    }
                }
                return new BigPicMessage(messageTitle, messageContentDetail, text, list);
            }
            case 11: {
                // Cases 11 down to 5, and case 1, do not check the parcel for null, so a null
                // parcel fails on its first read.
                ReturnPair returnPair = new ReturnPair();
                returnPair.code = parcel.readInt();
                // The byte array is read as a length-prefixed array and becomes a new array.
                returnPair.data = parcel.createByteArray();
                return returnPair;
            }
            case 10: {
                MagicLinkData magicLinkData = new MagicLinkData();
                magicLinkData.type = parcel.readInt();
                magicLinkData.subType = parcel.readInt();
                magicLinkData.data = parcel.createByteArray();
                return magicLinkData;
            }
            case 9: {
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.deviceId = parcel.readString();
                deviceInfo.deviceName = parcel.readString();
                deviceInfo.deviceType = parcel.readString();
                return deviceInfo;
            }
            case 8: {
                SpeServiceInfo speServiceInfo = new SpeServiceInfo();
                speServiceInfo.deviceId = parcel.readString();
                speServiceInfo.deviceName = parcel.readString();
                speServiceInfo.serviceMode = parcel.readString();
                speServiceInfo.splitSubServiceId = parcel.readString();
                speServiceInfo.subServiceId = parcel.readString();
                // SpeServiceInfo stores currentDevice as an int, while SpeAbilityInfo in case 7
                // reads it as a single byte.
                speServiceInfo.currentDevice = parcel.readInt() != 0;
                return speServiceInfo;
            }
            case 7: {
                SpeAbilityInfo speAbilityInfo = new SpeAbilityInfo();
                speAbilityInfo.deviceId = parcel.readString();
                speAbilityInfo.deviceName = parcel.readString();
                speAbilityInfo.deviceType = parcel.readString();
                speAbilityInfo.interfaceName = parcel.readString();
                speAbilityInfo.methodId = parcel.readString();
                speAbilityInfo.serviceMode = parcel.readString();
                // Read as a byte here, so the writer must use writeByte to keep the later reusable
                // string aligned.
                speAbilityInfo.currentDevice = parcel.readByte() != 0;
                speAbilityInfo.reusable = parcel.readString();
                return speAbilityInfo;
            }
            case 6: {
                ResourceInfo resourceInfo = new ResourceInfo();
                resourceInfo.subServiceId = parcel.readString();
                resourceInfo.completeSubServiceId = parcel.readString();
                resourceInfo.identity = parcel.readString();
                resourceInfo.paramName = parcel.readString();
                return resourceInfo;
            }
            case 5: {
                TcpSession tcpSession = new TcpSession();
                // pfd stays null when the flag is 0 or when reading or duplicating the descriptor
                // fails.
                tcpSession.pfd = null;
                try {
                    if (parcel.readInt() != 0) {
                        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                        try {
                            // Duplicating gives a separate descriptor, so the one read from the
                            // parcel can be closed right after.
                            tcpSession.pfd = parcelFileDescriptor.dup();
                        } catch (IllegalStateException | IOException e) {
                            // The received descriptor is closed before rethrowing, so a failed dup
                            // does not leave it open.
                            parcelFileDescriptor.close();
                            throw e;
                        }
                        Log.i("TcpSession", "dupfd=" + tcpSession.pfd.getFd() + ", closing readfd=" + parcelFileDescriptor.getFd());
                        parcelFileDescriptor.close();
                        // acquireFd runs only after a dup succeeded and the original was closed.
                        tcpSession.acquireFd();
                    }
                } catch (IllegalStateException | IOException e) {
                    // A descriptor failure is only logged; the remaining fields are still read, so
                    // the session comes back without a pfd.
                    Log.e("TcpSession", "read or dup pfd failed");
                }
                tcpSession.busName = parcel.readString();
                tcpSession.busVersion = parcel.readString();
                tcpSession.groupId = parcel.readString();
                tcpSession.sessionFlags = parcel.readInt();
                tcpSession.sessionKey = parcel.createByteArray();
                tcpSession.encrypted = parcel.readInt() != 0;
                tcpSession.routeType = parcel.readInt();
                tcpSession.priority = parcel.readInt();
                tcpSession.channelId = parcel.readInt();
                return tcpSession;
            }
            case 4: {
                StubMessage stubMessage = new StubMessage();
                // Cases 4, 3, 2 and 0 return an object with default fields for a null parcel
                // instead of failing.
                if (parcel == null) return stubMessage;
                byte[] byArray = parcel.createByteArray();
                stubMessage.data = byArray;
                // The message covers the whole array from offset 0; with a null array, length
                // keeps its default.
                stubMessage.offset = 0;
                if (byArray != null) {
                    stubMessage.length = byArray.length;
                }
                stubMessage.timestamp = parcel.readLong();
                stubMessage.msgType = parcel.readInt();
                stubMessage.extraData = parcel.createByteArray();
                return stubMessage;
            }
            case 3: {
                // Read in the order StubChannel.writeToParcel writes: channelId, ready, sessionKey,
                // channelProp, connected, status.
                StubChannel stubChannel = new StubChannel();
                // On a null parcel the channel is neither filled nor marked open.
                if (parcel == null) return stubChannel;
                stubChannel.channelId = parcel.readLong();
                // All six fields are read into locals first, so the whole record is consumed even
                // when the session key is null.
                boolean enabled = parcel.readInt() != 0;
                byte[] byArray = parcel.createByteArray();
                String busName = parcel.readString();
                boolean isBrcChannel = parcel.readInt() != 0;
                int channelFeatures = parcel.readInt();
                stubChannel.ready = enabled;
                // A null key is only logged and sessionKey is left unassigned; the other fields
                // are still set.
                if (byArray == null) {
                    LogHelper.error("Channel", "setSessionKey null");
                } else {
                    // Stores a separate copy of the key bytes.
                    byte[] keyCopy = new byte[byArray.length];
                    stubChannel.sessionKey = keyCopy;
                    System.arraycopy(byArray, 0, keyCopy, 0, byArray.length);
                }
                stubChannel.channelProp = busName;
                // This runs after channelProp is set; the channel is then marked open (opened), as
                // a channel handed over by the service arrives open (NstackxStubChannel's unpack
                // sets the same flag).
                stubChannel.unpackChannelProp();
                stubChannel.opened.set(true);
                stubChannel.connected = isBrcChannel;
                stubChannel.status = channelFeatures;
                return stubChannel;
            }
            case 2: {
                SheerChannel sheerChannel = new SheerChannel();
                if (parcel == null) return sheerChannel;
                sheerChannel.channelId = parcel.readLong();
                sheerChannel.busName = parcel.readString();
                sheerChannel.myBusName = parcel.readString();
                sheerChannel.busVersion = parcel.readString();
                sheerChannel.groupId = parcel.readString();
                // SheerChannel is also marked open on arrival, like StubChannel and
                // NstackxStubChannel.
                sheerChannel.opened.set(true);
                return sheerChannel;
            }
            case 1: {
                SessionAttribute sessionAttribute = new SessionAttribute();
                // Fields are reset to known values before reading.
                sessionAttribute.enabled = false;
                sessionAttribute.priority = 0;
                sessionAttribute.timeout = 0;
                sessionAttribute.retryCount = 0;
                sessionAttribute.mode = 0;
                sessionAttribute.secure = false;
                sessionAttribute.token = "";
                sessionAttribute.version = parcel.readInt();
                int size = parcel.readInt();
                sessionAttribute.attributes = new ConcurrentHashMap<>();
                // Entries are read only for sizes 1 to 63; for example, size 3 reads three key and
                // int-array pairs, while 0 or 64 reads none.
                if (size > 0 && size < 64) {
                    LogHelper.info("SessionAttribute", CommonUtils.concatInt("SessionAttribute: size = ", size));
                    for (int entry = 0; entry < size; entry++) {
                        int key = parcel.readInt();
                        int[] values = parcel.createIntArray();
                        // A key whose int array is null is skipped and left out of the map.
                        if (values != null) {
                            // Each int is boxed so the map holds Integer arrays.
                            Integer[] listIntegers = new Integer[values.length];
                            for (int index = 0; index < values.length; index++) {
                                listIntegers[index] = values[index];
                            }
                            // A repeated key replaces the earlier entry.
                            sessionAttribute.attributes.put(key, listIntegers);
                        }
                    }
                }
                sessionAttribute.enabled = parcel.readInt() != 0;
                sessionAttribute.priority = parcel.readInt();
                sessionAttribute.timeout = parcel.readInt();
                sessionAttribute.retryCount = parcel.readInt();
                sessionAttribute.mode = parcel.readInt();
                sessionAttribute.token = parcel.readString();
                sessionAttribute.secure = parcel.readBoolean();
                // The file descriptor is read and closed at once, so it is taken off the parcel
                // without being kept open.
                ParcelFileDescriptor skippedFd = parcel.readFileDescriptor();
                if (skippedFd != null) {
                    try {
                        skippedFd.close();
                    } catch (IOException e) {
                        // A failed close is only logged; the attribute is still returned.
                        LogHelper.error("SessionAttribute", "close pfd failed");
                    }
                }
                return sessionAttribute;
            }
            case 0: {
                NstackxStubChannel nstackxStubChannel = new NstackxStubChannel();
                if (parcel == null) return nstackxStubChannel;
                nstackxStubChannel.channelId = parcel.readLong();
                nstackxStubChannel.sessionId = parcel.readInt();
                nstackxStubChannel.serverSide = parcel.readInt() != 0;
                nstackxStubChannel.sessionKey = parcel.createByteArray();
                nstackxStubChannel.channelProp2 = parcel.readString();
                nstackxStubChannel.reserved = parcel.readInt();
                // The channel properties are unpacked before shmSize is checked, so the check sees
                // whatever that call sets.
                nstackxStubChannel.unpackChannelProp();
                // The shared-memory descriptor is read only when shmSize is positive; otherwise
                // nothing more is read.
                if (nstackxStubChannel.shmSize <= 0L) return nstackxStubChannel;
                ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                // With no descriptor the channel is returned without fd or shared memory.
                if (parcelFileDescriptor == null) return nstackxStubChannel;
                try {
                    ParcelFileDescriptor parcelFileDescriptor2;
                    try {
                        // The duplicate is kept and the received descriptor is closed, on both
                        // success and failure.
                        parcelFileDescriptor2 = parcelFileDescriptor.dup();
                    } catch (IllegalStateException | IOException e) {
                        parcelFileDescriptor.close();
                        throw e;
                    }
                    parcelFileDescriptor.close();
                    // Only the integer descriptor number of the duplicate is stored in fd.
                    nstackxStubChannel.fd = parcelFileDescriptor2.getFd();
                    // SharedMemory.fromFileDescriptor is available only from API 33 (TIRAMISU), so
                    // on older devices only fd is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        nstackxStubChannel.sharedMemory = SharedMemory.fromFileDescriptor(parcelFileDescriptor2);
                    }
                } catch (IllegalStateException | IOException e) {
                    // Failures are only logged, and the channel is returned with the fields read
                    // so far.
                    LogHelper.error("NstackxStubChannel", "read or dup pfd failed");
                }
                return nstackxStubChannel;
            }
        }
    }

    /**
     * Returns an empty typed array of the given size for the class tied to kind, so arrays made by
     * the platform have the right element type.
     */
    @Override
    public final Object[] newArray(int size) {
        int kind = this.kind;
        switch (kind) {
            default: {
                // Unknown kinds break out to the Query array below, matching the default case in
                // createFromParcel.
                break;
            }
            case 28: {
                return new BReqTrack[size];
            }
            case 27: {
                return new CpInfoList[size];
            }
            case 26: {
                return new com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList[size];
            }
            case 25: {
                return new AMSNoticeInfoBean[size];
            }
            case 24: {
                return new ChgNoticeInfoList[size];
            }
            case 23: {
                return new DeepLinkParam[size];
            }
            case 22: {
                return new HistorySourceData[size];
            }
            case 21: {
                return new TrackSearchWord[size];
            }
            case 20: {
                return new Image[size];
            }
            case 19: {
                return new RightSmallPicMessage[size];
            }
            case 18: {
                return new PushLinkInfo[size];
            }
            case 17: {
                return new NotificationMessageInfo[size];
            }
            case 16: {
                return new MessageTitle[size];
            }
            case 15: {
                return new MessageSubTitle[size];
            }
            case 14: {
                return new MessageContentDetail[size];
            }
            case 13: {
                return new Message[size];
            }
            case 12: {
                return new BigPicMessage[size];
            }
            case 11: {
                return new ReturnPair[size];
            }
            case 10: {
                return new MagicLinkData[size];
            }
            case 9: {
                return new DeviceInfo[size];
            }
            case 8: {
                return new SpeServiceInfo[size];
            }
            case 7: {
                return new SpeAbilityInfo[size];
            }
            case 6: {
                return new ResourceInfo[size];
            }
            case 5: {
                return new TcpSession[size];
            }
            case 4: {
                return new StubMessage[size];
            }
            case 3: {
                return new StubChannel[size];
            }
            case 2: {
                return new SheerChannel[size];
            }
            case 1: {
                return new SessionAttribute[size];
            }
            case 0: {
                return new NstackxStubChannel[size];
            }
        }
        return new Query[size];
    }
}

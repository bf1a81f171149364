/*
 * A Parcelable.Creator that rebuilds one of 25 record types from a Parcel, chosen by the kind
 * field: createFromParcel and newArray switch on the same values (0, 1 and 3 to 25), and any other
 * value, 2 included, makes both throw IllegalArgumentException. A Parcel carries no field names,
 * so each case reads its values strictly in the order they were written, and every read moves the
 * shared read position. Enum-valued fields arrive as ints and are turned into constants either by
 * index into a values() array or a CommonUtils.copySequence array, or by matching a DeviceType
 * code. The class is abstract, so it is used through a subclass instance whose kind has been set.
 */
package unnamed;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.cloudservice.honorid.usecase.GetUserInfoUseCase$RequestValues;
import com.hihonor.cloudservice.honorid.usecase.ReadHnAccountUseCase$RequestValues;
import com.hihonor.hmf.orb.aidl.communicate.DataBuffer;
import com.hihonor.hmf.orb.aidl.impl.GetServiceRequest;
import com.hihonor.hmf.services.ui.internal.ReferenceTypeImpl;
import com.hihonor.hwddmp.deviceinfo.BasicInfo;
import com.hihonor.hwddmp.deviceinfo.ConnectAttribute;
import com.hihonor.hwddmp.deviceinfo.ConnectInformation;
import com.hihonor.hwddmp.deviceinfo.ConnectResult;
import com.hihonor.hwddmp.deviceinfo.DeviceConnectInfo;
import com.hihonor.hwddmp.deviceinfo.DeviceFilter;
import com.hihonor.hwddmp.deviceinfo.DeviceInfoExternal;
import com.hihonor.hwddmp.deviceinfo.DeviceInfoExternalList;
import com.hihonor.hwddmp.deviceinfo.DeviceInfoForWakeUp;
import com.hihonor.hwddmp.deviceinfo.DeviceInfoST;
import com.hihonor.hwddmp.deviceinfo.DeviceInfoType;
import com.hihonor.hwddmp.deviceinfo.NodeBasicInfo;
import com.hihonor.hwddmp.deviceinfo.NodeBasicInfoList;
import com.hihonor.hwddmp.deviceinfo.Peripheral;
import com.hihonor.hwddmp.deviceinfo.PeripheralList;
import com.hihonor.hwddmp.discover.CommonDeviceInfo;
import com.hihonor.hwddmp.discover.ConnectAddr;
import com.hihonor.hwddmp.discover.ConnectInfo;
import com.hihonor.hwddmp.discover.DeviceInfo;
import com.hihonor.hwddmp.discover.PublishInfo;
import com.hihonor.hwddmp.discover.SubscribeInfo;
import com.hihonor.hwddmp.discover.device.ManuDeviceInfo;
import com.hihonor.hwddmp.servicebus.DirectChannel;
import com.hihonor.hwddmp.servicebus.FileChannel;
import com.hihonor.hwddmp.servicebus.MLCharacteristic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// DeviceParcelCreatorLibraryCopies.java: kinds 0, 1 and 3-25 of DeviceParcelCreator (same package) moved here
// unchanged, kept out of the build (build-excludes.txt). Nothing in the app creates these kinds: their types
// (the account use-case requests, the hmf service request and reference types, the hwddmp device-info and
// discovery records, ManuDeviceInfo) are library internals that no file of the app reads or builds; the tree
// creates DeviceParcelCreator only as the CREATOR of DataBuffer (2), ManuDeviceInfo (26),
// DirectChannel (27) and FileChannel (28).
abstract class DeviceParcelCreatorLibraryCopies implements Parcelable.Creator {
    /**
     * Read anew on every call of both methods, so the creator's output type follows its current
     * value; it must be set before the creator is used.
     */
    public int kind;

    /**
     * Builds one record starting at the parcel's current read position and leaves the position
     * just past the last field the chosen case reads, so the next read by the caller starts at the
     * following value.
     */
    public final Object createFromParcel(Parcel parcel) {
        // Declared here because switch cases share one scope; orDefault is only used by kind 7 and
        // flag only by kind 25.
        int orDefault;
        boolean flag = false;
        switch (this.kind) {
            case 0:
                GetUserInfoUseCase$RequestValues getUserInfoUseCase$RequestValues = new GetUserInfoUseCase$RequestValues();
                // Kind 0 reads a single string into b.
                getUserInfoUseCase$RequestValues.b = parcel.readString();
                return getUserInfoUseCase$RequestValues;
            case 1:
                ReadHnAccountUseCase$RequestValues readHnAccountUseCase$RequestValues = new ReadHnAccountUseCase$RequestValues();
                boolean accountFlag = true;
                // Any byte other than 1 gives false; for example 0 or 2 both leave b false.
                if (parcel.readByte() != 1) {
                    accountFlag = false;
                }
                readHnAccountUseCase$RequestValues.b = accountFlag;
                return readHnAccountUseCase$RequestValues;
            case 3:
                GetServiceRequest getServiceRequest = new GetServiceRequest();
                // The Intent class loader is used to resolve the nested Parcelable, and
                // readParcelable yields null if a null was written.
                getServiceRequest.a = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                return getServiceRequest;
            case 4:
                ReferenceTypeImpl referenceTypeImpl = new ReferenceTypeImpl();
                referenceTypeImpl.a = parcel.readLong();
                return referenceTypeImpl;
            case 5:
                BasicInfo basicInfo = new BasicInfo();
                basicInfo.a = parcel.readString();
                basicInfo.b = parcel.readString();
                // The third field is read as a single byte, not an int, so the writer must have
                // written exactly one byte there.
                basicInfo.c = parcel.readByte();
                return basicInfo;
            case 6:
                ConnectAttribute connectAttribute = new ConnectAttribute();
                connectAttribute.a = parcel.readInt();
                return connectAttribute;
            case 7:
                ConnectInformation connectInformation = new ConnectInformation();
                // The int is an index into the array CommonUtils.copySequence(4) returns; an index
                // at or past its length falls back to the value 4, so with a three-entry array an
                // index of 5 gives 4.
                int typeIndex = parcel.readInt();
                if (typeIndex < CommonUtils.copySequence(4).length) {
                    orDefault = CommonUtils.copySequence(4)[typeIndex];
                } else {
                    orDefault = 4;
                }
                connectInformation.a = orDefault;
                // The three strings follow the index in this order, filling b, c and d.
                connectInformation.b = parcel.readString();
                connectInformation.c = parcel.readString();
                connectInformation.d = parcel.readString();
                return connectInformation;
            case 8:
                ConnectResult connectResult = new ConnectResult();
                connectResult.b = null;
                connectResult.a = parcel.readString();
                // A fresh list is filled by readTypedList, so b never keeps entries from an
                // earlier object.
                ArrayList connectInfos = new ArrayList();
                connectResult.b = connectInfos;
                // Each element is rebuilt through DeviceConnectInfo.CREATOR, so the elements must
                // have been written in that type's layout or every later read is shifted.
                parcel.readTypedList(connectInfos, DeviceConnectInfo.CREATOR);
                return connectResult;
            case 9:
                DeviceConnectInfo deviceConnectInfo = new DeviceConnectInfo();
                // The six values alternate types in the order int, string, string, string, int,
                // string, and the reads must keep that order.
                deviceConnectInfo.a = parcel.readInt();
                deviceConnectInfo.b = parcel.readString();
                deviceConnectInfo.c = parcel.readString();
                deviceConnectInfo.d = parcel.readString();
                deviceConnectInfo.e = parcel.readInt();
                deviceConnectInfo.f = parcel.readString();
                return deviceConnectInfo;
            case 10:
                DeviceFilter deviceFilter = new DeviceFilter();
                // Length prefix written before the byte array; it sizes the destination.
                int filterLength = parcel.readInt();
                // The length is checked against the bytes still unread before any allocation, so a
                // value such as 2147483647 with only 100 bytes left throws BadParcelableException
                // instead of allocating a huge array; a negative length throws the same way.
                if (filterLength < 0 || filterLength > parcel.dataAvail()) {
                    throw new BadParcelableException("invalid filter length: " + filterLength);
                }
                byte[] filterBytes = new byte[filterLength];
                deviceFilter.a = filterBytes;
                // readByteArray reads its own length prefix and fails unless it equals the array's
                // length, so the stream holds the length twice.
                parcel.readByteArray(filterBytes);
                return deviceFilter;
            case 11:
                DeviceInfoExternal deviceInfoExternal = new DeviceInfoExternal();
                // Four strings are read into locals first and then assigned to a, b, c and d in
                // the same order.
                String valueA = parcel.readString();
                String valueB = parcel.readString();
                String valueC = parcel.readString();
                String valueD = parcel.readString();
                deviceInfoExternal.a = valueA;
                deviceInfoExternal.b = valueB;
                deviceInfoExternal.c = valueC;
                deviceInfoExternal.d = valueD;
                return deviceInfoExternal;
            case 12:
                DeviceInfoExternalList deviceInfoExternalList = new DeviceInfoExternalList();
                ArrayList externals = new ArrayList();
                deviceInfoExternalList.a = externals;
                // Elements are rebuilt through DeviceInfoExternal.CREATOR and appended to the new
                // list.
                parcel.readTypedList(externals, DeviceInfoExternal.CREATOR);
                return deviceInfoExternalList;
            case 13:
                DeviceInfoForWakeUp deviceInfoForWakeUp = new DeviceInfoForWakeUp();
                deviceInfoForWakeUp.a = parcel.readString();
                deviceInfoForWakeUp.b = parcel.readString();
                deviceInfoForWakeUp.c = parcel.readString();
                return deviceInfoForWakeUp;
            case 14:
                DeviceInfoST deviceInfoST = new DeviceInfoST();
                deviceInfoST.a = parcel.readString();
                deviceInfoST.b = parcel.readInt();
                return deviceInfoST;
            case 15:
                // The int is taken as a position in DeviceInfoType.values(), so the writer must
                // have stored that position.
                return DeviceInfoType.values()[parcel.readInt()];
            case 16:
                NodeBasicInfo nodeBasicInfo = new NodeBasicInfo();
                // With a null parcel an empty record is returned and nothing is read.
                if (parcel != null) {
                    nodeBasicInfo.a = parcel.readString();
                    int nodeTypeValue = parcel.readInt();
                    // A value of -1 means no type was written, leaving b null.
                    if (nodeTypeValue != -1) {
                        // Only the low 8 bits are compared with each DeviceType code; for example
                        // 258 becomes byte 2, and 255 becomes byte -1.
                        byte nodeTypeCode = (byte) (nodeTypeValue & 255);
                        DeviceType nodeType = null;
                        for (DeviceType candidate : DeviceType.values()) {
                            if (candidate.code == nodeTypeCode) {
                                nodeType = candidate;
                                break;
                            }
                        }
                        // If no DeviceType code matches, b stays null while the string after it is
                        // still read, keeping the position aligned.
                        nodeBasicInfo.b = nodeType;
                    }
                    nodeBasicInfo.c = parcel.readString();
                }
                return nodeBasicInfo;
            case 17:
                NodeBasicInfoList nodeBasicInfoList = new NodeBasicInfoList();
                ArrayList nodes = new ArrayList();
                nodeBasicInfoList.a = nodes;
                parcel.readTypedList(nodes, NodeBasicInfo.CREATOR);
                return nodeBasicInfoList;
            case 18:
                Peripheral peripheral = new Peripheral();
                // The list is attached before any read, so e is non-null even when the stored list
                // is empty.
                ArrayList stringList = new ArrayList();
                peripheral.e = stringList;
                peripheral.a = parcel.readString();
                peripheral.b = parcel.readString();
                peripheral.c = parcel.readString();
                peripheral.d = parcel.readString();
                // The string list is read last, after the four single strings.
                parcel.readStringList(stringList);
                return peripheral;
            case 19:
                PeripheralList peripheralList = new PeripheralList();
                ArrayList peripherals = new ArrayList();
                peripheralList.a = peripherals;
                parcel.readTypedList(peripherals, Peripheral.CREATOR);
                return peripheralList;
            case 20:
                CommonDeviceInfo commonDeviceInfo = new CommonDeviceInfo();
                commonDeviceInfo.a = parcel.readString();
                commonDeviceInfo.b = parcel.readString();
                return commonDeviceInfo;
            case 21:
                ConnectAddr connectAddr = new ConnectAddr();
                int addrTypeIndex = parcel.readInt();
                // An index that is negative or past the end leaves a null while the string and int
                // after it are still read.
                if (addrTypeIndex >= 0 && addrTypeIndex < ProtocolType.values().length) {
                    connectAddr.a = ProtocolType.values()[addrTypeIndex];
                }
                connectAddr.b = parcel.readString();
                connectAddr.c = parcel.readInt();
                return connectAddr;
            case 22:
                ConnectInfo connectInfo = new ConnectInfo();
                int infoTypeIndex = parcel.readInt();
                // An index at or past the number of ProtocolType constants gives
                // ProtocolType.ERROR; for example 9 with four constants yields ERROR.
                if (infoTypeIndex < ProtocolType.values().length) {
                    connectInfo.a = ProtocolType.values()[infoTypeIndex];
                } else {
                    connectInfo.a = ProtocolType.ERROR;
                }
                connectInfo.b = parcel.readString();
                connectInfo.c = parcel.readString();
                connectInfo.d = parcel.readString();
                connectInfo.e = parcel.readInt();
                return connectInfo;
            case 23:
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.a = parcel.readString();
                deviceInfo.b = parcel.readString();
                int deviceTypeValue = parcel.readInt();
                // Uses the same -1 and low-byte code matching as kind 16, so an unmatched code
                // leaves c null.
                if (deviceTypeValue != -1) {
                    byte deviceTypeCode = (byte) (deviceTypeValue & 255);
                    DeviceType deviceType = null;
                    for (DeviceType candidate : DeviceType.values()) {
                        if (candidate.code == deviceTypeCode) {
                            deviceType = candidate;
                            break;
                        }
                    }
                    deviceInfo.c = deviceType;
                }
                deviceInfo.d = parcel.readString();
                ArrayList addrList = deviceInfo.e;
                // A list is created only when the field is still null, and readList then adds the
                // stored entries into it.
                if (addrList == null) {
                    deviceInfo.e = new ArrayList();
                }
                parcel.readList(deviceInfo.e, ConnectAddr.class.getClassLoader());
                ArrayList featureList = deviceInfo.f;
                if (featureList == null) {
                    deviceInfo.f = new ArrayList();
                }
                // Feature entries are resolved with the DeviceFeature class loader.
                parcel.readList(deviceInfo.f, DeviceFeature.class.getClassLoader());
                // The map is built only for a count from 1 up to the number of DeviceFeature
                // constants; outside that range g is left unset and no entries are read.
                int featureCount = parcel.readInt();
                if (featureCount > 0 && featureCount <= DeviceFeature.values().length) {
                    deviceInfo.g = new HashMap<>();
                    for (int index = 0; index < featureCount; index++) {
                        // Each entry is an int index into DeviceFeature.values() followed by a
                        // byte array.
                        int featureIndex = parcel.readInt();
                        if (featureIndex >= 0 && featureIndex < DeviceFeature.values().length) {
                            // Keys are enum constants in a HashMap, so a repeated index keeps only
                            // the last array; counts 2 with indexes 1 and 1 give one entry.
                            deviceInfo.g.put(DeviceFeature.values()[featureIndex], parcel.createByteArray());
                        }
                    }
                }
                return deviceInfo;
            case 24:
                PublishInfo publishInfo = new PublishInfo();
                publishInfo.a = parcel.readInt();
                // The next three ints index the arrays CommonUtils.copySequence returns for 2, 8
                // and 5, and the fourth indexes DeviceFeature.values(); an out-of-range index
                // leaves that field unset, but its int is still consumed.
                int publishIndexB = parcel.readInt();
                if (publishIndexB >= 0 && publishIndexB < CommonUtils.copySequence(2).length) {
                    publishInfo.b = CommonUtils.copySequence(2)[publishIndexB];
                }
                int publishIndexC = parcel.readInt();
                if (publishIndexC >= 0 && publishIndexC < CommonUtils.copySequence(8).length) {
                    publishInfo.c = CommonUtils.copySequence(8)[publishIndexC];
                }
                int publishIndexD = parcel.readInt();
                if (publishIndexD >= 0 && publishIndexD < CommonUtils.copySequence(5).length) {
                    publishInfo.d = CommonUtils.copySequence(5)[publishIndexD];
                }
                int publishIndexE = parcel.readInt();
                if (publishIndexE >= 0 && publishIndexE < DeviceFeature.values().length) {
                    publishInfo.e = DeviceFeature.values()[publishIndexE];
                }
                // createByteArray returns null when a null array was written, so f may be null.
                publishInfo.f = parcel.createByteArray();
                return publishInfo;
            case 25:
                SubscribeInfo subscribeInfo = new SubscribeInfo();
                subscribeInfo.a = parcel.readInt();
                // The same four bounds-checked indexes as kind 24 fill b to e, in the same order.
                int subscribeIndexB = parcel.readInt();
                if (subscribeIndexB >= 0 && subscribeIndexB < CommonUtils.copySequence(2).length) {
                    subscribeInfo.b = CommonUtils.copySequence(2)[subscribeIndexB];
                }
                int subscribeIndexC = parcel.readInt();
                if (subscribeIndexC >= 0 && subscribeIndexC < CommonUtils.copySequence(8).length) {
                    subscribeInfo.c = CommonUtils.copySequence(8)[subscribeIndexC];
                }
                int subscribeIndexD = parcel.readInt();
                if (subscribeIndexD >= 0 && subscribeIndexD < CommonUtils.copySequence(5).length) {
                    subscribeInfo.d = CommonUtils.copySequence(5)[subscribeIndexD];
                }
                int subscribeIndexE = parcel.readInt();
                if (subscribeIndexE >= 0 && subscribeIndexE < DeviceFeature.values().length) {
                    subscribeInfo.e = DeviceFeature.values()[subscribeIndexE];
                }
                // The last two ints become booleans, where only 1 means true and any other value
                // false.
                subscribeInfo.f = parcel.readInt() == 1;
                if (parcel.readInt() == 1) {
                    flag = true;
                }
                subscribeInfo.g = flag;
                return subscribeInfo;
            default:
                // Reached for 2 and for any value outside 0 to 25.
                throw new IllegalArgumentException("no parcel kind " + this.kind);
        }
    }

    /**
     * Returns an array of i null slots whose element type matches the kind createFromParcel
     * builds, so typed array reads get the right component type; both switches must list the same
     * kinds.
     */
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new GetUserInfoUseCase$RequestValues[i];
            case 1:
                return new ReadHnAccountUseCase$RequestValues[i];
            case 3:
                return new GetServiceRequest[i];
            case 4:
                return new ReferenceTypeImpl[i];
            case 5:
                return new BasicInfo[i];
            case 6:
                return new ConnectAttribute[i];
            case 7:
                return new ConnectInformation[i];
            case 8:
                return new ConnectResult[i];
            case 9:
                return new DeviceConnectInfo[i];
            case 10:
                return new DeviceFilter[i];
            case 11:
                return new DeviceInfoExternal[i];
            case 12:
                return new DeviceInfoExternalList[i];
            case 13:
                return new DeviceInfoForWakeUp[i];
            case 14:
                return new DeviceInfoST[i];
            case 15:
                // Returned as an array of DeviceInfoType, matching kind 15's enum constants.
                return new DeviceInfoType[i];
            case 16:
                return new NodeBasicInfo[i];
            case 17:
                return new NodeBasicInfoList[i];
            case 18:
                return new Peripheral[i];
            case 19:
                return new PeripheralList[i];
            case 20:
                return new CommonDeviceInfo[i];
            case 21:
                return new ConnectAddr[i];
            case 22:
                return new ConnectInfo[i];
            case 23:
                return new DeviceInfo[i];
            case 24:
                return new PublishInfo[i];
            case 25:
                return new SubscribeInfo[i];
            default:
                // Mirrors createFromParcel: kind 2 and unlisted values throw.
                throw new IllegalArgumentException("no parcel kind " + this.kind);
        }
    }
}

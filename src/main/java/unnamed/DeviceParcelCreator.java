/*
 * Rebuilds parcelled objects, choosing the type by the kind given at construction: a data buffer,
 * manufacturer device info, a direct channel, a file channel, or an ML characteristic otherwise.
 * Each branch reads fields in a fixed order that must match how the object was written, so
 * reordering a read shifts every later field. Channel branches also parse a JSON property string,
 * logging parse failures instead of throwing. newArray returns arrays of the same type per kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.hmf.orb.aidl.communicate.DataBuffer;
import com.hihonor.hwddmp.discover.DeviceInfo;
import com.hihonor.hwddmp.discover.device.ManuDeviceInfo;
import com.hihonor.hwddmp.servicebus.DirectChannel;
import com.hihonor.hwddmp.servicebus.FileChannel;
import com.hihonor.hwddmp.servicebus.MLCharacteristic;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; unmatched values fall to the
     * default branch.
     */
    public final int kind;

    public DeviceParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int orDefault;
        // Becomes the direct channel's connected value, set only by the fourth field read in kind
        // 27.
        boolean flag = false;
        switch (this.kind) {
            case 2:
                DataBuffer dataBuffer = new DataBuffer();
                // These defaults are overwritten at once by the reads below, in order: int code,
                // string tag, then two bundles.
                dataBuffer.code = 1;
                dataBuffer.extras = null;
                dataBuffer.payload = null;
                dataBuffer.code = parcel.readInt();
                dataBuffer.tag = parcel.readString();
                dataBuffer.extras = parcel.readBundle(DataBuffer.class.getClassLoader());
                dataBuffer.payload = parcel.readBundle(DataBuffer.class.getClassLoader());
                return dataBuffer;
            case 26:
                ManuDeviceInfo manuDeviceInfo = new ManuDeviceInfo();
                Logger.info("ManuDeviceInfo", "create from Parcel");
                try {
                    // The string is consumed before parsing, so the following list read stays
                    // aligned even when the JSON is invalid; fields after a missing key stay
                    // unset.
                    String manuJson = parcel.readString();
                    JSONObject manuObject = new JSONObject(manuJson);
                    manuDeviceInfo.productId = manuObject.getString("ProductId");
                    manuDeviceInfo.subProductId = manuObject.getString("SubProductId");
                    manuDeviceInfo.manuProductId = manuObject.getString("ManuProductId");
                } catch (JSONException unused) {
                    Logger.error("ManuDeviceInfo", "create from Parcel failed");
                }
                ArrayList deviceInfos = new ArrayList(1);
                parcel.readList(deviceInfos, DeviceInfo.class.getClassLoader());
                // Only the first list element is kept; an empty list makes get(0) throw.
                manuDeviceInfo.deviceInfo = (DeviceInfo) deviceInfos.get(0);
                return manuDeviceInfo;
            case 27:
                DirectChannel directChannel = new DirectChannel();
                directChannel.pfd = null;
                try {
                    // A non-zero int marks that a file descriptor follows; zero leaves pfd null
                    // and alive unchanged.
                    if (parcel.readInt() != 0) {
                        ParcelFileDescriptor readDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                        ParcelFileDescriptor dup;
                        try {
                            // The channel keeps the duplicate and the read descriptor is closed on
                            // both paths; a dup failure is rethrown to the outer catch, which logs
                            // it.
                            dup = readDescriptor.dup();
                        } catch (IllegalStateException | IOException e) {
                            readDescriptor.close();
                            throw e;
                        }
                        directChannel.pfd = dup;
                        Log.v("DirectChannel", "dupfd=" + dup.getFd() + ", closing readfd=" + readDescriptor.getFd());
                        readDescriptor.close();
                        directChannel.alive.set(true);
                    }
                } catch (IllegalStateException | IOException e) {
                    Log.e("DirectChannel", "read or dup pfd failed");
                }
                // Remaining fields follow in order: ready flag, session key bytes, property
                // string, connected flag, status int.
                boolean channelFlag = parcel.readInt() != 0;
                byte[] sessionKey = parcel.createByteArray();
                String channelValue = parcel.readString();
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                int channelInt = parcel.readInt();
                directChannel.ready = channelFlag;
                if (sessionKey == null) {
                    Logger.error("Channel", "setSessionKey null");
                } else {
                    // The key is copied into a fresh array; a null key is only logged and
                    // sessionKey keeps its prior value.
                    byte[] keyCopy = new byte[sessionKey.length];
                    directChannel.sessionKey = keyCopy;
                    System.arraycopy(sessionKey, 0, keyCopy, 0, sessionKey.length);
                }
                directChannel.channelProp = channelValue;
                directChannel.unpackChannelProp();
                directChannel.connected = flag;
                directChannel.status = channelInt;
                return directChannel;
            case 28:
                FileChannel fileChannel = new FileChannel();
                // A null parcel yields an empty channel with alive left unset.
                if (parcel == null) {
                    return fileChannel;
                }
                fileChannel.channelId = parcel.readLong();
                fileChannel.serverSide = parcel.readInt() != 0;
                fileChannel.sessionKey = parcel.createByteArray();
                String channelProp = parcel.readString();
                // peerDeviceId briefly holds the raw JSON text, and is replaced by PEER_DEVICE_ID
                // only if parsing gets that far.
                fileChannel.peerDeviceId = channelProp;
                if (TextUtils.isEmpty(channelProp)) {
                    Log.e("FileChannel", "unpackChannelProp: invalid channelProp");
                } else {
                    try {
                        JSONObject propObject = new JSONObject(fileChannel.peerDeviceId);
                        // Discarded getters still throw when a key is missing or mistyped, so
                        // every key acts as required; if GROUP_ID were missing, peerDeviceId and
                        // busName would already be set but alive would stay false.
                        propObject.getLong("PEER_CHANNEL_ID");
                        fileChannel.peerDeviceId = propObject.getString("PEER_DEVICE_ID");
                        propObject.getString("PEER_PKG_NAME");
                        propObject.getString("PEER_BUS_NAME");
                        propObject.getInt("PEER_UID");
                        propObject.getInt("PEER_PID");
                        propObject.optString("PEER_CERT", "");
                        fileChannel.busName = propObject.getString("MY_BUS_NAME");
                        fileChannel.groupId = propObject.getString("GROUP_ID");
                        propObject.getInt("BUS_VERSION");
                        fileChannel.routeType = propObject.getInt("ROUTE_TYPE");
                        propObject.getString("PEER_IP");
                        propObject.getInt("PEER_PORT");
                        propObject.getString("MY_IP");
                        // Reached only when every required key parsed.
                        fileChannel.alive.set(true);
                    } catch (JSONException e) {
                        Log.e("FileChannel", "unpackChannelProp:" + e.getMessage());
                    }
                }
                return fileChannel;
            default:
                // Kinds 0, 1 and 3-25 (nothing creates them) are in DeviceParcelCreatorLibraryCopies.
                MLCharacteristic mLCharacteristic = new MLCharacteristic();
                // Three strings then one int, read in field order.
                mLCharacteristic.a = parcel.readString();
                mLCharacteristic.b = parcel.readString();
                mLCharacteristic.c = parcel.readString();
                mLCharacteristic.d = parcel.readInt();
                return mLCharacteristic;
        }
    }

    /**
     * Array element types mirror the types createFromParcel builds for each kind.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 2:
                return new DataBuffer[i];
            case 26:
                return new ManuDeviceInfo[i];
            case 27:
                return new DirectChannel[i];
            case 28:
                return new FileChannel[i];
            default:
                // Kinds 0, 1 and 3-25 (nothing creates them) are in DeviceParcelCreatorLibraryCopies.
                return new MLCharacteristic[i];
        }
    }
}

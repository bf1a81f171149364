/*
 * Rebuilds awareness client objects from a Parcel by reading each field in one fixed sequence per
 * kind, assigning straight into the new object's fields. createFromParcel and newArray switch on
 * the same type code, so a creator built for one code always returns that kind and arrays of it.
 * Unknown codes make both methods throw IllegalArgumentException rather than return null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.hihonor.awareness.client.serviceInterface.AwarenessCollect;
import com.hihonor.awareness.client.serviceInterface.AwarenessFence;
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot;
import com.hihonor.awareness.client.serviceInterface.FenceEvent;
import com.hihonor.awareness.client.serviceInterface.FenceState;
import com.hihonor.awareness.client.serviceInterface.PoiData;
import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;
import com.hihonor.awareness.client.serviceInterface.WorkingEvent;

import java.time.LocalDateTime;
import java.util.Optional;

/**
 * One Parcelable.Creator shared by many types; the int passed to the constructor picks which type
 * createFromParcel builds and which array newArray returns. Both switches must use the same
 * numbering; any other type throws.
 */
public final class ParcelFactory implements Parcelable.Creator {
    /**
     * Kind code fixed at construction; the accepted values are 13, 14, 17, 18, 19, 20, 21, 24 and
     * 25.
     */
    public final int type;

    public ParcelFactory(int type) {
        this.type = type;
    }

    /**
     * Each case must read fields in exactly the order and types the matching writer used; a
     * mismatch shifts every later read and yields wrong values or an exception.
     */
    public final Object createFromParcel(Parcel parcel) {
        int end;
        int count;
        int index = 0;
        switch (this.type) {
            case 13:
                AwarenessCollect awarenessCollect = new AwarenessCollect();
                awarenessCollect.key = parcel.readString();
                awarenessCollect.type = parcel.readString();
                awarenessCollect.parameters = parcel.readBundle();
                awarenessCollect.extras = parcel.readBundle();
                return awarenessCollect;
            case 14:
                AwarenessFence awarenessFence = new AwarenessFence();
                // These fields are cleared first and then overwritten by the reads below, so the
                // returned fence never keeps earlier values for them.
                awarenessFence.key = null;
                awarenessFence.type = null;
                awarenessFence.parameters = null;
                awarenessFence.startTime = null;
                awarenessFence.endTime = null;
                awarenessFence.key = parcel.readString();
                awarenessFence.type = parcel.readString();
                awarenessFence.parameters = parcel.readBundle();
                // readSerializable returns null when null was written; a written object that is
                // not a LocalDateTime fails the cast with ClassCastException.
                awarenessFence.startTime = (LocalDateTime) parcel.readSerializable();
                awarenessFence.endTime = (LocalDateTime) parcel.readSerializable();
                // The nested FenceState is loaded through FenceState's own class loader so that
                // its class can be resolved while unparcelling.
                awarenessFence.state = (FenceState) parcel.readParcelable(FenceState.class.getClassLoader());
                return awarenessFence;
            case 17:
                AwarenessRequest awarenessRequest = new AwarenessRequest();
                // Unlike the collect case, the package name is read after the bundle, not before
                // it.
                awarenessRequest.key = parcel.readString();
                awarenessRequest.parameters = parcel.readBundle();
                awarenessRequest.packageName = parcel.readString();
                return awarenessRequest;
            case 18:
                AwarenessSnapshot awarenessSnapshot = new AwarenessSnapshot();
                awarenessSnapshot.key = null;
                awarenessSnapshot.type = null;
                awarenessSnapshot.parameters = null;
                awarenessSnapshot.key = parcel.readString();
                awarenessSnapshot.type = parcel.readString();
                awarenessSnapshot.parameters = parcel.readBundle();
                return awarenessSnapshot;
            case 19:
                FenceEvent fenceEvent = new FenceEvent();
                fenceEvent.key = null;
                fenceEvent.type = null;
                fenceEvent.parameters = null;
                fenceEvent.extras = null;
                fenceEvent.content = null;
                fenceEvent.key = parcel.readString();
                fenceEvent.type = parcel.readString();
                fenceEvent.parameters = parcel.readBundle();
                // content is read before extras, the order FenceEvent.writeToParcel writes them.
                fenceEvent.content = parcel.readString();
                fenceEvent.extras = parcel.readBundle();
                return fenceEvent;
            case 20:
                FenceState fenceState = new FenceState();
                fenceState.currentState = parcel.readInt();
                fenceState.lastState = parcel.readInt();
                fenceState.lastUpdateTime = parcel.readLong();
                fenceState.extras = parcel.readBundle();
                // The CandidateRegistrar built from this state and 0 is applied to extras only
                // when extras is not null; a null bundle skips it.
                Optional.ofNullable(fenceState.extras).ifPresent(new CandidateRegistrar(fenceState, 0));
                return fenceState;
            case 21:
                PoiData poiData = new PoiData();
                poiData.poiName = parcel.readString();
                poiData.bigCategory = parcel.readString();
                poiData.midCategory = parcel.readString();
                poiData.subCategory = parcel.readString();
                // Latitude and longitude are doubles read after the four name and category
                // strings.
                poiData.latitude = parcel.readDouble();
                poiData.longitude = parcel.readDouble();
                return poiData;
            case 24:
                SnapshotResponse snapshotResponse = new SnapshotResponse();
                snapshotResponse.a = null;
                snapshotResponse.b = null;
                snapshotResponse.d = null;
                snapshotResponse.a = parcel.readString();
                snapshotResponse.b = parcel.readString();
                // c is an int read between the two strings and the bundle, so its position in the
                // sequence must stay here.
                snapshotResponse.c = parcel.readInt();
                snapshotResponse.d = parcel.readBundle();
                return snapshotResponse;
            case 25:
                WorkingEvent workingEvent = new WorkingEvent();
                workingEvent.a = null;
                workingEvent.b = null;
                // These defaults are overwritten by the reads that follow, so a returned
                // WorkingEvent always carries parcel values for c, d and e.
                workingEvent.c = -1;
                workingEvent.d = 0L;
                workingEvent.e = -1;
                // Seven values are read in order: two strings, an int, a long, two ints and a
                // final string.
                workingEvent.a = parcel.readString();
                workingEvent.b = parcel.readString();
                workingEvent.c = parcel.readInt();
                workingEvent.d = parcel.readLong();
                workingEvent.e = parcel.readInt();
                workingEvent.f = parcel.readInt();
                workingEvent.g = parcel.readString();
                return workingEvent;
            default:
                // The other kinds (nothing creates them) are in ParcelFactoryLibraryCopies.
                throw new IllegalArgumentException("no parcel type " + this.type);
        }
    }

    /**
     * Allocates an array of length i whose element type is the kind the same code selects in
     * createFromParcel; a negative i throws NegativeArraySizeException.
     */
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 13:
                return new AwarenessCollect[i];
            case 14:
                return new AwarenessFence[i];
            case 17:
                return new AwarenessRequest[i];
            case 18:
                return new AwarenessSnapshot[i];
            case 19:
                return new FenceEvent[i];
            case 20:
                return new FenceState[i];
            case 21:
                return new PoiData[i];
            case 24:
                return new SnapshotResponse[i];
            case 25:
                return new WorkingEvent[i];
            default:
                // The other kinds (nothing creates them) are in ParcelFactoryLibraryCopies.
                throw new IllegalArgumentException("no parcel type " + this.type);
        }
    }
}

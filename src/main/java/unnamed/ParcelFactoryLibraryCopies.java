/*
 * Rebuilds parcelable objects of many unrelated types from a Parcel, and makes arrays of them,
 * with the type picked by the kind number passed to the constructor. createFromParcel and newArray
 * switch on the same kind values, so a kind's object and its array element type match. Kinds 0 to
 * 4 read the SafeParcel layout: an object header that gives the end offset, then tagged fields in
 * any order. Kinds 5 to 27 read plain fields in one fixed sequence, which has to mirror the order
 * the writer used exactly. Kind 28 and every unlisted kind build an object without reading from
 * the parcel.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzs;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.hihonor.aipluginengine.voice.remote.asr.SpeechRecognizerResult;
import com.hihonor.aipluginengine.voice.remote.translation.TextDetectResult;
import com.hihonor.aipluginengine.voice.remote.tts.SpeechSynthesizerResult;
import com.hihonor.android.powerkit.adapter.AppCycleUsedInfo;
import com.hihonor.android.powerkit.adapter.PowerUsageState;
import com.hihonor.awareness.client.serviceInterface.AwarenessCollect;
import com.hihonor.awareness.client.serviceInterface.AwarenessFence;
import com.hihonor.awareness.client.serviceInterface.AwarenessJob;
import com.hihonor.awareness.client.serviceInterface.AwarenessReport;
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;
import com.hihonor.awareness.client.serviceInterface.AwarenessSnapshot;
import com.hihonor.awareness.client.serviceInterface.FenceEvent;
import com.hihonor.awareness.client.serviceInterface.FenceState;
import com.hihonor.awareness.client.serviceInterface.PoiData;
import com.hihonor.awareness.client.serviceInterface.RouteJamData;
import com.hihonor.awareness.client.serviceInterface.RouteSearchData;
import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;
import com.hihonor.awareness.client.serviceInterface.WorkingEvent;
import com.hihonor.cloudservice.honorid.core.data.SiteDefaultInfo;
import com.hihonor.cloudservice.honorid.core.data.SiteListInfo;
import com.hihonor.cloudservice.honorid.usecase.ClearDataUseCase$RequestValues;
import com.hihonor.cloudservice.honorid.usecase.GetAccountStatusUseCase;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

// ParcelFactoryLibraryCopies.java: kinds 0-12, 15, 16, 22, 23, 26-28 and the default branch of ParcelFactory
// (same package) moved here unchanged, kept out of the build (build-excludes.txt). Nothing creates these
// kinds: the tree creates ParcelFactory only as the CREATOR of the awareness types (13, 14, 17-21, 24, 25);
// the speech, translation and account types here have their own CREATORs or none, and the Play services,
// material and power kit kinds are library internals.
public final class ParcelFactoryLibraryCopies implements Parcelable.Creator {
    /**
     * Set once by the constructor and read by both switch statements. Any value without its own
     * case, such as 13 or 99, falls to the default branch in both methods.
     */
    public final int type;

    /**
     * No check is made on the value, so an unlisted kind quietly gives
     * GetAccountStatusUseCase.RequestValues instead of failing.
     */
    public ParcelFactoryLibraryCopies(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position onward. The cases advance the position by exactly
     * what they read, except kinds 28 and default, which read nothing.
     */
    public final Object createFromParcel(Parcel parcel) {
        int end;
        int count;
        // Shared loop counter of kinds 6 and 7. Each call runs only one case, so starting it at
        // zero here is enough.
        int index = 0;
        switch (this.type) {
            case 0:
                // validateObjectHeader reads the object header and returns the position where this
                // object's data ends. The loop below stops at that position.
                end = SafeParcelReader.validateObjectHeader(parcel);
                boolean secondFlag = false;
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                // Fields come in whatever order the writer chose. A field that never appears keeps
                // the default set above: null for the name and binder, false for both flags.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps the low 16 bits of the header, which are the field
                    // id. The whole header is still passed to each read helper, so it can find the
                    // field's length.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else {
                        // An id this switch does not handle is stepped over by its length, so
                        // later fields still line up.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Checks that the loop stopped exactly at the end offset. A parcel whose fields
                // overrun it fails here instead of returning a half-read object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 4 in order: the string, the binder, then the
                // flag of id 3 and the flag of id 4.
                return new zzs(name, binder, firstFlag, secondFlag);
            case 1:
                end = SafeParcelReader.validateObjectHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The Intent is rebuilt with the platform's Intent.CREATOR from inside
                        // this field's bytes.
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new com.google.android.gms.signin.internal.zaa(firstValue, secondValue, intent);
            case 2:
                end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<String> strings = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 is the text, id 1 is the string list. The nesting only orders the
                    // tests.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            text = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        // The string list is read by hand. readSize gives the field's byte length,
                        // and dataPosition marks where its payload starts.
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        // A zero-length field stands for a null list, so nothing is read for it.
                        if (size == 0) {
                            strings = null;
                        } else {
                            strings = parcel.createStringArrayList();
                            // Jumps to the field's end whatever createStringArrayList consumed.
                            // For example, a 40-byte field starting at 100 leaves the position at
                            // 140.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zag(strings, text);
            case 3:
                end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays 0 if field 1 is absent.
                int statusCode = 0;
                zat zatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested value is built by its own CREATOR from field 2.
                        zatValue = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zai(statusCode, zatValue);
            case 4:
                end = SafeParcelReader.validateObjectHeader(parcel);
                // Field 1 is an int, field 2 a ConnectionResult and field 3 a nested value. Each
                // one absent keeps 0 or null.
                int resultCode = 0;
                ConnectionResult connectionResult = null;
                zav zavValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        resultCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        zavValue = (zav) SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zak(resultCode, connectionResult, zavValue);
            case 5:
                // These fields get values first, and every one of them is then read again from the
                // parcel below. The reads that follow must keep the writer's exact order.
                BadgeState$State badgeState = new BadgeState$State();
                badgeState.i = 255;
                badgeState.j = -2;
                badgeState.k = -2;
                badgeState.p = Boolean.TRUE;
                badgeState.a = parcel.readInt();
                // Nullable Integer fields travel as serializables, so a null that was written
                // comes back as null.
                badgeState.b = (Integer) parcel.readSerializable();
                badgeState.c = (Integer) parcel.readSerializable();
                badgeState.d = (Integer) parcel.readSerializable();
                badgeState.e = (Integer) parcel.readSerializable();
                badgeState.f = (Integer) parcel.readSerializable();
                badgeState.g = (Integer) parcel.readSerializable();
                badgeState.h = (Integer) parcel.readSerializable();
                badgeState.i = parcel.readInt();
                badgeState.j = parcel.readInt();
                badgeState.k = parcel.readInt();
                badgeState.m = parcel.readString();
                // A plain int sits between the serializable fields. Moving a read here would shift
                // every later field.
                badgeState.n = parcel.readInt();
                badgeState.o = (Integer) parcel.readSerializable();
                badgeState.q = (Integer) parcel.readSerializable();
                badgeState.r = (Integer) parcel.readSerializable();
                badgeState.s = (Integer) parcel.readSerializable();
                badgeState.t = (Integer) parcel.readSerializable();
                badgeState.u = (Integer) parcel.readSerializable();
                badgeState.v = (Integer) parcel.readSerializable();
                badgeState.p = (Boolean) parcel.readSerializable();
                // The Locale is also read as a serializable, last in the sequence.
                badgeState.l = (Locale) parcel.readSerializable();
                return badgeState;
            case 6:
                // The layout is a count, then an int array of keys, then a boolean array of
                // values, each holding count entries.
                count = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(count);
                int[] keys = new int[count];
                boolean[] flags = new boolean[count];
                // readIntArray and readBooleanArray fill arrays that already exist. They expect
                // the length written in the parcel to equal count.
                parcel.readIntArray(keys);
                parcel.readBooleanArray(flags);
                // Puts each key with its value. With count 3, keys[0..2] pair with flags[0..2]. A
                // repeated key keeps its last value.
                while (index < count) {
                    parcelableSparseBooleanArray.put(keys[index], flags[index]);
                    index++;
                }
                return parcelableSparseBooleanArray;
            case 7:
                count = parcel.readInt();
                // Declared as its parent SparseIntArray, but the object built and returned is a
                // ParcelableSparseIntArray.
                SparseIntArray sparseIntArray = new ParcelableSparseIntArray(count);
                int[] intKeys = new int[count];
                int[] intValues = new int[count];
                // Same layout as kind 6, with int values in place of booleans.
                parcel.readIntArray(intKeys);
                parcel.readIntArray(intValues);
                while (index < count) {
                    sparseIntArray.put(intKeys[index], intValues[index]);
                    index++;
                }
                return sparseIntArray;
            case 8:
                SpeechRecognizerResult speechRecognizerResult = new SpeechRecognizerResult();
                // The fields are read in the order int, string, string, int, string.
                speechRecognizerResult.a = parcel.readInt();
                speechRecognizerResult.b = parcel.readString();
                speechRecognizerResult.c = parcel.readString();
                speechRecognizerResult.d = parcel.readInt();
                speechRecognizerResult.e = parcel.readString();
                return speechRecognizerResult;
            case 9:
                TextDetectResult textDetectResult = new TextDetectResult();
                // With a null parcel the object is returned without its list being filled.
                if (parcel != null) {
                    // The list is rebuilt element by element with
                    // TextDetectResult.Possible.CREATOR.
                    textDetectResult.a = parcel.createTypedArrayList(TextDetectResult.Possible.CREATOR);
                }
                return textDetectResult;
            case 10:
                SpeechSynthesizerResult speechSynthesizerResult = new SpeechSynthesizerResult();
                speechSynthesizerResult.a = parcel.readInt();
                speechSynthesizerResult.b = parcel.readString();
                speechSynthesizerResult.c = parcel.readString();
                // The trailing byte array comes back as null if a null array was written.
                speechSynthesizerResult.d = parcel.createByteArray();
                return speechSynthesizerResult;
            case 11:
                AppCycleUsedInfo appCycleUsedInfo = new AppCycleUsedInfo();
                // Zero is set first, then replaced by the long and int reads that follow.
                appCycleUsedInfo.b = 0L;
                appCycleUsedInfo.c = 0;
                appCycleUsedInfo.a = parcel.readString();
                appCycleUsedInfo.b = parcel.readLong();
                appCycleUsedInfo.c = parcel.readInt();
                return appCycleUsedInfo;
            case 12:
                PowerUsageState powerUsageState = new PowerUsageState();
                // The map is put in place before readMap fills it, so the object holds the same
                // map instance the entries go into.
                HashMap hashMap = new HashMap();
                powerUsageState.f = hashMap;
                powerUsageState.a = parcel.readString();
                powerUsageState.b = parcel.readLong();
                powerUsageState.c = parcel.readLong();
                powerUsageState.d = parcel.readLong();
                powerUsageState.e = parcel.readLong();
                // The map is read after the four longs. Values are resolved with the class loader
                // of Map.
                parcel.readMap(hashMap, Map.class.getClassLoader());
                return powerUsageState;
            case 15:
                AwarenessJob awarenessJob = new AwarenessJob();
                awarenessJob.a = parcel.readString();
                awarenessJob.b = parcel.readString();
                // The last field is a Bundle read with the parcel's default class loader.
                awarenessJob.c = parcel.readBundle();
                return awarenessJob;
            case 16:
                AwarenessReport awarenessReport = new AwarenessReport();
                // A map is assigned first. The field then ends up holding the map that readHashMap
                // returns.
                HashMap reportValues = new HashMap();
                awarenessReport.c = reportValues;
                awarenessReport.a = parcel.readInt();
                awarenessReport.b = parcel.readString();
                awarenessReport.c = parcel.readHashMap(HashMap.class.getClassLoader());
                return awarenessReport;
            case 22:
                RouteJamData routeJamData = new RouteJamData();
                routeJamData.a = parcel.readString();
                // The string comes first, then the int.
                routeJamData.b = parcel.readInt();
                return routeJamData;
            case 23:
                RouteSearchData routeSearchData = new RouteSearchData();
                routeSearchData.a = parcel.readString();
                routeSearchData.b = parcel.readString();
                // The list is rebuilt with RouteJamData.CREATOR after the two strings.
                routeSearchData.c = parcel.createTypedArrayList(RouteJamData.CREATOR);
                return routeSearchData;
            case 26:
                SiteDefaultInfo siteDefaultInfo = new SiteDefaultInfo();
                // Empty strings are set first and then replaced by readString. A null that was
                // written comes back as null.
                siteDefaultInfo.a = "";
                siteDefaultInfo.b = "";
                siteDefaultInfo.c = "";
                siteDefaultInfo.a = parcel.readString();
                siteDefaultInfo.b = parcel.readString();
                siteDefaultInfo.c = parcel.readString();
                return siteDefaultInfo;
            case 27:
                SiteListInfo siteListInfo = new SiteListInfo();
                // Defaults are set for every field before the reads. The list p has to exist
                // because readStringList fills it in place.
                siteListInfo.a = 0;
                siteListInfo.b = "";
                siteListInfo.c = "";
                siteListInfo.d = 0;
                siteListInfo.e = 0;
                siteListInfo.f = 0;
                siteListInfo.g = 0;
                siteListInfo.h = 0;
                siteListInfo.i = "";
                siteListInfo.j = 0;
                siteListInfo.k = -1;
                siteListInfo.l = "";
                siteListInfo.m = -1;
                siteListInfo.n = "";
                siteListInfo.o = "";
                siteListInfo.p = new ArrayList();
                siteListInfo.q = 0;
                siteListInfo.r = 0;
                siteListInfo.s = 0;
                siteListInfo.t = 0;
                siteListInfo.u = -1;
                // The read order is fixed and differs from the field letters: the string list p is
                // read right after l and before m.
                siteListInfo.a = parcel.readInt();
                siteListInfo.b = parcel.readString();
                siteListInfo.c = parcel.readString();
                siteListInfo.d = parcel.readInt();
                siteListInfo.e = parcel.readInt();
                siteListInfo.f = parcel.readInt();
                siteListInfo.g = parcel.readInt();
                siteListInfo.h = parcel.readInt();
                siteListInfo.i = parcel.readString();
                siteListInfo.j = parcel.readInt();
                siteListInfo.k = parcel.readInt();
                siteListInfo.l = parcel.readString();
                // Adds the written strings to the list created above instead of making a new one.
                parcel.readStringList(siteListInfo.p);
                siteListInfo.m = parcel.readInt();
                siteListInfo.n = parcel.readString();
                siteListInfo.o = parcel.readString();
                siteListInfo.q = parcel.readInt();
                siteListInfo.r = parcel.readInt();
                siteListInfo.s = parcel.readInt();
                siteListInfo.t = parcel.readInt();
                // u is the last field read and closes the sequence.
                siteListInfo.u = parcel.readInt();
                return siteListInfo;
            case 28:
                // Built with no data read from the parcel.
                return new ClearDataUseCase$RequestValues();
            default:
                // Also reached for every kind without a case, again with no data read.
                return new GetAccountStatusUseCase.RequestValues();
        }
    }

    /**
     * Gives an empty array of length i whose element type matches what createFromParcel builds for
     * the same kind. The platform uses it when reading typed arrays.
     */
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzs[i];
            case 1:
                return new com.google.android.gms.signin.internal.zaa[i];
            case 2:
                return new zag[i];
            case 3:
                return new zai[i];
            case 4:
                return new zak[i];
            case 5:
                return new BadgeState$State[i];
            case 6:
                return new ParcelableSparseBooleanArray[i];
            case 7:
                return new ParcelableSparseIntArray[i];
            case 8:
                return new SpeechRecognizerResult[i];
            case 9:
                return new TextDetectResult[i];
            case 10:
                return new SpeechSynthesizerResult[i];
            case 11:
                return new AppCycleUsedInfo[i];
            case 12:
                return new PowerUsageState[i];
            case 15:
                return new AwarenessJob[i];
            case 16:
                return new AwarenessReport[i];
            case 22:
                return new RouteJamData[i];
            case 23:
                return new RouteSearchData[i];
            case 26:
                return new SiteDefaultInfo[i];
            case 27:
                return new SiteListInfo[i];
            case 28:
                return new ClearDataUseCase$RequestValues[i];
            default:
                // Matches the default branch of createFromParcel, so unlisted kinds still get a
                // consistent array type.
                return new GetAccountStatusUseCase.RequestValues[i];
        }
    }
}

/*
 * One Parcelable.Creator shared by sixteen parcelable types, with argumentCount picking the type.
 * Values 0 to 14 select one type each, and any other value falls to AppInfo. createFromParcel
 * reads the chosen type and newArray allocates an array of it, so the two switches must map every
 * value the same way. Each read sequence has to match the writer's field order exactly, because
 * Parcel reads are positional and one misplaced read shifts every later field.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.domain.model.ResultModel;
import com.hihonor.search.feature.resultpage.domain.model.TabModel;
import com.hihonor.search.feature.web.data.entity.StartRequest;
import com.hihonor.voiceengine.base.remote.AiCapabilityEngineResult;
import com.hihonor.voiceengine.base.remote.UpdateResultInfo;
import com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest;
import com.hihonor.voiceengine.base.request.UpdateCapabilityResRequest;
import com.hihonor.voicekit.dm.service.IDialogStreamResult;
import com.hihonor.voicekit.multilingualtranslation.remote.Result;
import com.hihonor.voicekit.voice.remote.asr.SpeechRecognizerResult;
import com.hihonor.voicekit.voice.remote.translation.TextDetectResult;
import com.hihonor.voicekit.voice.remote.tts.SpeechSynthesizerResult;
import com.hihonor.voicekit.voiceengine.service.AppUpdateQueryResult;
import com.tencent.mmkv.ParcelableMMKV;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.brivirel.card.api.AppInfo;

public final class ParcelCreatorByType implements Parcelable.Creator {
    /**
     * Selects the target type in both methods; it is fixed at construction, so one instance always
     * produces one type.
     */
    public final int argumentCount;

    public ParcelCreatorByType(int argumentCount) {
        this.argumentCount = argumentCount;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.argumentCount) {
            case 0: {
                // Cases 0 to 3 reject a null parcel up front through the Kotlin check. Cases 4 to
                // 7 and 11 return an empty object for null, and the remaining cases fail on first
                // use.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Query query = Query.CREATOR.createFromParcel(parcel);
                TabModel tabModel = TabModel.CREATOR.createFromParcel(parcel);
                // A list is written as an int count followed by that many TabModel records; a
                // count of 0 gives an empty list, and a negative count makes the ArrayList
                // constructor throw.
                int count = parcel.readInt();
                ArrayList tabs = new ArrayList(count);
                for (int index = 0; index != count; ++index) {
                    tabs.add(TabModel.CREATOR.createFromParcel(parcel));
                }

                PaddingData padding = (PaddingData) parcel.readSerializable();
                // Booleans in these first cases are int-encoded, so any nonzero value reads as
                // true.
                boolean selected = parcel.readInt() != 0;
                return new ResultModel.Tab(query, tabModel, tabs, padding, selected);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Query query = Query.CREATOR.createFromParcel(parcel);
                TabModel tabModel = TabModel.CREATOR.createFromParcel(parcel);
                int count = parcel.readInt();
                ArrayList tabs = new ArrayList(count);
                for (int index = 0; index != count; ++index) {
                    tabs.add(TabModel.CREATOR.createFromParcel(parcel));
                }

                PaddingData padding = (PaddingData) parcel.readSerializable();
                // Same layout as case 0, without the trailing selected flag.
                return new ResultModel.TabContent(query, tabModel, tabs, padding);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The order is long, int, int flag, int, serializable PaddingData, BReqTrack
                // record, int flag.
                long id = parcel.readLong();
                int itemType = parcel.readInt();
                boolean plusAble = parcel.readInt() != 0;
                int position = parcel.readInt();
                PaddingData secondPadding = (PaddingData) parcel.readSerializable();
                BReqTrack reqTrack = BReqTrack.CREATOR.createFromParcel(parcel);
                boolean result = parcel.readInt() != 0;
                return new TabModel(id, itemType, plusAble, position, secondPadding, reqTrack, result);
            }
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates constructor arguments left to right, so the two strings and the
                // flag are read in the order written.
                return new StartRequest(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 4: {
                AiCapabilityEngineResult engineResult = new AiCapabilityEngineResult();
                if (parcel != null) {
                    // createTypedArrayList reads a length-prefixed list of Possible records
                    // through their CREATOR.
                    engineResult.possibles = parcel.createTypedArrayList(AiCapabilityEngineResult.Possible.CREATOR);
                }

                return engineResult;
            }
            case 5: {
                UpdateResultInfo info = new UpdateResultInfo();
                if (parcel != null) {
                    // Unlike cases 0 to 3, booleans here use Parcel's own readBoolean encoding.
                    info.updateAvailable = parcel.readBoolean();
                    info.resultCode = parcel.readInt();
                    info.versionName = parcel.readString();
                    info.resultMessage = parcel.readString();
                }

                return info;
            }
            case 6: {
                CheckCapabilityStatusRequest request = new CheckCapabilityStatusRequest();
                if (parcel != null) {
                    request.capabilityNames = parcel.createStringArrayList();
                }

                return request;
            }
            case 7: {
                UpdateCapabilityResRequest res = new UpdateCapabilityResRequest();
                if (parcel != null) {
                    res.supportsVoice = parcel.readBoolean();
                    res.supportsText = parcel.readBoolean();
                    res.forceUpdate = parcel.readBoolean();
                    res.capabilityId = parcel.readString();
                }

                return res;
            }
            case 8: {
                IDialogStreamResult result = new IDialogStreamResult();
                // Reads data before type; swapping the two reads would silently swap the strings.
                result.data = parcel.readString();
                result.type = parcel.readString();
                return result;
            }
            case 9: {
                Result result = new Result();
                // Twelve fields in fixed order: code, source text, translated text, request id,
                // message, two flags, two language codes, result type, session id and extra.
                result.code = parcel.readInt();
                result.sourceText = parcel.readString();
                result.translatedText = parcel.readString();
                result.requestId = parcel.readInt();
                result.message = parcel.readString();
                result.isFinal = parcel.readBoolean();
                result.isLast = parcel.readBoolean();
                result.sourceLangCode = parcel.readInt();
                result.targetLangCode = parcel.readInt();
                result.resultType = parcel.readInt();
                result.sessionId = parcel.readString();
                result.extra = parcel.readString();
                return result;
            }
            case 10: {
                SpeechRecognizerResult recognizerRes = new SpeechRecognizerResult();
                recognizerRes.code = parcel.readInt();
                recognizerRes.text = parcel.readString();
                recognizerRes.message = parcel.readString();
                recognizerRes.resultType = parcel.readInt();
                recognizerRes.sessionId = parcel.readString();
                return recognizerRes;
            }
            case 11: {
                TextDetectResult detectResult = new TextDetectResult();
                if (parcel != null) {
                    detectResult.possibles = parcel.createTypedArrayList(TextDetectResult.Possible.CREATOR);
                }

                return detectResult;
            }
            case 12: {
                SpeechSynthesizerResult synthesizerResult = new SpeechSynthesizerResult();
                synthesizerResult.code = parcel.readInt();
                synthesizerResult.message = parcel.readString();
                synthesizerResult.utteranceId = parcel.readString();
                // The audio bytes come last, read as a length-prefixed byte array.
                synthesizerResult.audioData = parcel.createByteArray();
                return synthesizerResult;
            }
            case 13: {
                AppUpdateQueryResult queryResult = new AppUpdateQueryResult();
                queryResult.code = parcel.readInt();
                queryResult.packageName = parcel.readString();
                queryResult.versionName = parcel.readString();
                queryResult.downloadUrl = parcel.readString();
                // fileSize is the only long in this record, so the writer must write a long at
                // this position.
                queryResult.fileSize = parcel.readLong();
                queryResult.description = parcel.readString();
                return queryResult;
            }
            case 14: {
                // All four fields are read before the null test, so the parcel is consumed the
                // same way whether or not an object is built.
                String id = parcel.readString();
                Parcelable.Creator<ParcelFileDescriptor> creator = ParcelFileDescriptor.CREATOR;
                ParcelFileDescriptor ashmemFD = creator.createFromParcel(parcel);
                ParcelFileDescriptor metaFD = creator.createFromParcel(parcel);
                String cryptKey = parcel.readString();
                // Returns null unless both descriptors are present; detachFd hands the raw
                // descriptor numbers to ParcelableMMKV, and the ParcelFileDescriptor objects then
                // no longer own or close them.
                return ashmemFD != null && metaFD != null ? new ParcelableMMKV(id, ashmemFD.detachFd(), metaFD.detachFd(), cryptKey) : null;
            }
            default:
                // Any argumentCount outside 0 to 14, including negative values, builds an AppInfo
                // from three strings and two ints.
                return new AppInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror createFromParcel case for case; a negative size makes the allocation throw
        // NegativeArraySizeException.
        switch(this.argumentCount) {
            case 0:
                return new ResultModel.Tab[size];
            case 1:
                return new ResultModel.TabContent[size];
            case 2:
                return new TabModel[size];
            case 3:
                return new StartRequest[size];
            case 4:
                return new AiCapabilityEngineResult[size];
            case 5:
                return new UpdateResultInfo[size];
            case 6:
                return new CheckCapabilityStatusRequest[size];
            case 7:
                return new UpdateCapabilityResRequest[size];
            case 8:
                return new IDialogStreamResult[size];
            case 9:
                return new Result[size];
            case 10:
                return new SpeechRecognizerResult[size];
            case 11:
                return new TextDetectResult[size];
            case 12:
                return new SpeechSynthesizerResult[size];
            case 13:
                return new AppUpdateQueryResult[size];
            case 14:
                return new ParcelableMMKV[size];
            default:
                // Mirrors the AppInfo fallback in createFromParcel.
                return new AppInfo[size];
        }
    }
}

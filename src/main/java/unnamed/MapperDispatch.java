/*
 * Implements Guava Function by switching on the kind fixed at construction. Each case casts the
 * input to the type its target expects, then either forwards it to a static mapper or error
 * handler or wraps it in a new dispatcher object. Case 13 and the default branch read a static
 * flags value and return the input unchanged.
 */
package unnamed;

import com.google.common.base.Function;
import ads_mobile_sdk.AdErrorFallback;
import ads_mobile_sdk.AdListMapper;
import ads_mobile_sdk.AdResultMapper;
import ads_mobile_sdk.ErrorFallbackStage;
import ads_mobile_sdk.ErrorMappingStage;
import ads_mobile_sdk.ErrorRecoveryStage;
import ads_mobile_sdk.ResultMappingStage;

import java.util.List;

public final class MapperDispatch implements Function {
    public final int kind;

    public MapperDispatch(final int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(final Object obj) {
        // An input of the wrong type for the chosen kind throws ClassCastException at its cast.
        // Kinds above 14, and negative kinds, fall to the default branch.
        switch (this.kind) {
            case 0:
                return AdErrorFallback.onError((Throwable)obj);
            case 1:
                return AdListMapper.fromList((List)obj);
            case 2:
                return AdResultMapper.fromError((Throwable)obj);
            case 3:
                return AdResultMapper.fromInternalState((InternalStateException)obj);
            case 4:
                return AdResultMapper.fromProcessingFailure((ProcessingException3)obj);
            case 5:
                return AdResultMapper.fromProcessingError((ProcessingException2)obj);
            case 6:
                return AdResultMapper.fromVoid((Void)obj);
            case 7:
                return AdResultMapper.fromList((List)obj);
            case 8:
                return ErrorFallbackStage.onError((Throwable)obj);
            case 9:
                return ErrorRecoveryStage.onError((Throwable)obj);
            case 10:
                return ResultMappingStage.fromResult((StageResult)obj);
            case 11:
                return ErrorMappingStage.onError((Throwable)obj);
            case 12:
                // Cases 12 and 14 build a new wrapper around the input on every call.
                return new Dispatcher2((DispatcherSource)obj);
            case 13: {
                final MediaFormatVariant format = (MediaFormatVariant)obj;
                final int flags = MediaFormatVariantDefaults.flags;
                // The input itself is returned after the cast, so only the cast can fail here.
                return format;
            }
            case 14:
                return new PrimaryDispatcher((PrimaryDispatcherSource)obj);
            default: {
                final MediaFormat2 format = (MediaFormat2)obj;
                final int flags = MediaFormat2Defaults.flags;
                return format;
            }
        }
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Mutable holder for two optional voice callbacks; either may be null.
 */
public final class CallbackPair {
    public Function1 classWarnExtendVoiceCallback;
    public Function1 offlineExitVoiceCallback;
    // ImageLoader3's load listener fills these: first gets the Exception of a failed load, second the Drawable
    // of a finished one.
    public Function1 first;
    public Function1 second;
}

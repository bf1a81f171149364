package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Mutable holder for two optional voice callbacks; either may be null.
 */
public final class CallbackPair {
    public Function1 classWarnExtendVoiceCallback;
    public Function1 offlineExitVoiceCallback;
}

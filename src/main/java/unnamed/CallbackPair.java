package unnamed;

/**
 * Mutable holder for two optional voice callbacks; either may be null.
 */
public final class CallbackPair {
    public OneArgFunction classWarnExtendVoiceCallback;
    public OneArgFunction offlineExitVoiceCallback;
}

package unnamed

/**
 * The cross-device AI answer's authorization prompt: which authorization is missing (3: the cross
 * AI switch is off, 4: the authorized-app switch is off, 5: not signed in) and how many times the
 * prompt has been shown for it. Used by its callers (LocalAiProcessor.updateAuthRetry, which
 * publishes it, and LocalAiViewHolder.updateAuthPrompt, which shows it by type).
 */
data class AuthPrompt(
    @JvmField val type: Int,
    @JvmField val retryCount: Int,
)

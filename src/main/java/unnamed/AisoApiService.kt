package unnamed

/**
 * The AI search service ServiceLocator's primary value holds (AppConfigSupplier kind 27 makes it):
 * [api], the AI search repository its callers send feedback, outline, preprocess and end-search
 * requests through, and the search callback hub it was made with.
 */
class AisoApiService(@JvmField val api: AiRepository, @JvmField val callbackHub: SearchCallbackHub)

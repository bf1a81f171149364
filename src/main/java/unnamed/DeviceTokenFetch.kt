package unnamed

/**
 * The fetch the app's TokenStore runs when it needs a token: the device certification
 * (TokenApi.requestToken); when that fails or answers without data, the fallback certification.
 * Written for HttpClientHolder, which makes the store with its network layer.
 */
object DeviceTokenFetch {
    /** The fetch as the suspend function TokenStore takes (Java hands it on as a SuspendFunction). */
    @JvmStatic
    fun create(holder: HttpClientHolder): Any = suspend {
        val repository = DeviceTokenRepository(holder.createService(TokenApi::class.java) as TokenApi)
        runCatching { repository.fetchToken() }.getOrNull() ?: repository.fetchFallbackToken()
    }
}

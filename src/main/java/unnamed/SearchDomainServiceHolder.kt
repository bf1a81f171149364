package unnamed

/**
 * The search portal's Retrofit service (settings report, upload URLs, local tab intent scene),
 * made once through the app's HTTP client, as LocalTabRepository makes its own.
 */
object SearchDomainServiceHolder {
    internal val api: SearchApi by lazy {
        HttpClientHolder.INSTANCE.createService(SearchApi::class.java) as SearchApi
    }
}

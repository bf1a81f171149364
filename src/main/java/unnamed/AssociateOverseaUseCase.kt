package unnamed

/**
 * The overseas association (suggestion) query: a GET on the suggest service address that the caller resolved
 * (MatchPageController: the Google or Yandex suggest endpoint from the config), with the body's pairs as query
 * parameters. The service answers a JSON array that the caller parses (parseGoogleSuggest), so the array is
 * handed back as it came.
 */
class AssociateOverseaUseCase(
    private val url: String,
    private val body: Map<String, Any?>,
) {
    suspend fun run(): List<Any>? {
        val params = LinkedHashMap<String, String>()
        for ((key, value) in body) {
            params[key] = value?.toString().orEmpty()
        }
        return DefaultHolder2.sharedInstance.userService.getByUrl(url, params)
    }
}

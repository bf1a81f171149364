package unnamed

/**
 * App suggestions used while the service agreement is not accepted: no request leaves the device,
 * the first page shows the default apps that are installed and launchable.
 */
object DefaultSugController : SuspendFunctionRunner() {

    override fun isEnabled(): Boolean = AppSuggestProvider.isAppSugEnabled()

    override suspend fun run(data: Array<Any?>): Any? = AppSuggestProvider.buildFallbackData()
}

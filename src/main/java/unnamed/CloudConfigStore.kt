package unnamed

/** The request id of the cloud component config the home page last loaded. */
class CloudConfigStore private constructor() {
    val requestId: String
        get() = MainPageConfigManager.cloudCompReqId.orEmpty()

    companion object {
        private val instance = CloudConfigStore()

        fun get(): CloudConfigStore = instance
    }
}

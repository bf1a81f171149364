package unnamed

import com.hihonor.servicecore.utils.AppUtils

/** Whether the AI search capability is offered, as the cloud config switch says. */
object AiCapability {
    @JvmStatic
    fun isSupported(): Boolean = AppConfig.INSTANCE.isSwitchAiSearchRemote()

    @JvmStatic
    fun isEnabled(): Boolean = isSupported()

    /**
     * Whether the device's local AI search can read files only: without the gallery app there are
     * no photos to search or analyse (LocalAiSearchController leaves them out of its statistics).
     */
    @JvmStatic
    fun isFileOnly(): Boolean = !AppUtils.isAppInstalled("com.hihonor.photos")
}

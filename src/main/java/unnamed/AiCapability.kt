package unnamed

/** Whether the AI search capability is offered, as the cloud config switch says. */
object AiCapability {
    @JvmStatic
    fun isSupported(): Boolean = AppConfig.INSTANCE.isSwitchAiSearchRemote()

    @JvmStatic
    fun isEnabled(): Boolean = isSupported()
}

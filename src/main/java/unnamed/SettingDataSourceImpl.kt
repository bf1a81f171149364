package unnamed

/**
 * The AI search settings page's store of its main switch (YOYOAiSearchSettingActivity): the switch
 * lives where YoYoAiSwitchManager keeps it (the global setting, or the local flag without the
 * settings permission); an unknown state reads as off, as the page's own first read does.
 */
class SettingDataSourceImpl private constructor() {

    fun saveSetting(enabled: Boolean) {
        YoYoAiSwitchManager.setYoYoAiSwitch(enabled)
    }

    suspend fun getSetting(onValue: suspend (Boolean) -> Unit) {
        onValue(YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true)
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { SettingDataSourceImpl() }

        @JvmStatic
        fun getInstance(): SettingDataSourceImpl = instance
    }
}

package unnamed

import com.hihonor.search.feature.localai.SimpleSysSetting

/**
 * The base of the system-settings fetchers that SettingsUploadTask runs (its users:
 * SettingProviderFetcher and SystemSettingsFetcher). [fetch] reads the raw settings and trims them to
 * the list that SettingsUploadManager uploads; null when the trimming fails.
 */
abstract class BaseFetcher {
    abstract fun fetchSettings(): Any?

    abstract fun trimSettings(settings: Any?): List<SimpleSysSetting>?

    fun fetch(): List<SimpleSysSetting>? = trimSettings(fetchSettings())

    companion object {
        /** The HDMI audio plug state that AccountReceiver kind 0 records: 0 unknown, 1 unplugged, 2 plugged. */
        @JvmField
        var hdmiConnectState = 0
    }
}

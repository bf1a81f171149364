package com.hihonor.search.feature.mainpage.domain.logic.cid

import com.hihonor.search.feature.mainpage.data.remote.model.AppChannel
import unnamed.AppConfig
import unnamed.MoshiHolder

/**
 * The channel (cid) of each app package, as the cloud config's channelInfoList gives them
 * (ConfigController updates or clears them; the tracking of app clicks reads the cid by package).
 * Kept as a package-name map in the config store, so it survives restarts.
 */
object CidRepository {
    private const val KEY_REMOTE_CHANNELS = "key_cid_remote_channels"

    @Volatile
    private var channels: Map<String, AppChannel>? = null

    private fun remoteChannels(): Map<String, AppChannel> =
        channels ?: (MoshiHolder.fromJson<Map<String, AppChannel>>(
            AppConfig.instance.readValue("", KEY_REMOTE_CHANNELS) as String,
            CidUpdateRemoteChannelsType().type
        ) ?: emptyMap()).also { channels = it }

    /** The channel id the cloud gave for packageName, or "" when it gave none. */
    fun getCid(packageName: String?): String = remoteChannels()[packageName]?.channelId ?: ""

    /** Replaces every stored channel with the given list. */
    fun updateAll(list: List<AppChannel>) {
        val map = list.associateBy { it.packageName }
        channels = map
        AppConfig.instance.putValue(KEY_REMOTE_CHANNELS, MoshiHolder.toJson(map) ?: "")
    }

    fun clearAll() {
        channels = emptyMap()
        AppConfig.instance.putValue(KEY_REMOTE_CHANNELS, "")
    }
}

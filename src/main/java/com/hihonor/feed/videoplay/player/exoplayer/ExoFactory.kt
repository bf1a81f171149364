/*
 * Adapts the HnPlayer.Factory contract to the ExoLoader singleton obtained with
 * serviceCoreGlobalContext. Creating, fetching, preloading and cache checks are all delegated to
 * it, and each ExoPlayer it hands back is wrapped in a new ExoPlayerMedia.
 */
package com.hihonor.feed.videoplay.player.exoplayer

import android.text.TextUtils
import androidx.annotation.Keep
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.player.exoplayer.preload.ExoLoader
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import androidx.media3.exoplayer.ExoPlayer

@Keep
class ExoFactory : HnPlayer.Factory {
    override fun createPlayer(media: HnMediaItem): HnPlayer {
        val player: ExoPlayer =
            ExoLoader.getInstance(serviceCoreGlobalContext).create(media)

        return ExoPlayerMedia(player)
    }

    /**
     * Every call builds a new ExoPlayerMedia, and each wrapper's init registers its own listener
     * and frame callback on the player it is given.
     */
    override fun getPlayer(media: HnMediaItem): HnPlayer {
        val player: ExoPlayer =
            ExoLoader.getInstance(serviceCoreGlobalContext).get(media)
        return ExoPlayerMedia(player)
    }

    /**
     * 是否有预缓存的资源
     */
    override fun isPreload(url: String?): Boolean {
        // A null or empty url returns false before ExoLoader is consulted.
        return !TextUtils.isEmpty(url) &&
                ExoLoader.getInstance(serviceCoreGlobalContext).isDiskCache(url)
    }

    override fun preloadPlayer(media: HnMediaItem) {
        // Builds a copy of media with the preload flag set and queues that copy in ExoLoader,
        // instead of creating a player directly.
        val item: HnMediaItem = HnMediaItem.Builder(media)
            .setPreload(true).build()
        ExoLoader.getInstance(serviceCoreGlobalContext).add(
            item)
    }
}

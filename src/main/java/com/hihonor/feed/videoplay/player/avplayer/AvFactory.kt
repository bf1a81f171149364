/*
 * Builds HnPlayer instances by wrapping players from the AvLoader singleton in AvPlayerMedia, and
 * passes preload requests and cache checks to the same loader. createPlayer has the loader create
 * a player for the URL. getPlayer fetches one by URL and also applies the item's looping flag.
 * Both copy any prepare error the loader holds for that player into errorCode, so getPlayerError
 * reports it straight away.
 */
package com.hihonor.feed.videoplay.player.avplayer

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.hihonor.feed.videoplay.player.avplayer.preload.AvLoader
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.servicecore.utils.Logger
import unnamed.AvPlayerWrapper

/**
 * player创建工厂
 *
 */
@Keep
class AvFactory(private val context: Context) : HnPlayer.Factory {

    override fun createPlayer(media: HnMediaItem): HnPlayer { //根据url创建
        val player = AvLoader.getInstance().creatAvPlayer(media.videoUrl)
        Logger.i("AvFactory", "createPlayer uri: ${media.videoUrl}")
        val avPlayerMedia = AvPlayerMedia(context, player)
        avPlayerMedia.setMediaSource(media)
        val code: Int? = AvLoader.getInstance().getPrepareError(player)
        if (code != null) {
            avPlayerMedia.errorCode = code.toInt()
        }
        Logger.i(
            "AvFactory",
            "createPlayer AvPlayerMedia: ${avPlayerMedia.hashCode()}",
        )
        return avPlayerMedia
    }

    override fun getPlayer(media: HnMediaItem): HnPlayer {
        val player: AvPlayerWrapper = AvLoader.getInstance().get(media.videoUrl)
        Logger.i("AvFactory", "getPlayer uri: ${media.videoUrl}")
        val avPlayerMedia = AvPlayerMedia(context, player)
        val code = AvLoader.getInstance().getPrepareError(player)
        if (code != null) {
            avPlayerMedia.errorCode = code.toInt()
        }
        avPlayerMedia.setMediaSource(media)
        avPlayerMedia.setLooping(media.isLooping)
        Logger.i("AvFactory", "getPlayer AvPlayerMedia: ${avPlayerMedia.hashCode()}")
        return avPlayerMedia
    }

    /**
     * True only when the wrapper reports network capability version 1; any other value, including
     * a higher one, gives false.
     */
    fun isAvailability(): Boolean= AvPlayerWrapper.getNetworkCapabilityVersion(context) == 1

    override fun isPreload(url: String?): Boolean {
        Logger.d("AvFactory", "url : $url isPreload:${AvLoader.getInstance().isDiskCache(url)}")
        // The log line above queries the cache even for a null or empty URL, but the result
        // short-circuits to false for those before isDiskCache is asked.
        return !TextUtils.isEmpty(url) && AvLoader.getInstance().isDiskCache(url)
    }

    override fun preloadPlayer(media: HnMediaItem) {
        AvLoader.getInstance().add(media.videoUrl,media.isLooping)
    }
}

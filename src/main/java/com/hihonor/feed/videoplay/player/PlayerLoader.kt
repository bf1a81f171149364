/*
 * Builds and preloads players for a URL or media item, and reports whether a URL has been
 * preloaded. At each call it picks the engine from HnPlayerSetting.isEnableAvPlayer. The URL
 * overloads wrap their arguments into an HnMediaItem through createMedia and forward to the media
 * overloads, which ask a lazily created factory for the player inside a trace section. Preloading
 * stays off until init or setEnablePreload turns it on. Cache clearing and the preload toggle act
 * only on the Exo loader.
 */
package com.hihonor.feed.videoplay.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Trace
import com.hihonor.feed.videoplay.player.HnPlayerSetting.isEnableAvPlayer
import com.hihonor.feed.videoplay.player.avplayer.AvFactory
import com.hihonor.feed.videoplay.player.avplayer.preload.AvLoader
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.player.exoplayer.ExoFactory
import com.hihonor.feed.videoplay.player.exoplayer.preload.ExoLoader
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.utils.ThreadUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object PlayerLoader {
    private const val TAG = "PlayerLoader"

    private var exoFactory: HnPlayer.Factory? = null
    private var avFactory: HnPlayer.Factory? = null

    private var enablePreload: Boolean = false

    @SuppressLint("UnclosedTrace")
    @JvmStatic
    @JvmOverloads
    fun createAvPlayer(url: String, isLooping: Boolean = false): HnPlayer {
        // This overload takes no header, so createMedia receives an empty map.
        return createAvPlayer(createMedia(url, isLooping))
    }

    /**
     * 根据url创建ExoPlayer
     *
     * @param url 播放地址
     * @param isLooping 是否循环标识
     * @param header 请求头
     * @return 播放器
     */
    @SuppressLint("UnclosedTrace")
    @JvmStatic
    @JvmOverloads
    fun createExoPlayer(url: String, isLooping: Boolean = false, header: Map<String, String> = emptyMap()): HnPlayer {
        return createExoPlayer(createMedia(url, isLooping, header))
    }

    @SuppressLint("UnclosedTrace")
    @JvmStatic
    @JvmOverloads
    fun createPlayer(url: String, isLooping: Boolean = false, header: Map<String, String> = emptyMap()): HnPlayer {
        return createPlayer(createMedia(url, isLooping, header))
    }

    //预加载MediaSource
    @SuppressLint("UnclosedTrace")
    @JvmStatic
    @JvmOverloads
    fun preloadPlayer(url: String?, isLooping: Boolean = false, header: Map<String, String> = emptyMap()) {
        // The url may be null here; it is passed to the builder as it is.
        return preloadPlayer(createMedia(url, isLooping, header))
    }

    @SuppressLint("UnclosedTrace")
    @JvmStatic
    fun createAvPlayer(media: HnMediaItem): HnPlayer {
        Trace.beginSection("getAvPlayer")
        // The AV factory is built with the global service context on first use and reused after
        // that.
        var player = avPlayer(serviceCoreGlobalContext).getPlayer(media)
        Trace.endSection()
        return player
    }

    /**
     * 创建ExoPlayer
     *
     * @param media 播放相关信息
     * @return 播放器
     */
    @SuppressLint("UnclosedTrace")
    @JvmStatic
    fun createExoPlayer(media: HnMediaItem): HnPlayer {
        Trace.beginSection("getExoPlayer")
        var player = exoPlayer().getPlayer(media)
        Trace.endSection()
        return player
    }

    @SuppressLint("UnclosedTrace")
    @JvmStatic
    fun createPlayer(media: HnMediaItem): HnPlayer {
        // Example: with isEnableAvPlayer false, createPlayer(url) uses the Exo factory. Setting
        // the flag to true sends later calls to the AV factory, while players already returned
        // keep their engine.
        return when (isEnableAvPlayer) {
            true ->
                createAvPlayer(media)
            false ->
                createExoPlayer(media)
        }
    }

    @SuppressLint("UnclosedTrace")
    @JvmStatic
    fun preloadPlayer(media: HnMediaItem) {
        // The URL is logged before the enable check, so preloads that are skipped still show up in
        // the log.
        Logger.d(TAG, "preload ${media.videoUrl}")
        if (!enablePreload) {
            Logger.i(TAG, "preload is disable")
            return
        }
        Trace.beginSection("preloadPlayer")
        when (isEnableAvPlayer) {
            true ->
                avPlayer(serviceCoreGlobalContext).preloadPlayer(media)
            false ->
                exoPlayer().preloadPlayer(media)
        }
        Trace.endSection()
    }

    private fun avPlayer(context: Context): HnPlayer.Factory {
        // The context from the first call is captured. Later calls reuse that factory whatever
        // context they pass.
        if (null == avFactory) {
            avFactory = AvFactory(context)
        }

        return avFactory!!
    }

    /**
     * 清除缓存
     */
    @JvmStatic
    fun clearCache() {
        // The clearing is handed to ThreadUtils.launchWithOneThread, and the safe call skips it
        // when getInstance returns null.
        ThreadUtils.launchWithOneThread {
            ExoLoader.getInstance(serviceCoreGlobalContext)?.clearAllCache()
        }
    }

    /**
     * The header defaults to an empty map, so callers without one still get a complete item.
     */
    private fun createMedia(url: String?, isLooping: Boolean, header: Map<String, String> = emptyMap()): HnMediaItem {
        return HnMediaItem.Builder()
            .setVideoUrl(url)
            .setLooping(isLooping)
            .setHeader(header)
            .build()
    }

    private fun exoPlayer(): HnPlayer.Factory {
        if (null == exoFactory) {
            exoFactory = ExoFactory()
        }

        return exoFactory!!
    }

    @JvmStatic
    fun init(context: Context) {
        // Both loaders get the application context, so these long-lived singletons keep no
        // reference to an Activity.
        ExoLoader.initInstance(context.applicationContext)
        AvLoader.initInstance(context.applicationContext)
        // The flag is set after both loaders are initialised, so preloadPlayer only proceeds once
        // init has run or setEnablePreload has turned it on.
        enablePreload = true
        // Runs the H.265 check during init rather than on first playback.
        EngineUtil.getH265Supported()
    }

    /**
     * 判断url是否进行了预加载
     *
     * @param url 视频网络地址
     * @return true or false
     */
    @JvmStatic
    fun isPreload(url: String?): Boolean {
        // Only the factory of the currently selected engine is asked.
        return when (isEnableAvPlayer) {
            true ->
                avPlayer(serviceCoreGlobalContext).isPreload(url)
            false ->
                exoPlayer().isPreload(url)
        }
    }

    /**
     * Calls the public no-argument constructor by reflection and wraps any failure in an
     * IllegalStateException.
     */
    private fun newInstance(clazz: Class<out HnPlayer.Factory>): HnPlayer.Factory {
        return try {
            val constructor = clazz.getConstructor()
            constructor.newInstance()
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    /**
     * 设置是否支持进行预加载操作
     *
     * @param enablePreload 预加载状态 true or false
     */
    @JvmStatic
    fun setEnablePreload(enablePreload: Boolean) {
        // This flag gates preloadPlayer for both engines, while the call below reaches only the
        // Exo loader and is skipped when getInstance returns null.
        PlayerLoader.enablePreload = enablePreload
        when (enablePreload) {
            false ->
                ExoLoader.getInstance(serviceCoreGlobalContext)?.enablePreload(false)

            true ->
                ExoLoader.getInstance(serviceCoreGlobalContext)?.enablePreload(true)
        }
    }
}

/*
 * Holds the settings for one video: id, URL, request headers, buffer durations, a load timeout,
 * loop, cache and preload flags, and a pre-cache size. Callers get a Builder from builder(), or
 * from Builder(existingItem) to start from that item's settings. They chain setters that change
 * the builder's mutable Config, then call build(), which passes that Config to the private
 * constructor. Every public property is read from the Config once, when the item is constructed,
 * so later changes to a Config do not change an item's properties.
 */
package com.hihonor.feed.videoplay.player.core

import android.net.Uri

/**
 * class HnMediaItem
 * 数据封装类
 */
class HnMediaItem private constructor(
    private val config: Config
) {

    /**
     * These are the defaults that Config uses. Buffer values are in milliseconds, and MIN_BUFFER
     * and MAX_BUFFER are both 5000, so by default the minimum equals the maximum. PRE_CACHE_SIZE
     * is 5 * 1024 * 1024 = 5,242,880, which is 5 MiB when read as bytes.
     */
    companion object {

        /**
         * 1s毫秒
         */
        const val SECOND = 1000

        /**
         *minBuffer 默认最小缓存时间
         */
        const val MIN_BUFFER = 5000

        /**
         * 默认最大缓存时间
         */
        const val MAX_BUFFER = 5000

        /**
         * 默认加载前最小缓存时间
         */
        const val PLAYBACK_BUFFER = 2000

        /**
         * 默认重新加载最小缓存时间
         */
        const val PLAYBACK_REBUFFER = 2000

        /**
         * 默认预缓存的大小
         */
        const val PRE_CACHE_SIZE = (5 * 1024 * 1024)

        /**
         * 创建颗粒度可控的配置项
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
    /**
     * Each property takes the Config value current when the constructor runs, so it stays fixed
     * for the item's lifetime.
     */
    val mediaId: String = config.mediaId
    val minBuffer: Int = config.minBuffer
    val maxBuffer: Int = config.maxBuffer
    val playbackBuffer: Int = config.playbackBuffer
    val playbackRebuffer: Int = config.playbackRebuffer
    val timeout: Int = config.timeout
    val isLooping: Boolean = config.isLooping
    val isCache: Boolean = config.isCache
    val isPreload: Boolean = config.isPreload
    val preCacheSize: Int = config.preCacheSize
    val header: Map<String, String> = config.header
    val videoUrl: String = config.videoUrl
    /**
     * The URI is parsed once, from this item's videoUrl, so it always matches that string.
     */
    val uri = Uri.parse(videoUrl)

    /**
     * class Config
     * 设置媒体配置项
     */
    data class Config(

        /**
         * 视频唯一id
         */
        var mediaId: String = "",

        /**
         * 可以理解成缓冲时间的最低上限
         */
        var minBuffer: Int = MIN_BUFFER,

        /**
         * 缓冲时间。
         */
        var maxBuffer: Int = MAX_BUFFER,

        /**
         * 播放前的最小缓冲时间。
         */
        var playbackBuffer: Int = PLAYBACK_BUFFER,

        /**
         * 重新播放后的最小缓冲时间。
         */
        var playbackRebuffer: Int = PLAYBACK_REBUFFER,

        /**
         * 视频加载超时时间
         */
        var timeout: Int = 5000,

        /**
         * 是否循环播放
         */
        var isLooping: Boolean = false,

        /**
         * 是否缓存视频
         */
        var isCache: Boolean = true,

        /**
         *  是否预加载
         */
        var isPreload: Boolean = false,

        /**
         * 请求头键值对
         */
        var header: Map<String, String> = emptyMap(),

        /**
         * 视频的播放URL
         */
        var videoUrl: String = "",

        /**
         * 预加载的默认缓存大小
         */
        var preCacheSize: Int = PRE_CACHE_SIZE
    )

    /**
     * class Builder
     * 构建对应的Config对象
     */
    class Builder(media: HnMediaItem? = null) {
        // Reusing an existing item starts from a copy of its Config, so setters on this builder
        // do not change the values that item's Config holds; items already built keep their copied
        // fields, since those were read at construction.
        internal val config = media?.config?.copy() ?: Config()

        // Each setter writes straight into the builder's Config and returns the same builder for
        // chaining. Values are stored without range checks, so a minBuffer above maxBuffer, or a
        // negative timeout, passes through as given.
        fun setMediaId(mediaId: String): Builder {
            config.mediaId = mediaId
            return this
        }

        fun setMinBuffer(mills: Int): Builder {
            config.minBuffer = mills
            return this
        }

        fun setMaxBuffer(mills: Int): Builder {
            config.maxBuffer = mills
            return this
        }

        fun setPlaybackBuffer(mills: Int): Builder {
            config.playbackBuffer = mills
            return this
        }

        fun setPlaybackRebuffer(mills: Int): Builder {
            config.playbackRebuffer = mills
            return this
        }

        fun setTimeout(mills: Int): Builder {
            config.timeout = mills
            return this
        }

        fun setLooping(isLooping: Boolean): Builder {
            config.isLooping = isLooping
            return this
        }

        fun setCache(isCache: Boolean): Builder {
            config.isCache = isCache
            return this
        }

        fun setPreload(isPreload: Boolean): Builder {
            config.isPreload = isPreload
            return this
        }

        // The map reference is stored as given, and Config.copy() is shallow. A Builder created
        // from an item therefore shares that item's header map instead of duplicating it.
        fun setHeader(header: Map<String, String>): Builder {
            config.header = header
            return this
        }

        // A null URL is stored as an empty string, so videoUrl and the later Uri.parse call never
        // receive null.
        fun setVideoUrl(url: String?): Builder {
            config.videoUrl = url ?: ""
            return this
        }

        fun setPreCacheSize(size: Int): Builder {
            config.preCacheSize = size
            return this
        }

        // The builder's own Config object is passed in, not a copy. Two build() calls on one
        // builder produce items that share a Config, and a later Builder(item) copies whatever
        // that shared Config holds at that moment.
        fun build(): HnMediaItem {
            return HnMediaItem(config)
        }
    }
}

/*
 * Holds the host's FeedConfig in a process-wide singleton and answers feed settings from two
 * sources. Identity values and switches come from the config passed to init and its
 * feedConfigManager. Tuning values such as ad timeout and refresh count are looked up by key in
 * FeedSdkConfig. Before init, the config-backed getters fall back to empty strings or false,
 * except autoplay and blur, which fall back to true. The top-level properties only delegate to the
 * matching getters; they are renamed for the JVM so their generated getters do not clash with the
 * explicit get methods.
 */
package com.hihonor.feed.client

import com.hihonor.feed.config.FeedSdkConfig
import com.hihonor.feed.config.FeedSdkConfigKey
import com.hihonor.feed.utils.SessionStartModeUtil

object HiFeedManager {
    /**
     * Null until init runs, and every config-backed getter reads it on each call. A later init
     * replaces what all of them return.
     */
    private var mConfig: FeedConfig? = null

    // Callers read these as properties as well as through the getters.
    @get:JvmName("clientNameValue")
    val clientName: String get() = getClientName()

    @get:JvmName("sceneCodeValue")
    val sceneCode: String get() = getSceneCode()

    @get:JvmName("adCodeValue")
    val adCode: String get() = getAdCode()

    @get:JvmName("videoTrafficStateValue")
    val videoTrafficState: Boolean get() = getVideoTrafficState()

    @get:JvmName("personalizeServiceStatusValue")
    val personalizeServiceStatus: Boolean get() = getPersonalizeServiceStatus()

    @get:JvmName("openPersonalizedADValue")
    val openPersonalizedAD: Boolean get() = getOpenPersonalizedAD()

    @get:JvmName("userExperienceStatusValue")
    val userExperienceStatus: Boolean get() = getUserExperienceStatus()

    @get:JvmName("feedPersonalRecStateValue")
    val feedPersonalRecState: Int get() = getFeedPersonalRecState()

    @get:JvmName("feedVideoAutoPlayRecStateValue")
    val feedVideoAutoPlayRecState: Boolean get() = getFeedVideoAutoPlayRecState()

    @get:JvmName("countPerRefreshValue")
    val countPerRefresh: String? get() = getCountPerRefresh()

    @get:JvmName("sessionStartModeValue")
    val sessionStartMode: String get() = getSessionStartMode()

    fun init(config: FeedConfig) {
        mConfig = config
    }

    fun getSceneCode(): String {
        // Falls back to the client name when there is no config or sceneCode is null, so before
        // init this returns an empty string.
        return mConfig?.sceneCode ?: getClientName()
    }

    fun getClientName(): String {
        return mConfig?.clientName ?: ""
    }

    fun getUDID(): String {
        return mConfig?.uDID ?: ""
    }

    fun getAdCode(): String {
        return mConfig?.feedConfigManager?.adCode ?: ""
    }

    fun getVideoTrafficState(): Boolean {
        return mConfig?.feedConfigManager?.videoTrafficState ?: false
    }

    fun getPersonalizeServiceStatus(): Boolean {
        return mConfig?.feedConfigManager?.personalizeServiceStatus ?: false
    }

    fun getOpenPersonalizedAD(): Boolean {
        return mConfig?.feedConfigManager?.openPersonalizedAD ?: false
    }

    fun getUserExperienceStatus(): Boolean {
        return mConfig?.feedConfigManager?.userExperienceStatus ?: false
    }

    /**
     *  个性化推荐开关已打开时返回 0，否则返回 1
     */
    fun getFeedPersonalRecState(): Int {
        // The comparison with true treats a missing config or manager as off, so before init this
        // returns 1.
        return if (mConfig?.feedConfigManager?.personalizeServiceStatus == true) {
            0
        } else {
            1
        }
    }

    /**
     * 视频自动播放开关状态
     * true 打开播放  false 关闭播放
     */
    fun getFeedVideoAutoPlayRecState(): Boolean {
        // Before init this is true, unlike the interface default of false, which applies only when
        // a manager exists without overriding the switch.
        return mConfig?.feedConfigManager?.videoAutoPlayState ?: true
    }

    fun getEnableBlur(): Boolean {
        return mConfig?.feedConfigManager?.enableBlur ?: true
    }

    /**
     * 广告超时时间
     */
    fun getAdTimeoutLimit(): Long? {
        return FeedSdkConfig.getConfig<Long>(FeedSdkConfigKey.AD_TIME_LIMIT)
    }

    /**
     * 每次请求广告个数
     */
    fun getCountPerRefresh(): String? {
        return FeedSdkConfig.getConfig<String>(FeedSdkConfigKey.COUNT_PER_REFRESH)
    }

    /**
     * 是否开启检查网络
     */
    fun getRequestCheckNetwork(): Boolean? {
        return FeedSdkConfig.getConfig<Boolean>(FeedSdkConfigKey.REQUEST_CHECK_NETWORK)
    }

    /**
     * 广告区域列表配置 (areaList)
     */
    fun getSpaceCodeFileAreaList(): String? {
        return FeedSdkConfig.getConfig<String>(FeedSdkConfigKey.SPACE_CODE_FILE_AREALIST)
    }

    /**
     * webView 预加载开关
     */
    fun getPreLoadWebViewState(): String? {
        return FeedSdkConfig.getConfig<String>(FeedSdkConfigKey.SWITCH_STATUS_WEB_VIEW_PRELOAD)
    }

    /**
     * 视频播放器是否替换为AVPlayer，未配置时为 true
     */
    fun getEnableAVPlayer(): Boolean? {
        // With the elvis fallback this never returns null, despite the nullable return type.
        return FeedSdkConfig.getConfig<Boolean>(FeedSdkConfigKey.ENABLE_AV_PLAYER) ?: true
    }

    /**
     * 根据客户端名称获取会话启动模式
     */
    fun getSessionStartMode(): String {
        // Recomputed on each call from the current client name, so it follows any later init.
        return SessionStartModeUtil.getSessionStartModeByClientName(HiFeedManager.getClientName())
    }
}

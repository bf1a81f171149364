package unnamed

import com.hihonor.search.feature.setting.manager.SearchEngineManager

/** Feature checks of the search box (SearchBoxView, HomeActivity). */
object Constant {
    /**
     * The web AI engine is supported when the remote config lists AI engines: SearchEngineActivity
     * shows the "key_web_ai_engine_switch" switch under the same condition.
     */
    @JvmStatic
    fun isAiEngineSupported(): Boolean = !SearchEngineManager.getWebAiEngines().isNullOrEmpty()

    /**
     * AI search (AiSo) is on when the remote config's AI search switch is (AppConfig logs it as the
     * "aiso sw"): the search box and the search engine page's default-AI-search switch follow it.
     */
    @JvmStatic
    fun isAisoSupported(): Boolean = AppConfig.INSTANCE.isSwitchAiSearchRemote()
}

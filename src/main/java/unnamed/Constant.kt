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
}

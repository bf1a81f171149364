package com.hihonor.search.feature.setting.manager

import android.content.Context
import com.hihonor.search.feature.mainpage.data.remote.model.AIEngineCfg
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.MoshiHolder
import java.lang.ref.SoftReference

/**
 * The search engines the cloud config offers (ConfigController saves them) and the user's choice
 * among them, kept in the "config_sp_file" preferences: the web engine list, the user's engine,
 * and the AI engines. The current AI engine is kept in AppConfig, where the engine list's click
 * (ClickDispatcher4) stores the user's choice, with whether the config gives one
 * (key_web_ai_engine_valid, AppConfig.isWebAiEngineValid). The AI search type goes to
 * "setting_save_file", where the status report reads it.
 */
object SearchEngineManager {
    private const val KEY_LOCAL_ENGINES = "key_local_search_engine_list"
    private const val KEY_USER_ENGINE = "key_user_search_engine"
    private const val KEY_WEB_AI_ENGINES = "key_web_ai_engine_list"
    private const val KEY_WEB_AI_CURRENT_ENGINE = "key_web_ai_engine_current_obj"
    private const val KEY_WEB_AI_SEARCH_TYPE = "key_web_ai_engine_search_type"

    /** The user's web engine as last read; the engine list's click clears it when it saves a new choice. */
    @JvmField
    var userEngineRef: SoftReference<SearchEngine>? = null

    /** The current AI engine as the engine list's click last chose it (or as last read). */
    @JvmField
    var webEngineRef: SoftReference<SearchEngine>? = null

    private fun prefs() = AppContextHolder2.getAppContext().getSharedPreferences("config_sp_file", Context.MODE_PRIVATE)

    private fun read(key: String): String = prefs().getString(key, "") ?: ""

    private fun write(key: String, json: String?) {
        prefs().edit().putString(key, json ?: "").apply()
    }

    fun getUserSearchEngine(): SearchEngine? = userEngineRef?.get()
        ?: MoshiHolder.fromJson<SearchEngine>(read(KEY_USER_ENGINE), SearchEngineManagerGetUserSearchEngineFromJson1().type)
            ?.also { userEngineRef = SoftReference(it) }

    /** A null engine clears the user's choice. */
    fun saveUserSearchEngine(engine: SearchEngine?) {
        userEngineRef = null
        write(KEY_USER_ENGINE, engine?.let { MoshiHolder.instance.adapter<SearchEngine>(SearchEngineManagerSaveUserSearchEngineToJson1().type).toJson(it) })
    }

    /** The web engines of the last cloud config, or null when none was saved. */
    fun getLocalSearchEngineList(): List<SearchEngine>? =
        MoshiHolder.fromJson(read(KEY_LOCAL_ENGINES), SearchEngineManagerGetLocalSearchEngineListFromJson1().type)

    /** The engine the config marks as default (isDefault 1), else its first engine; null without a config. */
    fun getDefaultSearchEngine(): SearchEngine? {
        val engines = getLocalSearchEngineList().orEmpty()
        return engines.firstOrNull { it.isDefault == 1 } ?: engines.firstOrNull()
    }

    /** The engine web searches use: the user's choice, else the config's default engine. */
    fun getCurrentSearchEngine(): SearchEngine? = getUserSearchEngine() ?: getDefaultSearchEngine()

    fun saveLocalSearchEngineList(engines: List<SearchEngine>) {
        write(KEY_LOCAL_ENGINES, MoshiHolder.instance.adapter<List<SearchEngine>>(SearchEngineManagerSaveLocalSearchEngineListToJson1().type).toJson(engines))
    }

    /**
     * Saves the AI engines of the cloud config. The current AI engine stays when the new list still
     * offers its code; otherwise the config's default engine becomes current. A null config clears all.
     */
    fun handleWebAiEngineCfg(cfg: AIEngineCfg?) {
        val engines = cfg?.supportEngines.orEmpty()
        write(KEY_WEB_AI_ENGINES, MoshiHolder.instance.adapter<List<SearchEngine>>(SearchEngineManagerHandleWebAiEngineCfgToJson1().type).toJson(engines))
        val currentCode = getWebAiCurrentEngine()?.code
        val current = engines.firstOrNull { it.code == currentCode } ?: engines.firstOrNull { it.code == cfg?.defaultEngine }
        webEngineRef = null
        AppConfig.INSTANCE.putValue(KEY_WEB_AI_CURRENT_ENGINE, current?.let { MoshiHolder.instance.adapter<SearchEngine>(SearchEngineManagerHandleWebAiEngineCfgToJson2().type).toJson(it) } ?: "")
        AppConfig.INSTANCE.putValue("key_web_ai_engine_valid", current != null)
        AppContextHolder2.getAppContext().getSharedPreferences("setting_save_file", Context.MODE_PRIVATE)
            .edit().putString(KEY_WEB_AI_SEARCH_TYPE, cfg?.searchType ?: "").apply()
    }

    /** The current AI engine (kept by handleWebAiEngineCfg), or null when none was saved. */
    fun getWebAiCurrentEngine(): SearchEngine? = webEngineRef?.get()
        ?: MoshiHolder.fromJson<SearchEngine>(AppConfig.INSTANCE.getString("", KEY_WEB_AI_CURRENT_ENGINE), SearchEngineManagerGetWebAiCurrentEngineFromJson1().type)
            ?.also { webEngineRef = SoftReference(it) }

    /** The AI engines of the last cloud config, or null when none was saved. */
    fun getWebAiEngines(): List<SearchEngine>? =
        MoshiHolder.fromJson(read(KEY_WEB_AI_ENGINES), SearchEngineManagerGetWebAiEnginesFromJson1().type)
}

package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp

/**
 * The switch keys that ConfigController applies itself, each with the handler that stores its
 * value: the primary table is asked first, then the secondary one; a key in neither goes to the
 * listeners registered in ConfigController.switchListeners. The switch fetch (SwitchConfigFetcher2)
 * requests the primary keys, and in DR1 the secondary ones. The server's code for each handler is
 * not in the tree, so a handler is listed under the name of the store key it writes: the new result
 * page (SearchSwitchFunction 9), local AI search (SwitchConfigHandler kind 0's step, which the
 * general tab's local AI floors read) and AI search (ConfigTask 9 and CallbackAdapter2 8, saveAiSearch, whose own
 * lambda is not in the tree: a "0"/"1" value, stored as on = "1", as the other on/off switches).
 */
object SearchSwitchConfig {
    @JvmField
    val primarySwitches: MutableMap<String, (SearchSwitchConfigRsp) -> Unit> = LinkedHashMap()

    @JvmField
    val secondarySwitches: MutableMap<String, (SearchSwitchConfigRsp) -> Unit> = LinkedHashMap()

    /** The handlers as SearchSwitchFunction touches them (the primary table). */
    @JvmField
    val configMap: Map<String, (SearchSwitchConfigRsp) -> Unit> = primarySwitches

    init {
        primarySwitches["key_switch_new_result_page"] = { SearchSwitchFunction(9).invoke(it) }
        // SwitchConfigHandler kind 0's step (that class stays out of the build): a "0"/"1" value is stored, any
        // other removes the stored one.
        primarySwitches["key_switch_local_ai_search"] = { switchRsp ->
            ConfigController.applyIfValid(
                { IndexedKey(AppConfig.INSTANCE, 27).invoke() },
                { IndexedLabel(AppConfig.INSTANCE, 26).invoke(it) },
                { RspSelectorA(switchRsp, 4).invoke() == true },
                { RspSelectorA(switchRsp, 5).invoke() }
            )
        }
        primarySwitches["key_switch_ai_search_remote"] = { switchRsp ->
            ConfigController.applyIfValid(
                { ConfigTask(AppConfig.INSTANCE, 9).invoke() },
                { CallbackAdapter2(AppConfig.INSTANCE, 8).invoke(it) },
                { switchRsp.value == "0" || switchRsp.value == "1" },
                { switchRsp.value == "1" }
            )
        }
    }
}

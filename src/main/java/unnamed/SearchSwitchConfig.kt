package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp

/**
 * The switch keys that ConfigController applies itself, each with the handler that stores its
 * value: the primary table is asked first, then the secondary one; a key in neither goes to the
 * listeners registered in ConfigController.switchListeners. The switch fetch requests the primary
 * keys. The server's key for each handler is not in the tree, so both tables start empty and
 * handlers are added under their keys.
 */
object SearchSwitchConfig {
    @JvmField
    val primarySwitches: MutableMap<String, (SearchSwitchConfigRsp) -> Unit> = LinkedHashMap()

    @JvmField
    val secondarySwitches: MutableMap<String, (SearchSwitchConfigRsp) -> Unit> = LinkedHashMap()
}

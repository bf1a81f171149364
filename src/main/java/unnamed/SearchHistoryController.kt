/*
 * Loads the stored search history, repairs and prunes it, and returns the list to show. run reads
 * the JSON under "keys", resets office entries that fail the launch check, lets checkInstalled
 * fill the delete and suggest lists, writes the pruned list back, falls back to the guess
 * controller when nothing remains and caps the list for the slide styles. isEnabled reports the
 * searchHistory preference, true by default.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchHistoryController : SuspendFunctionRunner() {
    override fun isEnabled(): Boolean {
        val isSwitchOpen = SharePrefUtil.getBooleanPref("searchHistory", true)
        LogUtils.i("HistoryController", "isSwitchOpen $isSwitchOpen")
        return isSwitchOpen
    }

    /**
     * params must hold at least one element; a Boolean true there also persists a non-empty local
     * history result in the background.
     */
    override suspend fun run(params: Array<Any?>): List<Any?> {
        val historyUtil = SearchHistoryUtil.historyLazy.value
        val k: String =
            KeyValueStore.instance.get("", "keys") as String
        var keys: ArrayList<HistoryBean> = SearchHistoryUtil.fromJson(k)
        var keyValue: String
        var modify = false
        // Office entries whose url does not contain the package and whose app cannot be launched are reset
        keys.forEach {
            if (it.packageName == "com.hihonor.hnoffice" && it.isApp) {
                keyValue = it.url ?: ""
                if (!keyValue.contains(it.packageName ?: "") && !PackageUtils.isLaunchable(it.packageName)) {
                    it.url = ""
                    it.isApp = false
                    it.packageName = ""
                    modify = true
                }
            }
        }

        // After a repair the stored key is cleared and every entry re-added through update, then
        // keys is reloaded so later steps see the stored form rather than the in-memory copy.
        if (modify) {
            (KeyValueStore.instance.mmkv as MMKV).remove("keys")
            keys.forEach {
                historyUtil.update(it)
            }
        }

        if (modify) {
            val newListValue: String =
                KeyValueStore.instance.get("", "keys") as String
            keys = SearchHistoryUtil.fromJson(newListValue)
        }

        val needDeleteKeys = ArrayList<HistoryBean>()
        val suggest = ArrayList<HistoryBean>()

        keys.forEach {
            // Entries with a null packageName are skipped; checkInstalled receives the full list
            // plus both output lists.
            val value: String = it.packageName ?: return@forEach
            SearchHistoryUtil.checkInstalled(value, keys, it, needDeleteKeys, suggest)
        }

        // A second pass over the same keys and output lists runs only when the first pass produced
        // suggestions.
        if (suggest.size > 0) {
            keys.forEach {
                val value: String = it.packageName ?: return@forEach
                SearchHistoryUtil.checkInstalled(value, keys, it, needDeleteKeys, suggest)
            }
        }

        val cleanList: List<HistoryBean>
        // remove drops the first equal entry per listed item; e.g. 5 keys with 2 to delete leave
        // 3, which replace the stored JSON unless it serialises blank.
        if (needDeleteKeys.size > 0) {
            LogUtils.i("SearchHistoryUtil", "delList:${needDeleteKeys.size}")
            val remainList = ArrayList<HistoryBean>()
            remainList.addAll(keys)
            needDeleteKeys.forEach { remainList.remove(it) }
            val size: String = SearchHistoryUtil.historyToJson(remainList)
            if (!size.isBlank()) {
                KeyValueStore.instance.put("keys", size)
            }
            cleanList = remainList.toList()
        } else {
            // Without deletions the unchanged list is stored again only when suggestions were
            // made.
            if (suggest.size > 0) {
                val size: String = SearchHistoryUtil.historyToJson(keys)
                if (!size.isBlank()) {
                    KeyValueStore.instance.put("keys", size)
                }
            }
            cleanList = keys
        }

        // Uses cleanList only when removals actually shrank it; if no listed entry matched, keys
        // is returned.
        var result: List<HistoryBean> =
            if (cleanList.size != keys.size) {
                cleanList
            } else {
                keys
            }

        // Without local history the guess controller supplies the data
        if (result.isEmpty()) {
            result = SearchHistoryGuessController.instance.runWithCopy() as List<HistoryBean>
        }

        // The write runs in GlobalScope on the IO dispatcher, so run does not wait for it; since a
        // non-empty cleanList makes result non-empty, guess data never reaches persistHistory.
        if ((params[0] as? Boolean) == true && cleanList.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) { persistHistory(result) }
        }

        val styleCode = MainPageConfigManager.getSearchHistoryStyleCode()
        // Only the two slide styles are capped; e.g. with a max of 8, 12 entries become the first
        // 8 while 5 entries stay 5.
        return if (styleCode == "search_history_1002" || styleCode == "search_history_1003") {
            val limitedData = result.let { dataList ->
                if (dataList.size > MainPageConfigManager.getSearchHistorySlideMaxCount()) {
                    dataList.take(MainPageConfigManager.getSearchHistorySlideMaxCount())
                } else {
                    dataList
                }
            }
            LogUtils.i("HistoryController", "limitedData size: ${limitedData.size}")
            limitedData
        } else {
            LogUtils.i("HistoryController", "data size: ${result.size}")
            result
        }
    }
}

/** Keeps [history] (the checked list just shown) as the stored search history; an empty form is not written. */
private fun persistHistory(history: List<HistoryBean>) {
    // historyToJson takes an ArrayList, so the list is copied into one first.
    val json = SearchHistoryUtil.historyToJson(ArrayList(history))
    if (!json.isBlank()) {
        KeyValueStore.instance.put("keys", json)
    }
}

/*
 * Holds the search history screen's state. Fetches go through SearchHistoryController. While
 * autoLoad is false, a fetch only stores its parameters, and resetAndReload replays them. Clearing
 * and deleting change the list stored under "keys" and then launch FlagInvokeSuspend on
 * viewModelScope. Dismissal emits true on dismissFlow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.hihonor.search.utils.LogUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableSharedFlow

class HistoryViewModel : BaseViewModel3() {
    private val _dismissEvents = MutableSharedFlow<Boolean>()
    val dismissFlow = _dismissEvents
    private var pendingParams: SearchRequestParams? = null
    private var autoLoad = true
    private var loading = false
    @JvmField
    var reloadPending = false

    override fun createRepository(): SuspendFunctionRunner? {
        return SearchHistoryController()
    }

    // 缓存请求参数
    override suspend fun fetchSuspend(params: SearchRequestParams) {
        // When autoLoad is false, the parameters are stored instead of fetched, and a later call
        // overwrites earlier ones.
        if (autoLoad) {
            super.fetchSuspend(params)
        } else {
            this.pendingParams = params
        }
        loading = false
    }

    // 重置并准备重新加载
    suspend fun resetAndReload() {
        // autoLoad is set first, so the replayed fetch runs instead of being stored again.
        autoLoad = true
        pendingParams?.let {
            fetchSuspend(it)
        }
        pendingParams = null
    }

    /**
     * 清空历史记录
     */
    fun clearHistory() {
        clearHistoryData(true)
        LogUtils.i("HistoryViewModel", "clearHistoryAllData")
    }

    /**
     * 清空历史记录
     */
    fun clearHistoryData(deleteWebHistory: Boolean) {
        if (deleteWebHistory) {
            // Reading the lazy's value forces its initialization before the stored list is
            // removed.
            SearchHistoryUtil.historyLazy.value
            (KeyValueStore.instance.mmkv as MMKV).remove("keys")
        }
        CoroutineLauncher.launch(viewModelScope, null, null, FlagInvokeSuspend(this, null), 3)
    }

    /**
     * Deletes one entry (a tap on a history card in delete mode): the stored list under "keys" loses the entry at
     * the card's position, or, when that entry is another, the first one with the same text and package; the cards
     * then reload as after a clear.
     */
    fun deleteHistory(bean: HistoryBean, pos: Int) {
        val list = SearchHistoryUtil.fromJson(KeyValueStore.instance.getString("", "keys"))
        // An entry at pos with the same text is taken even if its package differs. If nothing
        // matches, index is -1 and the list is not rewritten, but the reload below still runs.
        val index = if (list.getOrNull(pos)?.data == bean.data) {
            pos
        } else {
            list.indexOfFirst { it.data == bean.data && it.packageName == bean.packageName }
        }
        if (index >= 0) {
            list.removeAt(index)
            KeyValueStore.instance.putString("keys", SearchHistoryUtil.historyToJson(list))
        }
        LogUtils.i("HistoryViewModel", "deleteHistory at $index")
        CoroutineLauncher.launch(viewModelScope, null, null, FlagInvokeSuspend(this, null), 3)
    }

    fun dismissHistory() {
        LogUtils.i("HistoryViewModel", "dismiss:true")
        CoroutineLauncher.launch(viewModelScope, null, null, EmitBooleanSuspendLambda(this, true), 3)
    }

    companion object {
        @JvmStatic
        fun setExpandState(isExpand: Boolean) {
            // true stores "Expand" and false stores "Collapse".
            ExpandStateUtils.defaultExpandState = if (isExpand) "Expand" else "Collapse"
        }
    }
}

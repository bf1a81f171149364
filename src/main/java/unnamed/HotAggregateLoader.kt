/*
 * Builds the hot aggregate list from the mode and hot-search lists and records on the model
 * whether hot-search items were given. It then sends the list, or an empty list if building threw,
 * on the model's aggregate channel.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch

class HotAggregateLoader(
    private val model: AgreementState,
    private val hotSearchList: List<Any>,
    private val modeList: List<Any>
)  {

    suspend operator fun invoke() {
        val holder = ValueHolder()
        holder.value = emptyList<Any>()

        runCatching {
            model.isFromGeneralMore = hotSearchList.isNotEmpty()
            val list = Analytics.instance.buildHotAggregateList(modeList, hotSearchList)
            holder.value = list
            LogUtils.i("HotAggregateModel", "isFromGeneralMore: ${model.isFromGeneralMore}")
        }.onFailure {
            LogUtils.e("HotAggregateModel", "error ${it.message}")
        }
        LogUtils.i("HotAggregateModel", "loadData ${(holder.value as List<*>).size}")
        // The send runs in its own coroutine in the view-model scope, so invoke returns without
        // waiting for a receiver.
        model.viewModelScope.launch(
        ) {
            model.aggregateChannel.send(
                holder.value as List<HotAggregate>
            )
        }
    }
}

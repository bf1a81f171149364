/*
 * Routes RecyclerView adapter calls to a list of strategies, using a strategy's index in the list
 * as the view type. Each lookup scans the list and matches the item's exact class against the
 * first generic type argument of the strategy's superclass, so every bind repeats the scan.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.BestSearchAppStrategy
import com.hihonor.search.utils.LogUtils
import java.lang.reflect.ParameterizedType

class StrategyDispatcher(
    private val strategies: List<Strategy<Any, RecyclerView.ViewHolder>>
) {
    // Finds the strategy whose generic item type matches the item's class
    private fun findStrategyIndex(item: Any): Int {
        for (i in strategies.indices)    {
            // Both sides are compared as Class.toString text such as "class a.B", so a subclass of
            // the declared item type does not match.
            val itemType = (strategies[i].javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0].toString()
            var strategyClass = strategies[i].javaClass.toString()
            if (itemType == item.javaClass.toString()) {
                // For BaseSearchItem items the item type also picks the strategy: type 1 accepts
                // only BestSearchAppStrategy, and any other type leaves an empty name that matches
                // nothing.
                if (item is BaseSearchItem) {
                    strategyClass = when ((item as BestSearchResultItem).type) {
                        1 -> BestSearchAppStrategy::class.java.toString()
                        else -> ""
                    }
                }
                if (strategyClass == strategies[i].javaClass.toString()) {
                    return i
                }
            }
        }
        return -1
    }
    /** The view type of an item is the index of its strategy (createViewHolder reads it back). */
    fun getItemViewType(item: Any): Int = findStrategyIndex(item)

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        LogUtils.d("StrategyDispatcher", "bindViewHolder-$holder--")
        strategies[findStrategyIndex(item)].onBindViewHolder(holder, item, position)
    }

    fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
        payloads: List<Any>,
    ) {
        // Payloads go out as a mutable copy; an empty list means a full bind.
        if (payloads.isNotEmpty()) {
            strategies[findStrategyIndex(item)].onBindViewHolderWithPayloads(
                holder,
                item,
                position,
                payloads.toMutableList(),
            )
        } else {
            bindViewHolder(holder, item, position)
        }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.d("StrategyDispatcher", "onCreateViewHolder--")
        return strategies[viewType].onCreateViewHolder(parent, viewType)
    }
}

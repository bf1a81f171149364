package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

/**
 * Base of the home hot list floor B's presenter (HotFloorBAdapter, the floor HotSearchFloorController
 * creates): rows whose view the subclass creates (createBindingHolder), counted by getFloorItemCount
 * and typed by getCardType; the hot list config is the one the page had when the floor was created.
 * A resume of the page refreshes the floor (refreshOnResume).
 */
abstract class BaseHotAdapter(@JvmField val fastCreate: Boolean) : CardContent() {

    /** The page's hot list config (ActivePageCfg.HotList) when the floor was created. */
    @JvmField
    var hotList: Any? = MainPageConfigManager.resolveHotList()

    open fun onPrepared() {
    }

    abstract fun createBindingHolder(viewGroup: ViewGroup): ViewBinding

    abstract fun getFloorItemCount(): Int

    abstract fun getCardType(position: Int): Int

    abstract fun getCurrentHotList(): Any?

    open fun onBindViewHolderWithPayloads(holder: BindingViewHolder<*>, position: Int, payloads: List<Any>) {
    }

    open fun onHolderAttached(holder: BindingViewHolder<*>) {
    }

    open fun onHolderDetached(holder: BindingViewHolder<*>) {
    }

    open fun refreshOnResume() {
    }

    abstract fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int)

    /** The floor module created the presenter. */
    override fun onCreate() {
        onPrepared()
    }

    override fun onResume() {
        refreshOnResume()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder(createBindingHolder(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BindingViewHolder<*>, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The floor takes the whole row when the home list lays its items out in columns
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        if (payloads.isEmpty()) {
            onBindViewHolder(holder as BindingViewHolder<*>, position)
        } else {
            onBindViewHolderWithPayloads(holder as BindingViewHolder<*>, position, payloads as List<Any>)
        }
    }

    override fun getItemViewType(position: Int): Int = getCardType(position)

    override fun getItemCount(): Int = getFloorItemCount()
}

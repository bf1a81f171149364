package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

/**
 * Base of the home activate-ad floor's presenter (ActivateAdFloorAdapter, floor 1007): one row
 * whose binding the subclass creates (createBinding) and binds (onBindFloorViewHolder), typed by
 * getFloorItemType; floorData is the data the floor last handed over (getAdData reads it).
 */
abstract class AdFloorAdapter(@JvmField val fastCreate: Boolean) : CardContent() {

    /** The floor's data, read by the subclass's getAdData. */
    @JvmField
    var floorData: Any? = null

    open fun getSpanCount(): Int = 1

    open fun getAdData(): Any? = floorData

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    abstract fun getFloorItemType(position: Int): Int

    abstract fun onBindFloorViewHolder(holder: BindingViewHolder<*>, position: Int)

    open fun onBindFloorViewHolder(holder: BindingViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        onBindFloorViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindFloorViewHolder(holder as BindingViewHolder<*>, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The floor takes the whole row when the home list lays its items out in columns
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        if (payloads.isEmpty()) {
            onBindFloorViewHolder(holder as BindingViewHolder<*>, position)
        } else {
            onBindFloorViewHolder(holder as BindingViewHolder<*>, position, payloads as MutableList<Any>)
        }
    }

    override fun getItemViewType(position: Int): Int = getFloorItemType(position)

    /** The floor is one row. */
    override fun getItemCount(): Int = 1
}

package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

/**
 * Base of the home app suggestion floor's presenter (AppSuggestAdapter, floor 1002): rows whose
 * view the subclass creates (createView) and binds (convert / convertWithPayloads), counted by
 * getCardCount and typed by getCardViewType; payload is the floor's config (createPayload), read
 * when the presenter is made. Its holders are BindingViewHolder3 over the created binding.
 */
abstract class BaseFloorAdapter<VH : RecyclerView.ViewHolder>(@JvmField val fastCreate: Boolean) : CardContent() {

    /** The floor's config (createPayload), read once when the presenter is made. */
    val payload: Any? by lazy { createPayload() }

    open fun createPayload(): Any? = null

    abstract fun createView(parent: ViewGroup): ViewBinding

    abstract fun getCardCount(): Int

    open fun getCardViewType(position: Int): Int = 0

    abstract fun convert(holder: VH, position: Int)

    open fun convertWithPayloads(holder: VH, position: Int, payloads: List<Any?>) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder3(createView(parent)) as VH

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        convert(holder as VH, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The floor takes the whole row when the home list lays its items out in columns
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        if (payloads.isEmpty()) {
            convert(holder as VH, position)
        } else {
            convertWithPayloads(holder as VH, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int = getCardViewType(position)

    override fun getItemCount(): Int = getCardCount()
}

/*
 * Presents a page's floor adapters as one adapter by forwarding every call to an inner
 * ConcatAdapter. The inner adapter's change notifications are re-sent as this adapter's own, at
 * the same positions, because this adapter's positions are the concatenation's positions. Floors
 * can be appended, inserted at a clamped index, removed, or replaced as a whole list through
 * setAdapters. setAdapters compares adapters by identity and only moves or adds the ones that are
 * out of place.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The floor list of a page: one adapter that shows its child adapters one after another (a
 * ConcatAdapter with isolated view types does the work), where floors are added at a position and
 * taken out again while the page lives.
 */
class AdapterList(vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Isolated view types give each child its own view-type numbers, so two floors that use the
     * same int never share view holders.
     */
    private val concat = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build(),
        *adapters,
    )

    init {
        // Without this relay, the RecyclerView holding this adapter would never see the children's
        // inserts, removals or changes.
        concat.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A moved range is reported one item at a time. For example, from 2 to 5 with a
                // count of 2 gives the moves 2→5 and 3→6.
                for (i in 0 until itemCount) notifyItemMoved(fromPosition + i, toPosition + i)
            }
        })
    }

    /** The floors, in list order. */
    val adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
        get() = concat.adapters

    /**
     * items and getAdapterList return the same list as adapters.
     */
    val items: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
        get() = adapters

    fun getAdapterList(): List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = adapters

    /** The floors as an array, in list order. */
    val arrayOfAdapter: Array<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
        get() = adapters.toTypedArray()

    /**
     * Makes [newAdapters] the floors, in their order: floors not in the new list are taken out,
     * floors kept stay bound, and new floors are added at their positions.
     */
    fun setAdapters(newAdapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>) {
        // Removal is by identity (===), so an equal but distinct adapter counts as a different
        // floor and is replaced.
        concat.adapters.filter { old -> newAdapters.none { it === old } }.forEach { concat.removeAdapter(it) }
        // Example: current [A,B,C], new [C,A]. B is removed, giving [A,C]. At index 0, A is not C,
        // so C is taken out and added at 0, giving [C,A]. At index 1, A already matches, so
        // nothing more happens.
        newAdapters.forEachIndexed { index, adapter ->
            val current = concat.adapters
            if (current.getOrNull(index) !== adapter) {
                // ConcatAdapter refuses an adapter it already holds, so a floor must be removed
                // before it can be re-added at its new index.
                if (current.any { it === adapter }) concat.removeAdapter(adapter)
                // Clamping keeps the insert inside ConcatAdapter's valid range of 0..size; a
                // larger index appends the floor.
                concat.addAdapter(index.coerceIn(0, concat.adapters.size), adapter)
            }
        }
    }

    /**
     * Appends the floor; the result is false when ConcatAdapter already holds it.
     */
    fun addAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Boolean =
        concat.addAdapter(adapter)

    fun addAdapterAt(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, index: Int): Boolean =
        concat.addAdapter(index.coerceIn(0, concat.adapters.size), adapter)

    fun removeAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Boolean =
        concat.removeAdapter(adapter)

    /**
     * The count is the sum of the children's counts.
     */
    override fun getItemCount(): Int = concat.itemCount

    override fun getItemViewType(position: Int): Int = concat.getItemViewType(position)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        concat.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        concat.onBindViewHolder(holder, position)

    /**
     * A position asked of this adapter itself is already relative to it; any other adapter is
     * mapped by the concatenation.
     */
    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int,
    ): Int = if (adapter === this) localPosition else concat.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)

    /**
     * Recycle, attach and detach calls are forwarded, so each child still gets the callbacks for
     * its own holders.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = concat.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = concat.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = concat.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = concat.onViewDetachedFromWindow(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = concat.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = concat.onDetachedFromRecyclerView(recyclerView)
}

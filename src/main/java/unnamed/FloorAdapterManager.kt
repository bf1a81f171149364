/*
 * Keeps the floors' adapters in one ConcatAdapter and shows it through a single adapter that the
 * RecyclerView owns. Each RecyclerView callback is passed on to the ConcatAdapter, which maps a
 * list position to a floor adapter and a position inside it. An observer registered at
 * construction sends the ConcatAdapter's change notices back out as this adapter's own, so changes
 * made through addAdapter and removeAdapter reach the list.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The result page's list of floors: one adapter per floor, shown one after the other. Floors are
 * added at the position of their tag and removed when their tag goes; the list itself is the
 * RecyclerView's adapter and hands every call to androidx's ConcatAdapter, which does the joining.
 */
@Suppress("UNCHECKED_CAST")
class FloorAdapterManager : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val concat = ConcatAdapter()

    init {
        // The RecyclerView observes this adapter, not concat, so without this relay a floor that
        // is added, removed or changed would leave the list showing stale rows.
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
                notifyItemMoved(fromPosition, toPosition)
            }
        })
    }

    /** The floors' adapters, in list order. */
    val adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
        get() = concat.adapters

    /** Adds a floor at index; an index past the end adds it last. */
    fun addAdapter(adapter: RecyclerView.Adapter<*>, index: Int): Boolean =
        concat.addAdapter(index.coerceIn(0, concat.adapters.size), adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

    /**
     * Returns false when the adapter is not one of the floors; a successful removal's notice
     * reaches the RecyclerView through the relay above.
     */
    fun removeAdapter(adapter: RecyclerView.Adapter<*>): Boolean =
        concat.removeAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

    /**
     * The sum of the floors' item counts: with floors of 3 and 5 items the list has 8 rows, and
     * row 4 is the second floor's position 1.
     */
    override fun getItemCount(): Int = concat.itemCount

    override fun getItemViewType(position: Int): Int = concat.getItemViewType(position)

    override fun getItemId(position: Int): Long = concat.getItemId(position)

    /**
     * The view type is one that concat handed out for a floor, so concat must also create the
     * holder, and it asks that floor's adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        concat.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        concat.onBindViewHolder(holder, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        concat.onBindViewHolder(holder, position, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = concat.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        concat.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) =
        concat.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        concat.onViewDetachedFromWindow(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        concat.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
        concat.onDetachedFromRecyclerView(recyclerView)

    /**
     * Asked about itself, a position is already local; any floor adapter is looked up inside
     * concat to map the position.
     */
    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int,
    ): Int =
        if (adapter === this) localPosition
        else concat.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)
}

package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo

/**
 * Moves the shown snapshot strip on by one snapshot at each tick of SnapshotTickJob (launched by
 * SnapshotsViewHolder beside it), stopping at the last snapshot; a new bind starts the strip at its
 * first snapshot.
 */
class SnapshotAutoScrollJob(
    private val holder: SnapshotsViewHolder,
    private val position: Int,
    private val data: ItemInfo,
) {
    suspend fun run() {
        holder.findSnapshotsRecyclerView()?.scrollToPosition(0)
        holder.snapshotTick.collect { tick ->
            val strip = holder.findSnapshotsRecyclerView() ?: return@collect
            val count = strip.adapter?.itemCount ?: 0
            if (tick > 0 && tick < count) {
                strip.smoothScrollToPosition(tick)
            }
        }
    }
}

package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import kotlinx.coroutines.delay

/**
 * The snapshot strip's timer (launched by SnapshotsViewHolder beside SnapshotAutoScrollJob): every
 * TICK_MS while the strip is shown it counts one tick on the holder's snapshotTick; the count
 * starts over on each bind. Cancelled with the holder's other snapshot jobs.
 */
class SnapshotTickJob(
    private val holder: SnapshotsViewHolder,
    private val position: Int,
    private val data: ItemInfo,
) {
    suspend fun run() {
        holder.snapshotTick.value = 0
        while (true) {
            delay(TICK_MS)
            if (data.appInfo?.showSnapshots == true && holder.findSnapshotsRecyclerView()?.isShown == true) {
                holder.snapshotTick.value = holder.snapshotTick.value + 1
            }
        }
    }

    companion object {
        const val TICK_MS = 3000L
    }
}

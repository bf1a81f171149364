package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.SnapShot

/**
 * The first app's snapshot strip follows its install button (launched by SnapshotsViewHolder on
 * bind): each button state goes to AppSnapshotCollector, which shows the strip for the install and
 * reservation styles and clears it for every other style. The direction type is the strip's ratio
 * type (the collector hands it to the snapshot adapter). Without an install button nothing runs.
 */
class SnapshotImagesJob(
    private val holder: SnapshotsViewHolder,
    private val data: ItemInfo,
    private val images: List<SnapShot.Image>,
    private val position: Int,
    private val directionType: Int,
) {
    suspend fun run() {
        val button = holder.getInstallButton() ?: return
        val collector = AppSnapshotCollector(data, holder, images, position, directionType, button)
        button.btnStateFlow.collect { state ->
            collector.emit(state)
        }
    }
}

package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flows; [kind] selects what a collected value does.
 */
class ItemFlowCollector(
    @JvmField val owner: Any?,
    @JvmField val number: Int,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
   /**
    * Kinds 0 and 1 ignore the value beyond its cast and clear snapshots for [number] on [target];
    * any other kind counts skips in the shared holder.
    */
   override suspend fun emit(value: Any?) {
      when (kind) {
         0 -> {
            val installInfo = value as AppInstallInfo
            Objects.toString(installInfo)
            (owner as SnapshotsViewHolder).clearSnapshots(number, target as ItemInfo)
         }
         1 -> {
            val text = value as String
            (owner as SnapshotsViewHolder).clearSnapshots(number, target as ItemInfo)
         }
         else -> {
            // skips the first [number] values, then forwards the rest to [target]
            val skipped = owner as IntHolder
            if (skipped.value >= number) {
               (target as FlowCollector<Any?>).emit(value)
            } else {
               // The counter lives in [owner], so every emit sees the same count across calls.
               skipped.value = skipped.value + 1
            }
         }
      }
   }
}

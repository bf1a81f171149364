/*
 * A Function0 that picks its action from kind. Kind 0 returns the host's HomeViewModel2. Any other
 * kind toggles the hot list's expanded state, saves that state when the config asks for it,
 * redraws, and sends a click event.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HotSearchLambda(private val owner: HotSearchFloorAdapter, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ViewModelProvider(owner.host as ViewModelStoreOwner).get(
                HomeViewModel2::class.java,
            )

            else -> {
                owner.refreshData("")
                val isExpandNew = !owner.isExpanded
                val list = MainPageConfigManager.resolveHotList()
                // Example: if the list is collapsed and retainLastState is true, "1" is stored. If
                // retainLastState is off or the config is missing, an empty string is stored.
                if (list?.compStyle?.tabExpandCollapseConfig?.retainLastState == true) {
                    val isExpandText = if (isExpandNew) "1" else "0"
                    SharePrefUtil.putValue(isExpandText, "KEY_APP_HOT_IS_EXPAND")
                } else {
                    SharePrefUtil.putValue("", "KEY_APP_HOT_IS_EXPAND")
                }
                owner.isExpanded = !owner.isExpanded
                owner.updateExpandState()
                val eventId = "881301107"
                val mapParams = linkedMapOf("tp_id" to "H00", "floor_id" to "19")
                // Read after the flip: 1 means the list is now expanded, 2 means it is collapsed.
                mapParams["click_type"] = if (!owner.isExpanded) "2" else "1"
                Tracking.tracker.onEvent(eventId, mapParams)
                return Unit
            }
        }
    }
}

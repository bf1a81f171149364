/*
 * Maps install button states to status strings for one snapshot item. A normal state in LOAD emits
 * "download", any other normal state emits "show", and error or other states emit nothing; with no
 * button it returns at once.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo

/**
 * 监听按钮状态变化
 */
private suspend fun SnapshotsViewHolder.observeButtonState(
    itemInfo: ItemInfo, itemList: List<ItemInfo>, itemType: Int, position: Int
) {
    (getInstallButton() ?: return).btnStateFlow?.collect { state ->
        when (state) {
            is BtnState.Normal -> when(state.status){
                InstallStatus.LOAD -> {
                    statusFlow.emit("download")
                }

                else -> {
                    statusFlow.emit("show")
                }
            }

            is BtnState.Error -> {
            }

            else -> {
            }
        }
    }
}

package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

/**
 * Each click re-handles with the same item and view holder captured at the time of the call.
 */
internal suspend fun AppInstallButton.clickFlow(
    itemData: ItemInfo,
    crossFragment: AppItemViewHolder,
    clickInstallingDlgFlow: Boolean,
) {
    // The click flow never completes; collection runs until the coroutine is cancelled.
    clickEventFlow.collect {
        handleClickEvent(
            itemData,
            crossFragment,
            clickInstallingDlgFlow,
        )
    }
}

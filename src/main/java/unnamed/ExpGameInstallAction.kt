package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The game-center twin of ExpAppInstallAction: keeps the corner image of an order game in step with
 * the install state of its package for as long as the launching scope lives.
 */
class ExpGameInstallAction(
    private val itemData: ExpGameCenterItemData,
    private val ivIcon: HwImageView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        installGame(itemData, ivIcon)
    }
}

/*
 * A suspend lambda object that, when invoked, collects the install button's click events and
 * passes each one to a preorder collector built from the captured item fields.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AppInstallClickCoroutine2(
    val itemPosition: Int,
    val floorType: Int,
    val itemData: ExpGameCenterItemData,
    val viewModel: GameCenterWithBtnViewHolder,
    val button: AppInstallButton,
    val index: Int?,
    val tag: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    // GameButtonBinder launches this for a reservation game's button.
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the click flow stays active; a null tag is passed on as
        // an empty string, and the continuation argument is never stored.
        button.clickEventFlow.collect(ExpGameCenterPreorderCollector(itemPosition, floorType, itemData, viewModel, button, index, tag.orEmpty()))
    }
}

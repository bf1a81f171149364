package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The app-shop preorder button's click collection that AppInstallBinder launches: each click goes
 * to PreorderClickCollector (report, then the preorder request). The trailing continuation that
 * the Java caller passes is unused.
 */
class BindAppShopAction(
    private val position: Int,
    private val sourceType: Int,
    private val itemData: ExpAppShopItemData,
    private val holder: ExpAppShopWithBtnVH,
    private val button: AppInstallButton,
    private val extraId: Int?,
    private val tag: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        button.clickEventFlow.collect(
            PreorderClickCollector(position, sourceType, itemData, holder, button, extraId, tag)
        )
    }
}

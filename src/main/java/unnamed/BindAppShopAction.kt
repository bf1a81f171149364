package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch-block form (the Java caller's argument order and trailing continuation, unused) that
 * AppInstallBinder launches for the app-shop preorder button; the click collection itself is
 * InstallButtonClickCollector2.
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
        InstallButtonClickCollector2(position, sourceType, itemData, holder, button, extraId, tag).collectClicks()
    }
}

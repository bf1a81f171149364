package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The app-shop download button's click collection that AppInstallBinder launches: each click goes
 * to one emitter that carries this row's position, index and extra code. The trailing
 * continuation that the Java caller passes is unused.
 */
class AppInstallClickCollector6(private val position: Int,
                                private val index: Int,
                                private val item: ExpAppShopItemData,
                                private val holder: ExpAppShopWithBtnVH,
                                private val button: AppInstallButton,
                                private val extraCode: Int?,
                                private val label: String,
                                @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for the button's lifetime, sending each click to one emitter that carries this
        // row's position, index and extra code.
        button.clickEventFlow.collect(
            ItemEmitter(label, position, item, holder, button, index, extraCode, 1)
        )
    }
}

package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs in the web page's download card scope (bindAppInfo launches it): every click type the card's
 * install button emits is reported through the card's reportClick with the card's package and
 * module name, as the card's detail tap reports its own type ("9"). Used by its caller; the
 * trailing continuation is unused.
 */
class UniversalDownloadCardCoroutine(
    private val cardView: UniversalDownloadCardView,
    private val moduleName: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val button = cardView.binding.btnDownload
        button.clickEventFlow.collect { clickType ->
            cardView.reportClick(button.pkgName, moduleName, clickType as? String)
        }
    }
}

package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the top app card's item click (CardViewHolder2, ClickDispatcher kind 8): the
 * card's install is started and reported, as InstallButtonLambda does for RecAppCardViewHolder (the
 * trailing continuation of the Java caller is unused).
 */
class ExposureCoroutine(
    val holder: CardViewHolder2,
    val item: AppCardData,
    val position: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cardVos: CardVos = item.cardVos
        val installButton: AppInstallButton = holder.binding.downloadButton
        holder.startInstallAndReport(item, position, cardVos, installButton, true)
    }
}

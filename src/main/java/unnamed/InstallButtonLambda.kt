package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Coroutine body that refreshes the install button of an app card (RecAppCardViewHolder's item click
// launches it; the trailing continuation of the Java caller is unused)
class InstallButtonLambda(
    val holder: RecAppCardViewHolder,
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

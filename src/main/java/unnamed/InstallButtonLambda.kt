package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope

// Coroutine body that refreshes the install button of an app card
fun refreshInstallButton(holder: AppCardHolder, item: AppCardItem, position: Int): suspend CoroutineScope.() -> Unit = {
    val cardVos: CardVos = item.cardVos
    val installButton: AppInstallButton = holder.binding.btnInstall
    AppCardHelper.updateInstallButton(holder, item, position, cardVos, installButton, true)
}

/*
 * Starts the install for an app card through its holder, passing the holder's current adapter
 * position, the card's cardVos and false as the click flag.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class BindCardAction(
    val holder: SecRecAppCardIconStyleViewHolder,
    val card: AppCardData,
    val button: AppInstallButton,
) {

    suspend operator fun invoke() {

        val position = holder.bindingAdapterPosition
        val cardVos = card.cardVos
        val click = false
        holder.startInstallAndReport(card, position, cardVos, button, click)
    }
}

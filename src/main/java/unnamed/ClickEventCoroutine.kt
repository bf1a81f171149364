/*
 * Connects an app install button on a top card to the card's click handling: each click event from
 * the button's flow goes to a ClickEventCollector built from this card's view holder, data and
 * index.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

internal class ClickEventCoroutine(
    private val button: AppInstallButton,
    private val viewHolder: TopAppCardIconStyleViewHolder,
    private val vos: TopCardVos,
    private val index: Int,
    private val appData: AppData2,
    private val data: TopCardAppBaseData,
) {
    /**
     * The return type is Nothing because collecting this flow never completes normally, so the
     * coroutine ends only by cancellation or an exception.
     */
    suspend fun run(): Nothing {
        val clickEventFlow = button.getClickEventFlow()
        val collector =
            ClickEventCollector(
                this.viewHolder,
                this.vos,
                this.index,
                this.appData,
                this.button,
                this.data,
            )
        clickEventFlow.collect(collector)
    }
}

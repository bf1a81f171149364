package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.launch

/**
 * What ExpAppShopWithBtnVH hands to setupDownloadButton: once the button is ready, the holder's
 * scope collects the button's clicks (each one the click type String the button emits). An order
 * game's clicks go to the preorder collector, any other app's to the holder's handleDownloadClick.
 */
class ExpAppShopBtnClickHandler private constructor(
    private val data: ExpAppShopItemData,
    private val holder: ExpAppShopWithBtnVH,
    private val eventIndex: Int,
    private val eventIx: Int,
    private val adapterPos: Int?,
    private val pageDesc: String,
    private val orderGame: Boolean,
) : (AppInstallButton) -> Unit {

    /** An order game's handler. */
    constructor(data: ExpAppShopItemData, holder: ExpAppShopWithBtnVH, eventIndex: Int, eventIx: Int, adapterPos: Int?, pageDesc: String) :
        this(data, holder, eventIndex, eventIx, adapterPos, pageDesc, true)

    /** An ordinary app's handler. */
    constructor(data: ExpAppShopItemData, holder: ExpAppShopWithBtnVH, eventIndex: Int, pageDesc: String, eventIx: Int, adapterPos: Int?) :
        this(data, holder, eventIndex, eventIx, adapterPos, pageDesc, false)

    override fun invoke(button: AppInstallButton) {
        holder.launch {
            if (orderGame) {
                button.clickEventFlow.collect(
                    PreorderClickCollector(eventIndex, eventIx, data, holder, button, adapterPos, pageDesc)
                )
            } else {
                button.clickEventFlow.collect { clickType ->
                    holder.handleDownloadClick(
                        eventIndex, data, clickType as? String, button.context, eventIndex, eventIx, adapterPos
                    )
                }
            }
        }
    }
}

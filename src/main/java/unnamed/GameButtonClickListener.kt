package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.launch

/**
 * What GameCenterWithBtnViewHolder hands to setupDownloadButton: once the button is ready, the
 * holder's scope collects the button's clicks (each one the click type String the button emits).
 * A reservation game's clicks go to ExpGameCenterPreorderCollector, a download game's to the
 * holder's handleDownloadClick.
 */
class GameButtonClickListener private constructor(
    private val data: ExpGameCenterItemData,
    private val holder: GameCenterWithBtnViewHolder,
    private val position: Int,
    private val cardViewType: Int,
    private val sourceType: Int?,
    private val titleText: String?,
    private val orderGame: Boolean,
) : (AppInstallButton) -> Unit {

    /** A reservation game's listener. */
    constructor(data: ExpGameCenterItemData, holder: GameCenterWithBtnViewHolder, position: Int, cardViewType: Int, sourceType: Int?, titleText: String?) :
        this(data, holder, position, cardViewType, sourceType, titleText, true)

    /** A download game's listener. */
    constructor(data: ExpGameCenterItemData, holder: GameCenterWithBtnViewHolder, position: Int, titleText: String?, cardViewType: Int, sourceType: Int?) :
        this(data, holder, position, cardViewType, sourceType, titleText, false)

    override fun invoke(button: AppInstallButton) {
        holder.launch {
            if (orderGame) {
                AppInstallClickCoroutine2(position, cardViewType, data, holder, button, sourceType, titleText).run()
            } else {
                button.clickEventFlow.collect { clickType ->
                    holder.handleDownloadClick(
                        position, data, clickType as? String, button.context, position, cardViewType, sourceType
                    )
                }
            }
        }
    }
}

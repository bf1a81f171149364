package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.SaleInfo
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * The selling-point icon's load handler that GameItemBinder hands to ImageLoader3 (kind 3, the
 * only kind made): once the sale's icon is in place it is shown and read out as the sale's
 * description.
 */
class GameItemLoadCallback(
    private val kind: Int,
    private val saleInfo: SaleInfo,
    private val icon: HwImageView,
    private val binder: GameItemBinder,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        icon.visibility = View.VISIBLE
        icon.contentDescription = saleInfo.saleDesc
    }
}

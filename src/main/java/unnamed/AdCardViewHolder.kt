package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout

/**
 * The app suggestion card's icon-ad item (adapter view type 2, type 4 suggestions; the cell
 * SearchViewFactory builds as view type 14): the app holder's views inside the ad SDK's
 * [IconAdView] (the cell's root), the exposure container the ad's exposure is bound on, and the
 * ad-choices mark that opens the ad's transparency page.
 */
class AdCardViewHolder(itemView: View, val adapter: AppCardAdapter) : BaseViewHolder3(itemView) {
    /** The suggestion this item shows; its icon ad is released when the item is recycled. */
    var suggestData: SuggestData? = null

    val adIconView: IconAdView? = itemView.findViewById(R.id.app_card_ad_google_view)

    val exposureLayout: ExposureRelativeLayout? = itemView.findViewById(R.id.exposure_layout)

    val adChoicesView: View? = itemView.findViewById(R.id.rl_ad_choices)

    /** The grey rounded background shown while the ad icon loads or when it fails. */
    fun getPlaceholderBackground(): Drawable = adapter.createPlaceholderBackground()

    companion object {
        /** The view type AppCardAdapter gives these items (type 4 suggestions). */
        @JvmField
        val DEFAULT_TYPE = 2
    }
}

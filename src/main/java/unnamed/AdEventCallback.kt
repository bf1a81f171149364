package unnamed

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdEventCallback

/**
 * The event callback AppCardAdapter sets on a suggestion item's icon ad: it keeps the ad, the item
 * and the item's click handler. The SDK's callback declares no event here and no ad is loaded (ads
 * are not rebuilt), so no event reaches it; the adapter clears it when the item is detached.
 */
class AdEventCallback(
    val iconAd: IconAd,
    val holder: AdCardViewHolder,
    val clickListener: Any?,
) : IconAdEventCallback

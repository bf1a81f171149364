package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The content card's brand-icon load listener, used by its caller (BaseContentCardView hands
 * this object to ImageLoader3's short loadImage form, which calls it with the request's
 * CallbackPair): a failed load is logged, as the top card's icon listener (HotSearchMapper 14)
 * logs its own.
 */
object BrandIconLoadCallback : (CallbackPair) -> Unit {
    override fun invoke(pair: CallbackPair) {
        pair.first = { e: Exception ->
            LogUtils.i("BaseContentCardView", "brand icon load failed: ${e.message}")
        }
    }
}

package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Load listener that RoundedImageBinder.applyRoundedStyle hands to ImageLoader3 (kind 0, the only
 * kind its caller passes): a failed load is logged under the module name with its url.
 */
class ImageLoadListener(
    @JvmField val kind: Int,
    @JvmField val moduleName: String,
    @JvmField val url: String?
) : (CallbackPair) -> Unit {
    override fun invoke(pair: CallbackPair) {
        pair.first = { e: Any? ->
            LogUtils.i(moduleName, "image load failed: $url ${(e as? Exception)?.message}")
            false
        }
    }
}

package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The device's advertising ids as the request headers and reports read them: the device's own id
 * (OAID; OdManager's primary refresh) and the Google advertising id (its secondary refresh). Each is
 * kept by its own OdManager, refreshed once when first read; until then (or when the id service gives
 * none) the id is empty and tracking counts as limited.
 */
object AwarenessInstallChecker {
    private val oaidManager: OdManager by lazy { OdManager().also { it.refresh(1) } }
    private val gaidManager: OdManager by lazy { OdManager().also { it.refresh(2) } }

    @JvmStatic
    fun getOaidInfo(): IdInfo = oaidManager.getState().idInfo

    @JvmStatic
    fun getGaidInfo(): IdInfo = gaidManager.getState().idInfo

    /**
     * Loads the image at [url] into [imageView] (the result feed rows' cover and brand icon), cropped
     * to a circle when [isCircle]. The rows round the cover's corners through its outline
     * (DrawableUtils.applyCornerRadius), so [roundRadius] (their corner code) changes nothing here;
     * without a placeholder image in the app, [showPlaceholder] and [preLoad] change nothing either.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageBackground(
        imageView: ImageView,
        url: String?,
        isCircle: Boolean = false,
        showPlaceholder: Boolean = true,
        preLoad: Boolean = false,
        roundRadius: Int = 0,
    ) {
        val request = Glide.with(imageView).load(url)
        (if (isCircle) request.circleCrop() else request).into(imageView)
    }
}

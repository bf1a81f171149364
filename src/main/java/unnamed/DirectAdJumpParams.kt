package unnamed

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo

/**
 * What an app-install button of a direct-ad app needs to open the app: where it was shown (domain
 * such as "H00"/"H02", page such as "main_page"/"result_page"), the package, its deep link and
 * landing page, the tracking info and request nonce for the tracking request, and the position info
 * (ext). Used by its callers; the tree names it DirectAdJumpParams, AdJumpParams and
 * DirectAdJumpParams7, whose callers point here.
 */
class DirectAdJumpParams(
    @JvmField val domain: String?,
    @JvmField val page: String?,
    @JvmField val pkgName: String?,
    @JvmField val deeplink: String?,
    @JvmField val landingPageUrl: String?,
    @JvmField val trackingAppInfo: TrackingAppInfo?,
    @JvmField val reqNonce: String?,
    @JvmField val appLog: String?,
) {
    /** Id of the view tag that holds the button's ViewAttr; null: the button's own id. */
    @JvmField
    var tagId: Int? = null

    /** Whether the deep link is parsed before it is opened. */
    @JvmField
    var parseData: Boolean = false

    /** App name shown by the landing page opened when the deep link fails. */
    @JvmField
    var appName: String? = null
}

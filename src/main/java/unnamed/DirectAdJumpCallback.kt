package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils

/**
 * The outcome of a direct-ad app's deep-link jump from its install button (AppInstallButton.jumpToApp).
 * Built as (button, params, tag) it is the failure path: the ad's landing page opens instead (a web
 * page through the cards' link opener). Built as (button, tag, params) it is the success path: the
 * ad click with its touch point [tag] would go to the ad tracker, which is not rebuilt here, so it
 * is logged.
 */
class DirectAdJumpCallback private constructor(
    private val button: AppInstallButton,
    private val params: DirectAdJumpParams,
    private val tag: ViewAttr?,
    private val succeeded: Boolean,
) : () -> Unit {

    constructor(button: AppInstallButton, params: DirectAdJumpParams, tag: ViewAttr?) :
        this(button, params, tag, false)

    constructor(button: AppInstallButton, tag: ViewAttr?, params: DirectAdJumpParams) :
        this(button, params, tag, true)

    override fun invoke() {
        if (succeeded) {
            LogUtils.i(TAG, "direct ad jump success: ${params.pkgName} ${params.domain}/${params.page} $tag")
            return
        }
        val url = params.landingPageUrl
        LogUtils.i(TAG, "direct ad jump failed: ${params.pkgName}, landing page ${!url.isNullOrEmpty()}")
        if (url.isNullOrEmpty()) return
        CoroutineDispatchUtils.openLinks(
            button.context,
            listOf(LinkInfo(linkType = 1, link = url, appName = params.appName, pkgName = params.pkgName)),
        )
    }

    private companion object {
        const val TAG = "DirectAdJumpCallback"
    }
}

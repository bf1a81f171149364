package unnamed

import android.content.Context
import android.content.Intent
import com.hihonor.search.feature.resultpage.data.entity.Chips
import com.hihonor.search.utils.LogUtils

/**
 * Opens the YOYO agent of the YOYO agent card through the card's deeplinks.
 */
object ParamChatAgentController {
    private const val TAG = "ParamChatAgentController"

    /** A tap on the chip area: the agent's home page (the card's homePageDeeplink). */
    fun startParamChatAgent(context: Context, data: YoyoAgentCardData) {
        open(context, data.data.homePageDeeplink)
    }

    /** A tap on the recommended chip: the chip's own deeplink, else the agent's home page. */
    fun startParamChatAgent(context: Context, chip: Chips, data: YoyoAgentCardData) {
        open(context, chip.deeplink?.takeIf { it.isNotEmpty() } ?: data.data.homePageDeeplink)
    }

    private fun open(context: Context, deeplink: String?) {
        if (deeplink.isNullOrEmpty()) {
            LogUtils.i(TAG, "startParamChatAgent: no deeplink")
            return
        }
        try {
            val intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityLauncher.startActivity(intent, context, null)
        } catch (e: Exception) {
            LogUtils.e(TAG, e)
        }
    }
}

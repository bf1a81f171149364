/*
 * Waits 500 ms, then shows the AI-search guide bubble on the holder's hot-voice label and records
 * its exposure; it skips this if the top activity isn't a FragmentActivity, the config or its
 * content is missing, showState is 2, or a right bubble is already shown.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

suspend fun AiSearchGuideCoroutine(holder: AiSoViewHolder) {
    delay(500L)
    if (ActivityStack.getTopActivity() !is FragmentActivity) {
        LogUtils.i("AiSearchViewHolder", "topActivity is not FragmentActivity")
        return
    }
    val guideConfig = GuideConfigStore.INSTANCE.getConfigItem("aiSearch")

    if (guideConfig == null || guideConfig.showState == 2 || HnBubbleHelper.rightBubble != null || guideConfig.content == null) {
        return
    }
    guideConfig.let {
        HnBubbleHelper.showRightBubble(
            holder.bubbleHost,
            holder.mBinding.labelHotVoice,
            guideConfig.content!!
        )
        GuideConfigStore.INSTANCE.exposeGuideItem(
            "aiSearch", it, 1
        )
    }
}

/*
 * Shows the AI search guide bubble after a 500 ms wait, but only if the top activity, the
 * adapter's bound holder, the "aiSearch" guide config and the home activity's state all pass their
 * checks. It then anchors a right bubble on the holder's ai_btn and records an exposure for that
 * config item.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

class AiSearchGuideTask(private val adapter: AiSearchAdapter) {
    suspend fun run() {
        delay(500)
        if (ActivityStack.getTopActivity() !is FragmentActivity) {
            LogUtils.i("AiSearchAdapter", "topActivity is not FragmentActivity")
            return
        }
        val holder = adapter.boundHolder
        if (holder != null) {
            val configItem = GuideConfigStore.INSTANCE.getConfigItem("aiSearch")
            if (configItem == null || configItem.showState == 2) return
            // Returns early if a right bubble is already set, so a second run shows no extra
            // bubble.
            if (HnBubbleHelper.rightBubble != null) return
            val configContent = configItem.content ?: return
            val context = adapter.context
            val activity = context as? HomeActivity ?: return
            if (activity.showPosition != 1) return
            HnBubbleHelper.showRightBubble(context, holder.itemView.findViewById(
                R.id.ai_btn), configContent)
            GuideConfigStore.INSTANCE.exposeGuideItem("aiSearch", configItem, 1)
        }
    }
}

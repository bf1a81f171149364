/*
 * Passes each value from an observed source to one handler, chosen once by the constructor's type
 * code. Code 0 passes a Boolean to the network observer, 1 passes a String to the user-action
 * cache observer, 2 posts a request, 3 handles a protocol change, and 4 closes non-home
 * activities. Each branch casts the value, so a value of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.hihonor.feed.config.FeedSdkConfig
import com.hihonor.feed.ui.mixvideo.manager.UserActionCacheManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

class EventDispatchObserver<T>(private val type: Int) : Observer<T> {
    override fun onChanged(it: T) {
        when (type) {
            0 -> {
                FeedSdkConfig.networkObserver.onChanged(it as Boolean)
            }

            1 -> {
                UserActionCacheManager.observer.onChanged(it as String)
            }

            2 -> {
                doRecommendRequest(it as ViewHolderFactory)
            }

            3 -> {
                doThemeModeChanged(it as String)
            }

            4 -> {
                // The size check skips the finish call when no activities are tracked.
                if (ActivityStack.activities.size > 0) {
                    ActivityStack.finishNonHomeActivity()
                }
            }

            else -> {
                it as HnSearchEvent
            }
        }
    }

    private fun doRecommendRequest(uiState: ViewHolderFactory) {
        uiState.toString()
        // Hands the object to the use-case handler together with a new bus callback.
        UseCaseHandler.post(uiState, UseCaseBusCallback())
    }

    private fun doThemeModeChanged(type: String) {
        LogUtils.i("HnThemeHlp", "protocol chg: $type")
        // Only the agreement event has an effect: privacy is marked agreed, and the theme cache's
        // observer is detached from the privacy event so it gets no more events.
        if (type == "AgreementAgreeEvent") {
            ThemeHelper.onPrivacyAgreed()
            @Suppress("UNCHECKED_CAST")
            LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java)
                .removeObserver(ThemeHelper.themeCache.value as Observer<String>)
        }
    }
}

/*
 * Closes the empty activity after an 800 ms delay, with no closing animation.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.EmptyActivity
import kotlinx.coroutines.delay

internal suspend fun SplashFinishCoroutine(activity: EmptyActivity) {
        delay(800)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

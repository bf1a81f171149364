package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun obtainCheckBlankPage(webBlankChecker: WebBlankChecker) {
        var blankStatus = 0
        // A throw or non-number result leaves blankStatus 0, treated as not blank.
        try {
            val obj = (webBlankChecker.checkBlank() as Number).toInt()
            blankStatus = obj
        } catch (e: Throwable) {
        }
        if (blankStatus == 1 ||
            blankStatus == 2
        ) {
            LogUtils.w("WebBlankChecker", "is blank content")
            // Statuses 1 and 2 (white, black) report the blank page to its host on main.
            withContext(Dispatchers.Main) {
                webBlankChecker.state?.onBlankContent()
            }
        }
}

/** Runs the checker's blank check on the IO dispatcher in the page's scope (CheckRunnable). */
fun launchBlankCheck(scope: CoroutineScope, webBlankChecker: WebBlankChecker): Job =
    scope.launch(Dispatchers.IO) { obtainCheckBlankPage(webBlankChecker) }

package unnamed

import android.content.Context
import com.hihonor.search.utils.LogUtils

/**
 * What the AI search store shares with the app: the application context and the reporter of its
 * failures (coroutine errors on the store's IO context).
 */
object AiCommon {
    val appContext: Context
        get() = AppContextHolder2.getAppContext()

    var statImpl: AiSearchStat? = object : AiSearchStat {
        override fun reportSearchErr(where: String, error: Throwable) {
            LogUtils.e("AiSearchStore", where, error)
        }
    }
}

/** Receives the AI search store's failures. */
interface AiSearchStat {
    fun reportSearchErr(where: String, error: Throwable)
}

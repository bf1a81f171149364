package unnamed

import android.app.Activity

/**
 * The splash ad of the home page. Ads are not rebuilt (README "Stand-ins"): no splash ad is loaded,
 * so none is ever showing, a return to the foreground shows none and release has nothing to free.
 */
class SplashAdManager private constructor() {
    private var showing = false

    fun isShowing(): Boolean = showing

    /** A return to the foreground (the kind says from where) would show a splash ad: none is loaded. */
    fun onForeground(kind: Int) {
    }

    fun release(activity: Activity) {
        showing = false
    }

    companion object {
        @JvmStatic
        val instance: SplashAdManager by lazy { SplashAdManager() }
    }
}

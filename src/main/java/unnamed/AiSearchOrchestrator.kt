package unnamed

import androidx.fragment.app.Fragment

/**
 * The result page's AI-search side (NewResultFragment): holds how long the page waits for the
 * Google request, read from the config ("key_sw_request_google_time", 500 ms when absent) when the
 * page starts and again each time it shows after being hidden.
 */
class AiSearchOrchestrator(private val fragment: Fragment) {

    var googleTimeCheckOutTime = 500L

    fun initVM() {
        googleTimeCheckOutTime = AppConfig.instance.getValue(500L, "key_sw_request_google_time") as Long
    }
}

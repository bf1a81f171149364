package unnamed

/**
 * An app or game tracking event (column number and event code, e.g. AppTrackingEvent("4", "24")).
 * execute hands each tracking URL of its urlParams, after prepareParams and the time macro, with the
 * URL's index to send (AdTrackerHub.dispatch passes a send that calls AdTrackerHub.resend, which builds the cache
 * record for that URL and index and sends it).
 */
open class AppTrackingEvent(columnNo: String?, eventCode: String?) : TrackEvent(columnNo, eventCode) {
    fun execute(send: (String, Int) -> Any?) {
        prepareParams()
        urlParams?.urls?.forEachIndexed { index, url ->
            if (url is String && url.isNotEmpty()) {
                send(expandTimeMacro(url), index)
            }
        }
    }
}

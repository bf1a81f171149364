package unnamed

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams

/**
 * One ad-tracking event handed to AdTrackerHub.submit: the kind of report, the data type and event id its
 * creator names (e.g. "4", "34"), the app it concerns and the URL parameters to report with.
 *
 * The members are the ones the tree's callers use: ExposureEvent2 passes the report type first (2, or 3 for
 * its risk-device mode) and overrides prepareParams/expandTimeMacro; the others give data type and event id
 * and set reportType afterwards where they need one. The two hooks leave parameters and URL as they are;
 * a subclass adds its own work before calling them.
 */
open class TrackEvent(
    @JvmField var reportType: Int,
    @JvmField val dataType: String?,
    @JvmField val eventId: String?
) {
    constructor(dataType: String?, eventId: String?) : this(0, dataType, eventId)

    @JvmField
    var trackingAppInfo: TrackingAppInfo? = null

    @JvmField
    var urlParams: UrlParams? = null

    open fun prepareParams() {
    }

    open fun expandTimeMacro(url: String): String = url
}

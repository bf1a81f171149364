package unnamed

import com.hihonor.search.widget.exposure.ExposureData
import com.hihonor.search.widget.exposure.IExposureStateChangeListener

/**
 * The local-results list's exposure listener: an item that reaches the user is reported under its
 * event id with the parameters bound to it.
 */
class ExposureCallbacks : IExposureStateChangeListener<Any?> {

    override fun onExposureStateChange(
        eventId: String,
        bindExposureData: Any?,
        position: Int,
        inExposure: Boolean,
        exposureData: ExposureData,
    ) {
        if (!inExposure) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val params = bindExposureData as? Map<String, Any?> ?: return
        Tracking.tracker.trackEvent(eventId, params)
    }
}

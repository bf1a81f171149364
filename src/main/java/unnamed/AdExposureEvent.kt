package unnamed

/**
 * An ad app's tracking event (column number and event code, e.g. AdExposureEvent("12", "11")): the
 * exposure listeners (ResultExposureListener, ExposureTimeListener) tell it apart from AppTrackingEvent,
 * the game/app event, and hand each to AdTrackerHub.
 */
open class AdExposureEvent(columnNo: String?, eventCode: String?) : TrackEvent(columnNo, eventCode)

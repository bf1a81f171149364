package unnamed

/** Event-bus message: a view became visible again, so exposure helpers re-check what is on screen. */
class ViewExposureEvent

package unnamed

import com.hihonor.search.liveeventbus.core.LiveEvent

/** Event-bus message: a view became visible again, so exposure helpers re-check what is on screen. */
class ViewExposureEvent : LiveEvent

package unnamed

/** Types of the HnSearchEvent posted on LiveEventBus under its class. */
object HnSearchEventType {
    /** A tap on the web page's bottom nav; the event's content names the button (JsonTag). */
    const val HN_SEARCH_EVENT_SO_WEB_CLICK = "hn_search_event_so_web_click"
}

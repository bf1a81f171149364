package unnamed

import com.hihonor.search.liveeventbus.core.LiveEvent

/** An app event posted on LiveEventBus under this class; key names it (EventKey). */
class SearchEvent(@JvmField val key: String) : LiveEvent {
    companion object {
        /** The type of an "hn_search_change" event asking the web page's search bar for its light colours. */
        const val COLOR_CHANGE_LIGHT = "hn_search_type_color_change_light"
    }
}

package unnamed

import com.hihonor.search.liveeventbus.core.LiveEvent

/** An app event posted on LiveEventBus under this class; key names it (EventKey). */
class SearchEvent(@JvmField val key: String) : LiveEvent

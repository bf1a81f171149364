package unnamed

import com.hihonor.search.liveeventbus.core.LiveEvent

/**
 * A tap on a pill in an AI answer (PillTextSpan.handleTouch posts it on the LiveEventBus): the pill's
 * [position] (its tag id), the link its text provider gives ([query], opened as a web page: the
 * readers also call it [url]) and the label its description provider gives ([label], tracked: also
 * read as [keyword]).
 */
class PillClickEvent(
    @JvmField val position: Int,
    @JvmField val query: String,
    @JvmField val label: String?,
) : LiveEvent {
    @JvmField val url: String = query

    @JvmField val keyword: String? = label
}

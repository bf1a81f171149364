package unnamed

import android.content.UriMatcher
import android.database.MatrixCursor

/**
 * The answer of GlobalSearchContentProvider's switch query: one row of a
 * result code, a message and the data. The column names and the success row's code and message are
 * this project's own (the tree names none).
 */
class SwitchResultCursor : MatrixCursor(COLUMNS) {
    companion object {
        @JvmField
        val COLUMNS = arrayOf("code", "message", "data")

        /** A new cursor without rows each time, so a caller closing it closes only its own. */
        @JvmStatic
        val EMPTY: SwitchResultCursor
            get() = SwitchResultCursor()
    }
}

/** The answer to a switch query: code 0 and the switch as 1 (open) or 0. */
fun buildResultTable(isOpen: Boolean): SwitchResultCursor =
    SwitchResultCursor().apply { addRow(arrayOf<Any?>(0, "success", if (isOpen) 1 else 0)) }

/** The queries GlobalSearchContentProvider answers, by their UriMatcher code. */
enum class ServiceUriCode(val matchId: Int) {
    SWITCH_QUERY(1),
}

/**
 * Matches GlobalSearchContentProvider's Uris. The tree names no path, so the bare authority and any
 * one-segment path of it match the switch query; its "type" parameter picks the switch.
 */
object ServiceUriMatcher {
    private const val AUTHORITY = "com.hihonor.search.provider.GlobalSearchContentProvider"

    @JvmField
    val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(AUTHORITY, null, ServiceUriCode.SWITCH_QUERY.matchId)
        addURI(AUTHORITY, "*", ServiceUriCode.SWITCH_QUERY.matchId)
    }
}

package unnamed

/**
 * Converts values to what a cursor row holds; a boolean is stored as SQLite stores it, 1 or 0.
 */
object CursorValueUtils {
    @JvmStatic
    fun toCursorValue(value: Boolean): Int = if (value) 1 else 0
}

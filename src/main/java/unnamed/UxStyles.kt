package unnamed

/**
 * The ux_style value the above-keyboard recommendation row reports: the row shows each item's
 * icon with its name (the "b" item layouts).
 */
object UxStyles {
    const val DEFAULT = "WITHNAME"

    fun format(style: String): String = style
}

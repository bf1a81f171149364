package unnamed

import android.graphics.Rect
import android.text.Layout

/**
 * A block laid out in columns inside one line of markdown text (a table row): each column's text
 * has its own [layouts] entry, the columns share the block's [width] equally and [padding] insets
 * the block. SpanClickMovementMethod finds the tapped column and hands the tap to its spans.
 */
class BlockSpan(
    @JvmField val layouts: List<Layout>,
    private val width: Int,
    @JvmField val padding: Rect,
    /** The row's cells (table text with its spans); MarkdownRenderConfig colours the pill spans inside them. */
    @JvmField val cells: List<Cell> = emptyList(),
) {
    /** The width of one of [columns] equal columns (the whole width when there are none). */
    fun columnWidth(columns: Int): Int = if (columns > 0) width / columns else width
}

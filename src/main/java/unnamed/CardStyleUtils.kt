package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The feed cards' style helper, used by its caller (MultiColumnStrategy.onBindViewHolder):
 * after a card branch has chosen its margin, the card view gets that margin below it, the gap to the
 * next card of its column; its sides stay free, so the card keeps the column's full width.
 * [strokeWidth] is the card's corner/stroke style kind (11 single column, 9 grid cell, the same
 * kinds StrokeStyle and setRoundCorner take); the cards draw their own outline, so it changes
 * nothing here.
 */
object CardStyleUtils {

    @JvmStatic
    fun applyCardStyle(cardView: View, strokeWidth: Int, marginRes: Int) {
        val margin = if (marginRes == 0) 0 else cardView.resources.getDimensionPixelSize(marginRes)
        val params = cardView.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.setMargins(0, 0, 0, margin)
            cardView.layoutParams = params
        }
    }
}

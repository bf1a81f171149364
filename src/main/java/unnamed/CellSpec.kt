package unnamed

import android.widget.GridLayout

/**
 * One cell of the AI thumbnail grid (ThumbnailView.createCellParams): its grid layout params and
 * the image's corner radii (top-left, top-right, bottom-right, bottom-left).
 */
data class CellSpec(val params: GridLayout.LayoutParams, val radii: List<Float>)

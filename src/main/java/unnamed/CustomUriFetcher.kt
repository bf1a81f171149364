package unnamed

import android.graphics.Bitmap

/**
 * The bitmap cut to the bounds of its non-transparent pixels (the icon fetchers' isCutBlank); a bitmap
 * with no such pixel, or none to cut, comes back as it is.
 */
fun Bitmap.cropTransparentEdges(): Bitmap {
    var left = width
    var top = height
    var right = -1
    var bottom = -1
    for (y in 0 until height) {
        for (x in 0 until width) {
            if (getPixel(x, y) ushr 24 != 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
    }
    if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
        return this
    }
    return Bitmap.createBitmap(this, left, top, right - left + 1, bottom - top + 1)
}

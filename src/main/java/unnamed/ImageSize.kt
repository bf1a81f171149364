package unnamed

/**
 * The size (px) an image request is loaded at, passed as ImageLoader3.loadImage's size (used by
 * its callers: the app icons of the top app card and the recommended app card load at their icon
 * size).
 */
class ImageSize(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        /** No override: the image is loaded at its target view's size (ImageLoader3 overrides only positive sizes). */
        @JvmField
        val DEFAULT = ImageSize(0, 0)
    }
}

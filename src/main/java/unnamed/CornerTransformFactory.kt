package unnamed

/**
 * The four corner radii (top-left, top-right, bottom-right, bottom-left) that
 * RoundedCornerRectValue rounds a photo thumbnail by, for the corners [ItemKind2] names
 * (PhotoLoadContinuation, ThumbnailLoader).
 */
object CornerTransformFactory {
    @JvmStatic
    fun createCornerTransforms(cornerType: ItemKind2, radius: Float): ArrayList<Float> = when (cornerType) {
        ItemKind2.ALL -> arrayListOf(radius, radius, radius, radius)
    }
}

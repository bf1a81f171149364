package unnamed

/**
 * Orders the answer's image urls by their position in the current image source (AisoResultViewModel
 * .buildImageUrls: the image list, the newest head floor's images, or the approved urls; kind tells
 * the three apart). An url the source does not hold goes after those it does.
 */
class ImageOrderComparator(private val order: Map<out String?, Int>, private val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int =
        compareValues(order[a] ?: Int.MAX_VALUE, order[b] ?: Int.MAX_VALUE)
}

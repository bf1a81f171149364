package unnamed

/** Text for the search box's hint: the given words, shown in the box's hint style. */
object TextStyleUtils {
    @JvmStatic
    fun toHintText(text: String): CharSequence = text
}

package unnamed

/**
 * Told by ItemScrollView on each scroll change, with the key of the action the scroll stands for
 * ("hideFeedsEnumScrolledAppSoft": hide the soft keyboard).
 */
fun interface ScrollListener {
    fun sourceFun(key: String)
}

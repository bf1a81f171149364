package unnamed

/** The display size ScreenUtils.getScreenSizeInfo measures: orientation 0 is portrait, 1 anything else. */
data class ScreenSizeInfo(val width: Int, val height: Int, val orientation: Int)

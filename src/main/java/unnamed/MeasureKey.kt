package unnamed

/** The cache key of a measured text height: the text's width in pixels, the font scale and the text. */
data class MeasureKey(val width: Int, val scaledDensity: Float, val text: String)

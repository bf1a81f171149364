package unnamed

/** The web page's bottom nav buttons, as HnSearchEvent content. */
object JsonTag {
    const val BACK = "back"
    const val FORWARD = "forward"
    const val HOME = "home"
    const val DOWNLOAD = "download"
}

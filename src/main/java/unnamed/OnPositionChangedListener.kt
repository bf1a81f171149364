package unnamed

/**
 * A list row whose look depends on where it stands in the list (the app tab's rows redraw their
 * divider when ResultAppPagingAdapter hands them a "show_divider" payload).
 */
interface OnPositionChangedListener {
    fun onPositionChanged(position: Int)
}

package unnamed

/**
 * Told when an item's height animation (ExposureHolder3.startChildAnimator) ends or is cancelled.
 * The local result rows pass none yet.
 */
fun interface AnimationCallback {
    fun onAnimationEnd()
}

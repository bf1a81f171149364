package unnamed

/** The footer's loading state (a page is being fetched); the footer shows its spinner. */
object VisibleLoadingState : FlaggedBase(false) {
    override fun toString(): String = "Loading"
}

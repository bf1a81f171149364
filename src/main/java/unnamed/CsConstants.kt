package unnamed

/** Exposure codes (used by HotAggregatedFragmentHelper): why a user-triggered exposure check runs. */
object CsConstants {
    object Action {
        /** The user slid the hot aggregate pager to another page (a user check's code, "1", as the others pass). */
        const val EXPOSURE_USER_SLIDES = "1"
    }
}

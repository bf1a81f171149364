package unnamed

/** Told when the interest (personalised recommendation) choice of the agreement dialog changes. */
fun interface InterestCallback {
    fun onInterestChanged(checked: Boolean)
}

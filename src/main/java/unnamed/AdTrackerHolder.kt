package unnamed

/**
 * The shared ad tracker, used by its caller (CardListUtils.insertBrandAdCard200): the brand
 * ad holder reports (unuseAdForHolder, reportHolderError) of AdTrackerHelper2.
 */
object AdTrackerHolder {
    val tracker = AdTrackerHelper2()
}

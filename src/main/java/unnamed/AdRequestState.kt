package unnamed

/** Whether the match page's ad request is running: one at a time (LockViewModel.requestAd sets it, setDataEmpty clears it). */
object AdRequestState {
    @JvmField
    var isRequesting = false
}

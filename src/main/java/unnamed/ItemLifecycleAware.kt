package unnamed

/**
 * A home page hot search view holder whose running jobs (reserve, status, download) its adapter
 * or fragment stops when the holder is recycled or the page goes away (its callers:
 * HotSearchViewHolder and HotSearchViewHolder3 implement it; HotSearchAppAdapter and
 * HotSearchFragment call cancelJobs).
 */
interface ItemLifecycleAware {
    fun cancelJobs()
}

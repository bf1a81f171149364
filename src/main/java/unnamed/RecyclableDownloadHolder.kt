package unnamed

/**
 * A download view holder that AppDownloadViewHolderManager keeps for its activity and recycles
 * when the activity or fragment is destroyed.
 */
interface RecyclableDownloadHolder {
    fun recycle()
}

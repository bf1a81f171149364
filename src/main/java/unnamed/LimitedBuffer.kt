package unnamed

/**
 * SearchHistoryUtil's in-memory copy of the saved search history, newest first: push appends an
 * entry read from the store and drops the last one once maxSize entries are held.
 */
class LimitedBuffer(val maxSize: Int = 20) {
    val items = ArrayList<HistoryBean>()

    fun push(item: HistoryBean) {
        if (items.size >= maxSize) {
            items.removeAt(items.size - 1)
        }
        items.add(item)
    }
}

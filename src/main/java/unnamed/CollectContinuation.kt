/*
 * Collects historyFlow until it completes; each emitted list is wrapped item by item into
 * HistoryItem objects and passed whole to the adapter.
 */
package unnamed

    suspend fun HistoryViewModel.collectHistory(adapter:SearchHistoryAdapter) {
        historyFlow.collect {
            val historyItems = arrayListOf<HistoryItem>()
            for (item in it) {
                historyItems.add(HistoryItem(item))
            }
            adapter.refreshData(historyItems)
        }
    }

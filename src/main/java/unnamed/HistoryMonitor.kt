package unnamed

/** Counts the history entries a floor has seen, from the starting count it is made with. */
class HistoryMonitor(var count: Int)

/*
 * Threads a value through the handlers in list order; each handler that accepts the current value
 * replaces it and appends a record to results.
 */
package unnamed

class ProcessItemsSuspend(
    private val items: List<ItemHandler>,
    private val results: MutableList<HandledRecord>
) {
    suspend operator fun invoke(initial: Any?): Any? {
        var current = initial
        items.forEach { item ->
            if (item.shouldHandle(current)) {
                results.add(HandledRecord(1, null))
                current = item.handle(current)
            }
        }
        return current
    }
}

package unnamed

abstract class SuspendFunctionRunner {
    open fun isEnabled(): Boolean = true

    /** Each runner gives its own result (a list or collection of its items, or null for none). */
    abstract suspend fun run(data: Array<Any?>): Any?

    suspend fun runWithCopy(vararg data: Any?): List<Any?> {
        if (!isEnabled()) {
            return emptyList()
        }
        // run gets a copy, so changes it makes to the array do not reach the caller's array.
        val array: Array<Any?> = arrayOf(*data)
        val result = run(array)
        @Suppress("UNCHECKED_CAST")
        return (result as? List<Any?>) ?: (result as? Collection<Any?>)?.toList() ?: emptyList()
    }

    /** The form the suggestion combiner calls its runners by. */
    suspend fun request(vararg data: Any?): List<Any?> = runWithCopy(*data)
}

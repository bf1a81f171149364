package unnamed

abstract class SuspendFunctionRunner {
    open fun isEnabled(): Boolean = true

    abstract suspend fun run(data: Array<Any?>): List<Any?>

    suspend fun runWithCopy(vararg data: Any?): List<Any?> {
        if (!isEnabled()) {
            return emptyList()
        }
        // run gets a copy, so changes it makes to the array do not reach the caller's array.
        val array: Array<Any?> = arrayOf(*data)
        return run(array)
    }
}

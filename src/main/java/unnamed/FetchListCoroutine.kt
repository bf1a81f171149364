package unnamed

/**
 * The unchecked cast throws ClassCastException if the data source returns something other than a
 * MutableList.
 */
suspend fun FetchListCoroutine(query: String, params: Map<String, Any?>): MutableList<Any> {
        val result = DefaultHolder2.instance.dataSource.getByUrl(query, params)
        return result as MutableList<Any>
    }

/*
 * Fetches a list from the user service by URL and query parameters.
 */
package unnamed

suspend fun FetchListCoroutine(query: String, params: Map<String, String>): MutableList<Any> {
        val result = DefaultHolder2.sharedInstance.userService.getByUrl(query, params)
        return result as MutableList<Any>
    }

package unnamed

/**
 * The state of a loaded list as the home page's hot search floor reads it (used by
 * HotFloorAdapter's observer): loading, the loaded items, or a failure.
 */
sealed class ListResult<out T> {
    object Loading : ListResult<Nothing>()

    class Success<T>(val data: List<T>) : ListResult<T>()

    class Error(val error: Throwable?) : ListResult<Nothing>()
}

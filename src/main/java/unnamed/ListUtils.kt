/*
 * Nearly every lookup here delegates to getOrNull, with index 0 for the first-element forms. The
 * copy helpers always return a new ArrayList, empty when given null.
 */
package unnamed

/**
 * The app's list helpers: index-first safe lookups (an index outside the list or a null list
 * gives null) and a few copies.
 */
object ListUtils {
    /**
     * Bounds are checked before indexing, so nothing throws: for a 3-item list, index 2 gives the
     * last item, while 3 or -1 gives null.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? =
        if (list != null && index >= 0 && index < list.size) list[index] else null

    /**
     * Same result as getOrNull; the four lookups after it are plain aliases too.
     */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> get(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> elementOrNull(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> elementAtOrNull(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = getOrNull(0, list)

    @JvmStatic
    fun <T> firstElementOrNull(list: List<T>?): T? = getOrNull(0, list)

    @JvmStatic
    fun <T> getFirstItem(list: List<T>?): T? = getOrNull(0, list)

    /**
     * An empty list gives null instead of reading index -1.
     */
    @JvmStatic
    fun <T> getLastOrNull(list: List<T>?): T? = if (list.isNullOrEmpty()) null else list[list.size - 1]

    /**
     * A null collection counts as empty.
     */
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun containsItem(list: Collection<*>?, item: Any?): Boolean = list != null && list.contains(item)

    /**
     * The list is new, so changing it leaves the source untouched, though the elements are shared.
     */
    @JvmStatic
    fun <T> copy(list: List<T>?): List<T> = if (list == null) ArrayList() else ArrayList(list)

    @JvmStatic
    fun <T> copyList(list: Collection<T>?): List<T> = if (list == null) ArrayList() else ArrayList(list)

    @JvmStatic
    fun <T> copyToArrayList(list: Collection<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)

    @JvmStatic
    fun <T> toArrayList(list: Collection<T>?): ArrayList<T> = copyToArrayList(list)

    @JvmStatic
    fun <T> newList(): ArrayList<T> = ArrayList()

    /**
     * Keeps the order of non-null items; a null input gives a read-only empty list.
     */
    @JvmStatic
    fun <T> nonNullItems(list: Iterable<T?>?): List<T> = list?.filterNotNull() ?: emptyList()

    /**
     * Only null takes default; any other text, even blank, is returned unchanged.
     */
    @JvmStatic
    fun emptyIfNull(text: String?, default: String): String = text ?: default
}

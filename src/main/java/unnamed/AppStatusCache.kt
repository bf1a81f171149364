package unnamed

import java.util.Collections

/**
 * The packages recovered (reinstalled from their kept apk) in this run of the app: the recovery
 * row (ClickableItemView) adds each package whose scan install succeeded.
 */
object AppStatusCache {
    private val recovered: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    @JvmStatic
    fun add(packageName: String) {
        recovered.add(packageName)
    }
}

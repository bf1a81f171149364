package unnamed

import com.hihonor.servicecore.utils.HonorCardUtils

/** Widget checks of quick-service cards against the installed providers. */
object AppContextStore {
    /**
     * 0 when the widget provider exists in the given version or later; otherwise the
     * [HonorCardUtils.FilterType] ordinal of the reason, which callers track as the filter reason.
     */
    fun checkWidgetVersion(packageName: String?, className: String?, minVersion: String?): Int =
        HonorCardUtils.isWidgetAvailable(
            AppContextHolder2.getApplication(),
            packageName,
            className,
            minVersion?.toLongOrNull(),
        ).ordinal
}

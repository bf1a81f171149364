package unnamed

import android.os.Build
import com.hihonor.servicecore.utils.HonorCardUtils

/**
 * The content card's button support check, used by its caller (CardListUtils keeps a content
 * card whose button passes): a button that names a widget (package and provider class) needs that
 * widget installed at the button's minimum version (HonorCardUtils.isWidgetAvailable), and a
 * minimum Android API level, when given, must be met. A button naming no widget passes.
 */
object TextBindingAdapter {

    fun isSupported(filter: CardFilter): Boolean {
        filter.cardMinAndroidApiLevel?.toIntOrNull()?.let { if (Build.VERSION.SDK_INT < it) return false }
        if (filter.cardShowPkgName.isNullOrEmpty() || filter.cardShowClassName.isNullOrEmpty()) return true
        return HonorCardUtils.isWidgetAvailable(
            AppContextHolder2.getAppContext(),
            filter.cardShowPkgName,
            filter.cardShowClassName,
            filter.cardMinVersion?.toLongOrNull()
        ) == HonorCardUtils.FilterType.Valid
    }
}

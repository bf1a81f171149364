package unnamed

import android.content.pm.PackageManager

/**
 * Reads a meta-data value that another installed app declares in its manifest (HotSearchController
 * asks the launcher's feed app which hot list version it supports).
 */
object AppMetaDataUtils {

    /** The value of [key] in [pkgName]'s meta-data, or [defaultValue] when the app or key is absent. */
    @JvmStatic
    inline fun <reified T> getMetaValue(defaultValue: T, pkgName: String, key: String): T =
        readMetaData(pkgName, key) as? T ?: defaultValue

    @JvmStatic
    fun readMetaData(pkgName: String, key: String): Any? = try {
        AppContextHolder2.getApplication().packageManager
            .getApplicationInfo(pkgName, PackageManager.GET_META_DATA).metaData?.get(key)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

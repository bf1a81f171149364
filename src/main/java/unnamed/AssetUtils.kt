package unnamed

import android.text.format.Formatter

/** The app's asset texts and file size text. */
object AssetUtils {
    /** The text of the asset at path (as UTF-8). */
    @JvmStatic
    fun readAssetContent(path: String): String =
        AppContextHolder2.getAppContext().assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }

    @JvmStatic
    fun readText(path: String): String = readAssetContent(path)

    /** A size in bytes as the system shows it ("1.2 MB"). */
    @JvmStatic
    fun formatFileSize(size: Long): String = Formatter.formatFileSize(AppContextHolder2.getAppContext(), size)
}

package unnamed

import android.content.Context
import com.hihonor.search.R
import java.text.DecimalFormat

/**
 * Formats a byte count with the app's unit strings ("%s MB", "%s GB"): below 1 GB in MB, from
 * 1 GB on in GB, with at most one decimal (1,258,291 bytes give "1.2 MB", 5 MB gives "5 MB").
 */
object FileSizeFormatter {
    private const val MB = 1024L * 1024L
    private const val GB = 1024L * MB

    @JvmStatic
    fun format(size: Long, mbUnit: String, gbUnit: String): String {
        val format = DecimalFormat("0.#")
        return if (size >= GB) {
            String.format(gbUnit, format.format(size.toDouble() / GB))
        } else {
            String.format(mbUnit, format.format(size.toDouble() / MB))
        }
    }

    /**
     * The same size as its unit pattern and number ("%s MB" and "1.2"), for callers that format
     * the two themselves.
     */
    @JvmStatic
    fun formatFileSizeParts(context: Context, size: Long): List<String> {
        val format = DecimalFormat("0.#")
        return if (size >= GB) {
            listOf(context.getString(R.string.byte_gb), format.format(size.toDouble() / GB))
        } else {
            listOf(context.getString(R.string.unit_mb), format.format(size.toDouble() / MB))
        }
    }
}

/*
 * Compresses and decompresses strings with GZIP, carrying the compressed bytes in a String through
 * ISO-8859-1, which maps each byte to exactly one character. Output of compress is meant for
 * uncompress, which reverses that byte mapping before inflating. Both return null or empty input
 * unchanged.
 */
package com.hihonor.hos.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * <p>
 * 压缩、解压缩工具类
 * </p>
 *
 */
internal object ZipUtil {
    private const val start = 0

    /**
     * Size in bytes of the read buffer used by uncompress.
     */
    private const val size = 256

    private const val charsetName = "ISO-8859-1"


    /**
     * 使用gzip进行压缩
     * @param input String
     * @return String
     */
    fun compress(input: String?): String? {
        if (input == null || input.isEmpty()) {
            return input
        }
        val out = ByteArrayOutputStream()
        val gzip = GZIPOutputStream(out)
        try {
            gzip.write(input.toByteArray())
        } catch (e: Exception) {
            HosLogger.w(e, "log_hos_sdk->uncompress Exception", arrayOf<Any>())
        } finally {
            // Closing the GZIP stream finishes the deflate data and writes the trailer, so out is
            // read only after this. A write failure is only logged, and whatever output exists is
            // still returned.
            gzip.close()
            out.close()
        }
        return out.toString(charsetName)
    }

    /**
     * 使用gzip进行解压缩
     * @param zippedStr String
     * @return String
     */
    @Throws(java.io.IOException::class)
    fun uncompress(zippedStr: String?): String? {
        if (zippedStr == null || zippedStr.isEmpty()) {
            return zippedStr
        }
        val out = ByteArrayOutputStream()
        val `in` = ByteArrayInputStream(zippedStr.toByteArray(charset(charsetName)))
        val ginzip = GZIPInputStream(`in`)

        try {
            val buffer = ByteArray(size)
            var offset = -1
            // read returns the number of bytes filled, up to 256, or -1 at the end of the stream,
            // which ends the loop; only that many bytes of each buffer are written.
            while (ginzip.read(buffer).also { offset = it } >= 0) {
                out.write(buffer, start, offset)
            }
        } catch (e: Exception) {
            HosLogger.w(e, "log_hos_sdk->uncompress Exception", arrayOf<Any>())
            throw e
        } finally {
            ginzip.close()
            `in`.close()
            out.close()
        }
        // On error the exception is rethrown, so only a fully read stream is returned.
        return out.toString()
    }
}

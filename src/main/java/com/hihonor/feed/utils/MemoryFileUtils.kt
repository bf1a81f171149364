/*
 * Moves a serialized object or a PNG-encoded bitmap into an anonymous shared-memory region,
 * returns a duplicated ParcelFileDescriptor for it, and reads such descriptors back into the
 * object or a Bitmap. Both create functions build the complete byte array first so the MemoryFile
 * can be sized exactly. They then write the array at offset 0 and dup the region's descriptor. The
 * read functions stream everything from the descriptor and deserialize or decode it. Every failure
 * is logged and turned into null. getFileDescriptor picks a bitmap out of a TransitionDrawable and
 * hands it to createMemoryFile, and release closes a returned descriptor.
 */
package com.hihonor.feed.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.MemoryFile
import android.os.ParcelFileDescriptor
import com.hihonor.feed.widget.roundimage.RoundedDrawable
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.UUID

@NBSInstrumented
@SuppressLint("PrivateApi")
object MemoryFileUtils {

    const val TAG = "MemoryFileUtils"
    /**
     * Chunk size used by getMemoryFile when copying the descriptor's contents into memory.
     */
    const val BUFFER_SIZE = 1024
    /**
     * PNG is lossless, so Bitmap.compress ignores this quality hint for that format.
     */
    const val QUALITY = 100

    fun createSerializableMemoryFile(obj: Serializable): ParcelFileDescriptor? {
        return try {
            // The ObjectOutputStream is closed, flushing its buffered data, before toByteArray
            // runs, so the array holds the whole stream.
            val byteArray = ByteArrayOutputStream().use { baos ->
                ObjectOutputStream(baos).use { oos ->
                    oos.writeObject(obj)
                }
                baos.toByteArray()
            }
            // The region is sized to exactly the serialized length and gets a random name.
            val memoryFile = MemoryFile(UUID.randomUUID().toString(), byteArray.size)
            memoryFile.writeBytes(byteArray, 0, 0, byteArray.size)
            // MemoryFile does not expose its descriptor publicly, so it is read through reflection
            val fileDescriptor = MemoryFile::class.java.getDeclaredMethod(
                "getFileDescriptor"
            ).invoke(memoryFile) as FileDescriptor
            // The returned duplicate belongs to the caller, who closes it with release.
            ParcelFileDescriptor.dup(fileDescriptor)
        } catch (e: Exception) {
            Logger.d(TAG, "createMemoryFile error:%s", e)
            null
        }
    }

    /**
     * A null descriptor yields null without reading; because T is reified, the cast below is
     * checked at runtime.
     */
    inline fun <reified T : Serializable> getSerializableMemoryFile(pfd: ParcelFileDescriptor?): T? {
        return pfd?.run {
            try {
                val data = ObjectInputStream(
                    FileInputStream(pfd.fileDescriptor)
                ).use {
                    // If the stored object is not a T, the cast throws ClassCastException, which
                    // is caught and logged, and null is returned.
                    it.readObject() as T
                }
                data
            } catch (e: Exception) {
                Logger.d(TAG, "getMemoryFile error:%s", e)
                null
            }
        }
    }

    fun createMemoryFile(bitmap: Bitmap): ParcelFileDescriptor? {
        return try {
            val byteArray = ByteArrayOutputStream().use { bos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, bos)
                bos.toByteArray()
            }
            val memoryFile = MemoryFile(UUID.randomUUID().toString(), byteArray.size)
            memoryFile.writeBytes(byteArray, 0, 0, byteArray.size)
            // MemoryFile does not expose its descriptor publicly, so it is read through reflection
            val fileDescriptor = MemoryFile::class.java.getDeclaredMethod(
                "getFileDescriptor"
            ).invoke(memoryFile) as FileDescriptor
            ParcelFileDescriptor.dup(fileDescriptor)
        } catch (e: Exception) {
            Logger.d(TAG, "createMemoryFile error:%s", e)
            null
        }
    }

    /**
     * Layers are scanned in index order, and the first RoundedDrawable or BitmapDrawable wins;
     * returns null when no layer matches or reading a layer throws.
     */
    fun getFileDescriptor(drawable: TransitionDrawable): ParcelFileDescriptor? {
        try {
            for (i in 0 until drawable.numberOfLayers) {
                val drawableValue = drawable.getDrawable(i)
                // RoundedDrawable is tested first so that its sourceBitmap is used rather than any
                // other bitmap.
                if (drawableValue is RoundedDrawable) {
                    val bitmap = drawableValue.sourceBitmap
                    return createMemoryFile(bitmap)
                } else if (drawableValue is BitmapDrawable) {
                    return createMemoryFile(drawableValue.bitmap)
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "getFileDescriptor error %s", e)
        }
        return null
    }

    /**
     * Reads the descriptor until end of stream, then decodes the bytes; for example, a 2500-byte
     * PNG arrives in chunks of 1024, 1024 and 452 bytes.
     */
    fun getMemoryFile(pfd: ParcelFileDescriptor?): Bitmap? {
        return pfd?.run {
            try {
                val data = FileInputStream(pfd.fileDescriptor).use { fis ->
                    ByteArrayOutputStream().use { bos ->
                        val bytes = ByteArray(BUFFER_SIZE)
                        var len: Int
                        // also stores the read count in len before the comparison, so -1 ends the
                        // loop and is never written.
                        while (fis.read(bytes).also { len = it } != -1) {
                            bos.write(bytes, 0, len)
                        }
                        val readFully = bos.toByteArray()
                        // Returns null when the bytes are not a decodable image.
                        NBSBitmapFactoryInstrumentation.decodeByteArray(
                            readFully,
                            0,
                            readFully.size
                        )
                    }
                }
                data
            } catch (e: Exception) {
                Logger.d(TAG, "getMemoryFile error:%s", e)
                null
            }
        }
    }

    fun release(pfd: ParcelFileDescriptor) {
        pfd.close()
    }

}

package unnamed

import android.content.Context
import com.bumptech.glide.disklrucache.DiskLruCache
import com.hihonor.search.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * The app suggestion floor's disk cache of app names (AppSuggestProvider: one folder per language
 * under the app's cache dir, one text entry per package), on Glide's DiskLruCache. [cache] is null
 * when the folder can't be opened; then every read misses and nothing is kept.
 */
class DiskCacheStore(context: Context, path: String) {
    @JvmField
    var cache: DiskLruCache? = try {
        DiskLruCache.open(File(context.cacheDir, path), 1, 1, MAX_SIZE)
    } catch (e: Exception) {
        LogUtils.e("DiskLruCacheManager", e.message)
        null
    }

    /** The stored value of [key] as a stream; a missing entry throws, as its caller expects. */
    fun openStream(key: String): InputStream {
        val value = cache?.get(key) ?: throw java.io.FileNotFoundException(key)
        return FileInputStream(value.getFile(0))
    }

    fun put(key: String?, value: String?) {
        if (key == null || value == null) return
        val editor = cache?.edit(key) ?: return
        try {
            editor.set(0, value)
            editor.commit()
        } finally {
            editor.abortUnlessCommitted()
        }
    }

    /** Drops every entry (the names of another language) and opens the folder again, empty. */
    fun clear() {
        val old = cache ?: return
        val dir = old.directory
        old.delete()
        cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE)
    }

    private companion object {
        const val MAX_SIZE = 2L * 1024 * 1024
    }
}

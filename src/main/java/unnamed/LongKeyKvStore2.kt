/*
 * Reads byte arrays for long keys from a key-value database that is reached only through
 * reflection. The database instance is created lazily on the first readChunk through the
 * companion's initKVDatabase, which returns null when the class or its getInstance method cannot
 * be loaded. Each read gets a connection with getKVConnection, calls getBytes with the key, and
 * hands the connection back with releaseKVConnection. A missing database, a missing getBytes
 * method or an exception while reading gives an empty array.
 */
package unnamed

import android.content.Context

import com.hihonor.search.utils.LogUtils
import kotlin.reflect.KFunction
import kotlin.reflect.full.functions

class LongKeyKvStore2 : ByteChunkReader {
    /**
     * Kotlin's lazy computes the value once and caches it, null included, so a failed
     * initKVDatabase is not retried and every later read returns empty.
     */
    val kvDatabase: Lazy<Any?>

    constructor(context: Context, path: String) {
        kvDatabase = lazy { initKVDatabase(context) }
    }


    // Gets a connection from the database by reflection, reads the bytes and always releases the connection.
    override fun readChunk(l: Long): ByteArray {
        VerificationLog.logInfo("LongTypeKvDBHw", "getBytes key : $l")
        val kvDatabase = this.kvDatabase
        if (kvDatabase.value == null) {
            VerificationLog.logInfo("LongTypeKvDBHw", "kvDatabase is null")
            return ByteArray(0)
        }


        val kClass = kvDatabase.value!!.javaClass.let {
            it.kotlin
        }
        val functions = kClass.functions
        var connectionGetter: KFunction<*>? = null
        // Takes the first function named getKVConnection on the runtime class and does not tell
        // overloads apart.
        for (element in functions) {
            if (element.name == "getKVConnection") {
                connectionGetter = element
                break
            }
        }
        // The database is passed as the receiver, and the call takes no other arguments.
        val connection = connectionGetter?.call(kvDatabase.value) as Any

        VerificationLog.logInfo("LongTypeKvDBHw", "getBytes connection : $connection")
        var bytes: ByteArray? = null
        try {
            val connectionClass = connection.javaClass.let {
                it.kotlin
            }
            val connectionFunctions = connectionClass.functions
            var bytesGetter: KFunction<*>? = null
            for (element in connectionFunctions) {
                if (element.name == "getBytes") {
                    bytesGetter = element
                    break
                }
            }
            if (bytesGetter == null) {
                return ByteArray(0)
            }
            // The key is the only argument. A null result falls through to the empty array at the
            // end.
            bytes = bytesGetter.call(connection, l) as ByteArray?
        } catch (e: Exception) {
            VerificationLog.logInfo("LongTypeKvDBHw", "getValue error : $e")
        } finally {
            // This also runs after the early return above, so the connection is released on that
            // path too.
            kvDatabase.value!!.javaClass.let {
                it.kotlin.functions
            }.firstOrNull {
                it.name == "releaseKVConnection"
            }?.call(kvDatabase.value, connection, true)
        }

        return bytes ?: ByteArray(0)
    }


    override fun close() {
    }

    companion object {
        // Loads the vendor's KVDatabase by reflection (FeedPredicate kind 1 calls this too).
        @JvmStatic
        fun initKVDatabase(context: Context): Any? {
            var kvDatabase: Any? = null
            try {
                // The class name is built at runtime from the vendor prefix.
                val kvClass = Class.forName("com." + BrandNames.vendor + ".kvdb.KVDatabase")
                val declaredMethod: java.lang.reflect.Method = kvClass.getDeclaredMethod("getInstance", Context::class.java)
                // This lets a non-public getInstance be invoked.
                declaredMethod.isAccessible = true
                kvDatabase = declaredMethod.invoke(kvClass, context) as Any
            } catch (e: Exception) {
                LogUtils.d("LongTypeKvDBHw", "initKVDatabase : " + e.message)
            }
            return kvDatabase
        }
    }
}

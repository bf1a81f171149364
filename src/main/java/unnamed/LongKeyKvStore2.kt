package unnamed

import android.content.Context

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSaveWithoutLoginRequest
import com.hihonor.search.utils.LogUtils
import kotlin.reflect.KFunction

class LongKeyKvStore2 : ByteChunkReader {
    val kvDatabase: Lazy<Any?>

    constructor(context: Context, path: String) {
        kvDatabase = lazy(FeedPredicate(
            1, this,
            context
        ))
    }

    constructor() {
        kvDatabase = lazy(SwitchedSupplier(10))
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
        val functions = CoroutineLauncher.collect(kClass)
        var connectionGetter: KFunction<*>? = null
        for (element in functions) {
            if (element.name == "getKVConnection") {
                connectionGetter = element
                break
            }
        }
        // The connection taken here is handed back in the finally block below, whether or not the
        // read succeeds.
        val connection = connectionGetter?.call(kvDatabase.value) as Any

        VerificationLog.logInfo("LongTypeKvDBHw", "getBytes connection : $connection")
        var bytes: ByteArray? = null
        try {
            val connectionClass = connection.javaClass.let {
                it.kotlin
            }
            val connectionFunctions = CoroutineLauncher.collect(connectionClass)
            var bytesGetter: KFunction<*>? = null
            for (element in connectionFunctions) {
                if (element.name == "getBytes") {
                    bytesGetter = element
                    break
                }
            }
            // Returning here still runs the finally block, so the connection is released.
            if (bytesGetter == null) {
                return ByteArray(0)
            }
            bytes = bytesGetter.call(connection, l) as ByteArray?
        } catch (e: Exception) {
            VerificationLog.logInfo("LongTypeKvDBHw", "getValue error : $e")
        } finally {
            // The release method is looked up by name on each call and gets the true flag. If that
            // method is absent, the connection is left as is.
            kvDatabase.value!!.javaClass.let {
                CoroutineLauncher.collect(it.kotlin)
            }.firstOrNull {
                it.name == "releaseKVConnection"
            }?.call(kvDatabase.value, connection, true)
        }

        return bytes ?: ByteArray(0)
    }


    /**
     * This returns without waiting for the save, which runs on the IO dispatcher inside
     * AmsNonUserAgreeUseCase, and the callback goes to that use case.
     */
    fun saveWithoutLogin(request: AMSSaveWithoutLoginRequest, callback: s33) {
        CoroutineLauncher.launch(
            AppCoroutineScope,
            IoDispatcher2.io,
            null,
            AmsNonUserAgreeUseCase(callback, this, request, null),
            2
        )
    }

    suspend fun queryWithoutLogin(queryWithoutLoginRequest: AMSQueryWithoutLoginRequest): ResponseTemplate<*>? {
        // Any Throwable, including a failed cast of kvDatabase.value, is logged and turned into a
        // null result.
        return try {
            ((kvDatabase.value as AmsQueryWithoutLoginService).api.value as AmsQueryWithoutLoginApi)
                .queryChangeNotices(queryWithoutLoginRequest)
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }

    override fun close() {
    }

    suspend fun queryWithoutLoginDirect(queryWithoutLoginRequest: AMSQueryWithoutLoginRequest): ResponseTemplate<*>? {
        return try {
            (kvDatabase.value as AmsQueryWithoutLoginService).queryWithoutLogin(queryWithoutLoginRequest)
        } catch (e: Throwable) {
            com.hihonor.search.utils.LogUtils.e("AmsUseCase", e)
            null
        }
    }

}

/*
 * Wraps AesGcmKS encryption and decryption with an in-memory cache shared by the sync and async
 * paths. Each operation stores both directions, so that encrypting a value and later decrypting
 * its ciphertext, or the reverse, reaches AesGcmKS only once. Async variants run the key store
 * call on the IO dispatcher and always hand the result to the callback through a main-scope
 * coroutine. releaseCache drops every entry, and later calls go back to AesGcmKS.
 */
package com.hihonor.servicecore.utils.encrypt

import com.hihonor.secure.android.common.encrypt.keystore.aes.AesGcmKS

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal object AesGcmKeyStore {
    // Holds both directions: original -> encrypted and encrypted -> original.
    private val aesGcmKeyStoreCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    internal fun insertOriginalOrKeyStoreCache(key: String, value: String) {
        aesGcmKeyStoreCache[key] = value
    }

    private fun queryOriginalOrKeyStoreCache(key: String): String? {
        return aesGcmKeyStoreCache[key]
    }

    /**
     * The NUL separator keeps alias and plaintext apart, so alias "a" with "bc" and alias "ab"
     * with "c" give different keys. It also separates these plaintext lookups from the entries
     * keyed by bare ciphertext.
     */
    private fun originalKey(alias: String, original: String): String = "$alias\u0000$original"

    fun decrypt(alias: String, keyStore: String): String {
        // An empty cached value counts as a miss, so the value is decrypted again.
        return queryOriginalOrKeyStoreCache(keyStore)?.takeIf { it.isNotEmpty() } ?: run {
            val originalValue = AesGcmKS.decrypt(alias, keyStore)
            insertOriginalOrKeyStoreCache(keyStore, originalValue)
            // The reverse entry lets a later encrypt of this plaintext under the same alias return
            // this ciphertext without calling AesGcmKS.
            insertOriginalOrKeyStoreCache(originalKey(alias, originalValue), keyStore)
            originalValue
        }
    }

    fun decryptAsync(alias: String, keyStore: String, result: (String) -> Unit) {
        queryOriginalOrKeyStoreCache(keyStore)?.takeIf { it.isNotEmpty() }?.let {
            // Even a cache hit is delivered through a main-scope coroutine, so the callback runs
            // on the main thread after this method returns, not inline.
            MainScope().launch { result(it) }
        } ?: run {
            // On a miss, AesGcmKS is called on an IO thread, and the cache is filled there before
            // the result is posted to the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                val decryptResult = AesGcmKS.decrypt(alias, keyStore)
                insertOriginalOrKeyStoreCache(keyStore, decryptResult)
                insertOriginalOrKeyStoreCache(originalKey(alias, decryptResult), keyStore)
                MainScope().launch { result(decryptResult) }
            }
        }
    }


    fun encrypt(alias: String, original: String): String {
        return queryOriginalOrKeyStoreCache(originalKey(alias, original))?.takeIf { it.isNotEmpty() } ?: run {
            val keyStoreValue = AesGcmKS.encrypt(alias, original)
            // Storing ciphertext to plaintext lets a later decrypt of the returned value skip
            // AesGcmKS.
            insertOriginalOrKeyStoreCache(keyStoreValue, original)
            insertOriginalOrKeyStoreCache(originalKey(alias, original), keyStoreValue)
            keyStoreValue
        }
    }

    fun encryptAsync(alias: String, original: String, result: (String) -> Unit) {
        queryOriginalOrKeyStoreCache(originalKey(alias, original))?.takeIf { it.isNotEmpty() }?.let {
            MainScope().launch { result(it) }
        } ?: run {
            GlobalScope.launch(Dispatchers.IO) {
                val encryptResult = AesGcmKS.encrypt(alias, original)
                insertOriginalOrKeyStoreCache(encryptResult, original)
                insertOriginalOrKeyStoreCache(originalKey(alias, original), encryptResult)
                MainScope().launch { result(encryptResult) }
            }
        }
    }

    fun releaseCache() {
        aesGcmKeyStoreCache.clear()
    }
}

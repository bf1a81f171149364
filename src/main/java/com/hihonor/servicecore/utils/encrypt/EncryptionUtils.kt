/*
 * Forwards encryption and decryption to AesGcmKeyStore after short-circuiting input that is blank
 * or the literal text "null", which yields an empty string. It also exposes a way to clear that
 * cache.
 */
package com.hihonor.servicecore.utils.encrypt

object EncryptionUtils {
    const val ALIAS_ACCOUNT = "ALIAS_ACCOUNT"

    fun encrypt(alias: String, content: String): String {
        // For example, "  " or "null" returns "" and never reaches the key store.
        return if (content.isBlank() || content == "null") "" else AesGcmKeyStore.encrypt(alias, content)
    }

    fun encryptAsync(alias: String, content: String, result: (String) -> Unit) {
        // Here the callback runs at once on the caller's thread, unlike the key store path, which
        // always posts to the main thread.
        if (content.isBlank() || content == "null") result.invoke("") else
            AesGcmKeyStore.encryptAsync(alias, content, result)
    }

    fun decrypt(alias: String, content: String): String {
        return if (content.isBlank() || content == "null") "" else AesGcmKeyStore.decrypt(alias, content)
    }

    fun decryptAsync(alias: String, content: String, result: (String) -> Unit) {
        if (content.isBlank() || content == "null") result.invoke("") else
            AesGcmKeyStore.decryptAsync(alias, content, result)
    }

    fun releaseEncryptionCache() {
        AesGcmKeyStore.releaseCache()
    }
}

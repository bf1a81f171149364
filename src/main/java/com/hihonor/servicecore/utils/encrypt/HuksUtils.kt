/*
 * Wraps key-store work in one singleton: EC signing keys with certificate chains, RSA key pairs
 * whose public half is exported, private-key signing and RSA decryption, plus SHA-256, HMAC-SHA256
 * and AES-GCM helpers that use caller-supplied secrets. Certificate chains come from
 * generateCertChain. It installs HwUniversalKeyStoreProvider, returns a cached or stored chain for
 * the alias, and otherwise generates an EC key under that alias and reads the new chain. Chains
 * are cached per alias in mutable fields that stay empty until a lookup succeeds, and errorMsg
 * reports the outcome of the latest generateCertChain. Signing needs getPrivateKey first, then
 * signData with the returned key. When DeviceUtils.isLowMagicVersion is true, the chain,
 * key-generation, key-lookup and signing methods return "", null or false without opening the
 * store.
 */
package com.hihonor.servicecore.utils.encrypt

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.ProviderException
import java.security.Signature
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 数字证书工具类
 */
object HuksUtils {

    /**
     * These four aliases each have their own cache field and getter; any other alias passed to
     * generateCertChain shares the single otherCertChain slot.
     */
    const val PRIVATE_KEY_ALIAS_SERVICE_CENTER = "alias_service_gallery_honor_ecc"

    const val PRIVATE_KEY_ALIAS_HIBOARD = "alias_intelligent_honor_ecc"

    const val PRIVATE_KEY_ALIAS_HOS = "alias_hos_honor_ecc"

    const val PRIVATE_KEY_ALIAS_SMART = "alias_smart_service_honor_ecc"

    private const val TAG = "HuksUtils"

    /**
     * Used only by signData, and it matches the SHA-256 digest and EC key type set in
     * createdCertChain.
     */
    private const val ALGORITHM_NAME = "SHA256withECDSA"

    private const val TYPE_OF_KEY_STORE = "HwKeystore"

    /**
     * Its bytes are passed as the attestation challenge when createdCertChain generates the EC
     * key.
     */
    private const val CHALLENGE = "challenge_intelligent"

    private const val CERT_BEGIN_TAG = "-----BEGIN CERTIFICATE-----"

    /**
     * Carries the ';' separator between certificates; getCertChain drops the final one.
     */
    private const val CERT_END_TAG = "-----END CERTIFICATE-----;"

    private const val PUBLIC_KEY_ALGORITHM_NAME = "RSA/ECB/PKCS1Padding"

    /**
     * Used as the EC key size in bits by createdCertChain.
     */
    private const val KEY_MODULUS_SIZE = 256

    // 证书链最少需要的证书数量
    private const val CERT_COUNT = 4

    /**
     * Set to the exception text when install or EC key generation throws inside generateCertChain,
     * and cleared on that method's success paths; no other method changes it.
     */
    private var errorMsg = ""

    /**
     * Empty means either not loaded yet or not available, so the getter re-reads the key store on
     * every call until a non-blank chain is cached.
     */
    private var certChain = ""

    private var hosCertChain = ""

    private var hiBoardCertChain = ""

    private var smartCertChain = ""

    private var otherCertChain = ""

    /**
     * Records which alias otherCertChain belongs to, so a request for a different custom alias
     * reloads the slot.
     */
    private var otherCertAlias = ""

    // 替换所有的空白字符
    private val PATTERN_FOR_REPLACE_ALL_BLANK_SPACE: Pattern =
        Pattern.compile("\\s*|\t|\r|\n")

    /**
     * getErrorMsg
     *
     * @return the error message
     */
    fun getErrorMsg(): String {
        return errorMsg
    }

    /**
     * getCertChain
     *
     * @return the chain of certificates
     */
    fun getCertChain(): String {
        // Only a non-blank result sticks, so a missing chain is looked up again on the next call
        // rather than remembered as absent.
        if (certChain.isBlank()) {
            certChain = getCertChain(PRIVATE_KEY_ALIAS_SERVICE_CENTER)
        }
        return certChain
    }

    /**
     * getHosCertChain
     *
     * @return the chain of certificates
     */
    fun getHosCertChain(): String {
        // Same lazy pattern as getCertChain(), keyed by PRIVATE_KEY_ALIAS_HOS.
        if (hosCertChain.isBlank()) {
            hosCertChain = getCertChain(PRIVATE_KEY_ALIAS_HOS)
        }
        return hosCertChain
    }

    /**
     * getHiBoardCertChain
     *
     * @return the chain of certificates
     */
    fun getHiBoardCertChain(): String {
        if (hiBoardCertChain.isBlank()) {
            hiBoardCertChain = getCertChain(PRIVATE_KEY_ALIAS_HIBOARD)
        }
        return hiBoardCertChain
    }

    /**
     * getSmartCertChain
     *
     * @return the chain of certificates
     */
    fun getSmartCertChain(): String {
        if (smartCertChain.isBlank()) {
            smartCertChain = getCertChain(PRIVATE_KEY_ALIAS_SMART)
        }
        return smartCertChain
    }

    /**
     * getOtherCertChain
     *
     * @return the chain of certificates
     */
    fun getOtherCertChain(): String {
        // Returns whatever chain was last cached for a non-predefined alias without re-reading the
        // store. It is empty until generateCertChain or getCertChains loads one, and
        // otherCertAlias is not compared here.
        return otherCertChain
    }


    /**
     * Reads the chain stored for an alias and serialises it as tagged Base64 blocks joined by ';'.
     * Returns "" when the chain is missing, too short or unreadable.
     */
    private fun getCertChain(privateKeyAlias: String): String {
        // Returns before any key-store access; callers treat "" as "no chain".
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "getCertChain low magic version.")
            return ""
        }
        val timeStart = System.currentTimeMillis()
        try {
            // load(null) must run before entries can be read; this method does not install the
            // provider itself.
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            // A missing alias gives a null chain and an empty result, which is what makes
            // generateCertChain go on to key creation.
            val certs = keyStore.getCertificateChain(privateKeyAlias) ?: return ""
            // Chains with fewer than CERT_COUNT (4) certificates are treated as absent.
            return if (certs.size >= CERT_COUNT) {
                // For four certificates A to D, the builder holds BEGIN A END; BEGIN B END; BEGIN
                // C END; BEGIN D END; and the trailing ';' is then cut, leaving three separators.
                val certChainStringBuilder = StringBuilder()
                for (cert in certs) {
                    // Base64.DEFAULT inserts line breaks, so the pattern strips all whitespace to
                    // keep each certificate on one line between its tags.
                    val encoded = Base64.encodeToString(cert.encoded, Base64.DEFAULT)
                    certChainStringBuilder.apply {
                        append(CERT_BEGIN_TAG)
                        append(PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(encoded).replaceAll(""))
                        append(CERT_END_TAG)
                    }
                }
                // 最后一个';'去掉
                val result = certChainStringBuilder.substring(0, certChainStringBuilder.length - 1)
                Logger.d(TAG, "initCertChain cost:${System.currentTimeMillis() - timeStart}ms")
                result
            } else {
                ""
            }
        } catch (e: Throwable) {
            // Any Throwable, including provider or class-loading errors, is logged and turned into
            // "".
            Logger.d(TAG, "initCertChain failed, cost:${System.currentTimeMillis() - timeStart}ms")
            Logger.e(TAG, e)
        }
        return ""
    }

    /**
     * Serialises callers so that two threads cannot run this check-then-create flow for an alias
     * at once. It returns a non-blank cached or stored chain if one exists, otherwise it creates
     * an EC key under the alias and reads its chain. It returns "" when installing, creating or
     * reading fails.
     */
    @Synchronized
    fun generateCertChain(privateKeyAlias: String): String {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "generateCertChain low magic version.")
            errorMsg = ""
            return ""
        }
        try {
            // The provider is installed before the cache checks and key generation; a failure here
            // aborts with errorMsg set.
            install()
        } catch (e: Throwable) {
            Logger.e(TAG, e)
            errorMsg = e.toString()
            return ""
        }
        // Each predefined alias checks its cache through its getter, which re-reads the store
        // while blank. A non-blank chain means the key already exists, so no new key is generated.
        when (privateKeyAlias) {
            PRIVATE_KEY_ALIAS_SERVICE_CENTER -> {
                if (!getCertChain().isBlank()) {
                    errorMsg = ""
                    return getCertChain()
                }
            }
            PRIVATE_KEY_ALIAS_HOS -> {
                if (!getHosCertChain().isBlank()) {
                    errorMsg = ""
                    return getHosCertChain()
                }
            }
            PRIVATE_KEY_ALIAS_HIBOARD -> {
                if (!getHiBoardCertChain().isBlank()) {
                    errorMsg = ""
                    return getHiBoardCertChain()
                }
            }
            PRIVATE_KEY_ALIAS_SMART -> {
                if (!getSmartCertChain().isBlank()) {
                    errorMsg = ""
                    return getSmartCertChain()
                }
            }
            else -> {
                // The shared slot reloads when it is empty or last held a different alias, so
                // alternating between two custom aliases re-reads the store each time.
                if (otherCertChain.isBlank() || otherCertAlias != privateKeyAlias) {
                    otherCertChain = getCertChain(privateKeyAlias)
                    otherCertAlias = privateKeyAlias
                }
                if (!otherCertChain.isBlank()) {
                    errorMsg = ""
                    return otherCertChain
                }
            }
        }
        // Reached only when no chain was found; on a false result errorMsg keeps whatever
        // createdCertChain left in it.
        if (!createdCertChain(privateKeyAlias)) {
            return ""
        }
        errorMsg = ""
        // Reads back the chain produced by the new key. This can still be "" if the store returns
        // fewer than CERT_COUNT certificates, even though errorMsg was just cleared.
        return getCertChains(privateKeyAlias)
    }

    /**
     * Uses the same alias routing as the cache check in generateCertChain, but without the blank
     * test, so it returns the cached or freshly read chain whatever its content.
     */
    private fun getCertChains(privateKeyAlias: String): String {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "getCertChains low magic version.")
            return ""
        }
        return when (privateKeyAlias) {
            PRIVATE_KEY_ALIAS_SERVICE_CENTER -> {
                getCertChain()
            }
            PRIVATE_KEY_ALIAS_HOS -> {
                getHosCertChain()
            }
            PRIVATE_KEY_ALIAS_HIBOARD -> {
                getHiBoardCertChain()
            }
            PRIVATE_KEY_ALIAS_SMART -> {
                getSmartCertChain()
            }
            else -> {
                if (otherCertChain.isBlank() || otherCertAlias != privateKeyAlias) {
                    otherCertChain = getCertChain(privateKeyAlias)
                    otherCertAlias = privateKeyAlias
                }
                otherCertChain
            }
        }
    }

    /**
     * Generates an EC sign/verify key pair with HwUniversalKeyStoreProvider under the alias:
     * SHA-256 digest, KEY_MODULUS_SIZE bits, CHALLENGE as attestation challenge. The key store
     * then holds the chain that getCertChain reads.
     */
    private fun createdCertChain(privateKeyAlias: String): Boolean {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "createdCertChain low magic version.")
            return false
        }
        val timeStart = System.currentTimeMillis()
        try {
            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC, HwUniversalKeyStoreProvider()
            )
            val spec = KeyGenParameterSpec.Builder(
                privateKeyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setKeySize(KEY_MODULUS_SIZE)
                .setAttestationChallenge(CHALLENGE.toByteArray())
                .build()
            keyPairGenerator.initialize(spec)
            val keyPair = keyPairGenerator.generateKeyPair()
            Logger.d(TAG, "createdCertChain cost:${System.currentTimeMillis() - timeStart}ms")
            // Reports only whether generation succeeded; the chain itself is checked later by
            // getCertChains.
            return keyPair != null
        } catch (e: Throwable) {
            Logger.d(TAG, "createdCertChain failed, cost:${System.currentTimeMillis() - timeStart}ms")
            Logger.e(TAG, e)
            errorMsg = e.toString()
            return false
        }
    }

    /**
     * Returns the whitespace-free Base64 encoding of the public key in the certificate stored
     * under the alias. If none exists it creates an RSA pair first, and it returns null on
     * low-version devices or when creation fails.
     */
    fun generatePublicKey(publicKeyAlias: String): String? {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "generatePublicKey low magic version.")
            return null
        }
        val publicKey = getPublicKey(publicKeyAlias)
        if (publicKey != null) {
            return PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(
                Base64.encodeToString(publicKey.encoded, Base64.DEFAULT)
            ).replaceAll("")
        }
        if (!createdPublicKey(publicKeyAlias)) {
            Logger.d(TAG, "failed to create publicKey")
            return null
        }
        // This second lookup reads the key that createdPublicKey just generated.
        return PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(
            Base64.encodeToString(getPublicKey(publicKeyAlias)?.encoded, Base64.DEFAULT)
        ).replaceAll("")
    }

    /**
     * Creates an RSA encrypt/decrypt key pair with PKCS#1 v1.5 padding, the padding decryptByKey
     * uses; the key size is left to the provider. Only the three listed exceptions are caught, so
     * others propagate out through generatePublicKey.
     */
    private fun createdPublicKey(publicKeyAlias: String): Boolean {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "createdPublicKey low magic version.")
            return false
        }
        try {
            val keyPairGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, HwUniversalKeyStoreProvider()
            )
            val spec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
                publicKeyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build()
            keyPairGenerator.initialize(spec)
            return keyPairGenerator.generateKeyPair() != null
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            Logger.w(TAG, noSuchAlgorithmException)
        } catch (invalidAlgorithmParameterException: InvalidAlgorithmParameterException) {
            Logger.w(TAG, invalidAlgorithmParameterException)
        } catch (providerException: ProviderException) {
            Logger.w(TAG, providerException)
        }
        return false
    }

    /**
     * Decrypts Base64 RSA ciphertext with the private key stored under the alias and returns UTF-8
     * text, or "" on blank input or any Exception. It checks neither DeviceUtils.isLowMagicVersion
     * nor installs the provider.
     */
    fun decryptByKey(publicKeyAlias: String, data: String?): String {
        if (data == null || data.isBlank()) {
            return ""
        }
        var result = ""
        try {
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            // A missing alias or an entry that is not a private-key entry makes this cast throw,
            // and the catch turns that into "".
            val entry = keyStore.getEntry(publicKeyAlias, null) as KeyStore.PrivateKeyEntry
            val privateKey = entry.privateKey
            val cipher = Cipher.getInstance(PUBLIC_KEY_ALGORITHM_NAME)
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            result = String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (exception: Exception) {
            Logger.e(TAG, "decryptByKey error : ${exception.message}")
        }
        return result
    }

    /**
     * The UTF-8 bytes of secret are the HMAC key. The 32-byte result becomes 64 uppercase hex
     * characters; for example, byte 0x0a becomes "0A". A blank secret or any failure gives "".
     */
    fun encryptByHmacSHA256(secret: String?, data: String): String {
        if (secret == null || secret.isBlank()) {
            Logger.e(TAG, "encryptByHmacSHA256: secret is null, encrypt failed")
            return ""
        }
        var result = ""
        try {
            val secretKey: SecretKey =
                SecretKeySpec(secret.toByteArray(), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(secretKey)
            result =
                mac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }.uppercase(Locale.getDefault())
        } catch (exception: Exception) {
            Logger.e(TAG, "encryptByHmacSHA256 error : ${exception.message}")
        }
        return result
    }

    /**
     * Hashes the UTF-8 bytes of input into 64 uppercase hex characters. Empty input is hashed
     * normally, and "" is returned only if the digest throws.
     */
    fun encryptBySHA256(input: String): String {
        var result = ""
        try {
            val md = MessageDigest.getInstance("SHA-256")
            val bs = md.digest(input.toByteArray())
            result = bs.joinToString("") { "%02x".format(it) }.uppercase(Locale.getDefault())
        } catch (exception: Exception) {
            Logger.e(TAG, "encryptBySHA256 error : ${exception.message}")
        }
        return result
    }

    /**
     * The UTF-8 bytes of secret are used directly as the AES key, so secret must encode to 16, 24
     * or 32 bytes; otherwise init throws and "" is returned.
     */
    fun encryptByAesGcm(secret: String?, data: String?): String {
        if (secret == null || secret.isBlank() || data == null || data.isBlank()) {
            Logger.e(TAG, "encrypt: secret or data is NullOrBlank, encrypt failed")
            return ""
        }
        var result = ""
        try {
            val startTime = System.currentTimeMillis()
            val keySpec: SecretKey = SecretKeySpec(secret.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // Without explicit parameters the cipher picks a fresh random IV on each init, so the
            // same input encrypts differently every call.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            // 获取随机生成的IV向量
            val iv: ByteArray = cipher.iv
            val encryptedData: ByteArray = cipher.doFinal(data.toByteArray())
            // 将IV向量和加密后的密文拼接起来
            val encryptedDataWithIV = ByteArray(iv.size + encryptedData.size)
            // The output is the IV followed by the ciphertext and tag, Base64 without whitespace;
            // decryptByAesGcm expects the IV to be the first 12 bytes.
            System.arraycopy(iv, 0, encryptedDataWithIV, 0, iv.size)
            System.arraycopy(encryptedData, 0, encryptedDataWithIV, iv.size, encryptedData.size)
            val currentTime = System.currentTimeMillis()
            Logger.d(TAG, "encrypt cost : ${currentTime - startTime}ms")
            result = PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(
                Base64.encodeToString(encryptedDataWithIV, Base64.DEFAULT)
            ).replaceAll("")
        } catch (exception: Exception) {
            Logger.e(TAG, "encryptBy error : ${exception.message}")
        }
        return result
    }

    /**
     * Reverses encryptByAesGcm. It Base64-decodes data, takes the first 12 bytes as the IV and the
     * rest as ciphertext plus 128-bit tag, and returns the UTF-8 plaintext. A wrong key or altered
     * data makes doFinal throw, which yields "".
     */
    fun decryptByAesGcm(secret: String?, data: String?): String {
        if (secret == null || secret.isBlank() || data == null || data.isBlank()) {
            Logger.e(TAG, "decrypt: secret or data is NullOrBlank, encrypt failed")
            return ""
        }
        var result = ""
        try {
            val startTime = System.currentTimeMillis()
            val keySpec: SecretKey = SecretKeySpec(secret.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val encryptedDataWithIV = Base64.decode(data, Base64.DEFAULT)
            // 解析IV和密文
            if (encryptedDataWithIV.size < 8) {
                Logger.e(TAG, "decrypt error size")
                return result
            }
            val ivSize = 12
            val iv = ByteArray(ivSize)
            val encryptedData = ByteArray(encryptedDataWithIV.size - ivSize)
            System.arraycopy(encryptedDataWithIV, 0, iv, 0, iv.size)
            System.arraycopy(
                encryptedDataWithIV, iv.size, encryptedData, 0, encryptedData.size
            )
            // 初始化解密器并解密
            cipher.init(Cipher.DECRYPT_MODE, keySpec, GCMParameterSpec(128, iv))
            val decryptedData = cipher.doFinal(encryptedData)
            val currentTime = System.currentTimeMillis()
            Logger.d(TAG, "decrypt cost : ${currentTime - startTime}ms")
            result = String(decryptedData, Charsets.UTF_8)
            Logger.d(TAG, "decrypt: result length %s", result.length)
        } catch (exception: Exception) {
            Logger.e(TAG, "decrypt error : ${exception.message}")
        }
        return result
    }

    /**
     * Registers HwUniversalKeyStoreProvider. generateCertChain and getPrivateKey call this before
     * opening the key store, while getCertChain, getPublicKey and decryptByKey open
     * TYPE_OF_KEY_STORE without calling it.
     */
    private fun install() {
        val timeStart = System.currentTimeMillis()
        HwUniversalKeyStoreProvider.install()
        Logger.d(TAG, "install cost:${System.currentTimeMillis() - timeStart}ms")
    }

    /**
     * Signs data with SHA256withECDSA through HwUniversalKeyStoreProvider and returns the
     * signature as single-line Base64 (NO_WRAP), unlike the whitespace-stripped DEFAULT encoding
     * used elsewhere. A null key, a low-version device or any Throwable gives "".
     */
    fun signData(privateKey: Key?, data: ByteArray): String {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "signData low magic version.")
            return ""
        }
        try {
            val timeStart = System.currentTimeMillis()
            if (privateKey == null) {
                Logger.e(TAG, "signData: privateKey is null, Signature failed")
                return ""
            }
            val signature = Signature.getInstance(
                ALGORITHM_NAME,
                HwUniversalKeyStoreProvider() // 定制的 provider
            ) // 获取signature实例
            Logger.d(TAG, "signData cost(getInstance):${System.currentTimeMillis() - timeStart}ms")
            val timeBeforeInitSig = System.currentTimeMillis()
            // A key that is not a PrivateKey throws ClassCastException here, which reaches the
            // final Throwable catch.
            signature.initSign(privateKey as PrivateKey) // 初始化签名流程
            Logger.d(TAG, "signData cost(init signature):${System.currentTimeMillis() - timeBeforeInitSig}ms")
            val timeBeforeUpdate = System.currentTimeMillis()
            signature.update(data)
            Logger.d(TAG, "signData cost(update):${System.currentTimeMillis() - timeBeforeUpdate}ms")
            val timeBeforeSign = System.currentTimeMillis()
            val result = signature.sign() // 输出签名
            val base64Encoded = Base64.encodeToString(result, Base64.NO_WRAP)
            Logger.d(TAG, "signData cost(sign()):${System.currentTimeMillis() - timeBeforeSign}ms, data length:${data.size}, data:%s", base64Encoded)
            return base64Encoded
        } catch (keyStoreException: KeyStoreException) {
            Logger.e(TAG, keyStoreException)
        } catch (ioException: IOException) {
            Logger.e(TAG, ioException)
        } catch (certificateException: CertificateException) {
            Logger.e(TAG, certificateException)
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            Logger.e(TAG, noSuchAlgorithmException)
        } catch (unRecoverableKeyException: UnrecoverableKeyException) {
            Logger.e(TAG, unRecoverableKeyException)
        } catch (invalidKeyException: InvalidKeyException) {
            Logger.e(TAG, invalidKeyException)
        } catch (signatureException: SignatureException) {
            Logger.e(TAG, signatureException)
        } catch (noSuchMethodException: NoSuchMethodException) {
            Logger.e(TAG, noSuchMethodException)
        } catch (classDefFoundError: NoClassDefFoundError) {
            Logger.e(TAG, classDefFoundError)
        } catch (providerException: ProviderException) {
            Logger.e(TAG, providerException)
        } catch (u: Throwable) {
            Logger.e(TAG, u)
        }
        return ""
    }

    /**
     * Installs the provider, then fetches the key under the alias with no password. It returns
     * null when the alias is missing, on low-version devices or on any error; its result is what
     * signData expects.
     */
    fun getPrivateKey(privateKeyAlias: String): Key? {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "getPrivateKey low magic version.")
            return null
        }
        try {
            val timeStart = System.currentTimeMillis()
            install()
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            val privateKey: Key? = keyStore.getKey(privateKeyAlias, null)
            Logger.d(TAG, "signData cost(getPrivateKey):${System.currentTimeMillis() - timeStart}ms")
            return privateKey
        } catch (u: Throwable) {
            Logger.e(TAG, u)
        }
        return null
    }

    /**
     * Reads the public key from the certificate stored with the alias and returns null when the
     * alias has no certificate. Only the four listed checked exceptions are caught.
     */
    private fun getPublicKey(publicKeyAlias: String): Key? {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "getPublicKey low magic version.")
            return null
        }
        try {
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            return keyStore.getCertificate(publicKeyAlias)?.publicKey
        } catch (keyStoreException: KeyStoreException) {
            Logger.w(TAG, keyStoreException)
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            Logger.w(TAG, noSuchAlgorithmException)
        } catch (certificateException: CertificateException) {
            Logger.w(TAG, certificateException)
        } catch (ioException: IOException) {
            Logger.w(TAG, ioException)
        }
        return null
    }
}

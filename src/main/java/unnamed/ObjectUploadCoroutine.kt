/*
 * Uploads a local file to a bucket as a cold Flow of TransferResult, and the work starts once the
 * flow is collected. It rejects missing files and files over 300 MiB. When a key is given, it
 * encrypts the file with AES-GCM into a temporary copy. It then hands the copy, or the original,
 * to the owner's transfer manager and stores the task on the owner. Progress and completion arrive
 * through listeners that receive the producer scope and the shared progress and path holders. The
 * flow stays open until one of them or the collector closes it.
 */
package unnamed

import android.os.Environment
import android.util.Log
import com.hihonor.obs.cos.data.model.TransferResult
import com.hihonor.obs.cos.data.model.UploadInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.SecureRandom
import java.security.Security
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Each run() call builds a new flow, so collecting twice starts two uploads and overwrites
 * owner.uploadTask.
 */
class ObjectUploadCoroutine(private val owner: CosUploadOwner, private val uploadInfo: UploadInfo) {

    /**
     * 文件协程上传
     */
    fun run(): Flow<TransferResult> = callbackFlow {
        ICosLogger.debug("ObjectTransfer", "down bucket:${owner.bucket} cosPath: ${uploadInfo.cosPath}")
        // Stays null when no key is given, which makes the upload below fall back to the original
        // path.
        val encryptPathHolder = ValueHolder<String>()
        val progress = FloatHolder()

        val file = File(uploadInfo.filePath)
        // For a missing file, File.length() returns 0, so the failure result reports size 0.
        if (!file.exists()) {
            Log.i("ObjectTransfer", "upload fail: file not found")
            val result = TransferResult(
                TransferState.FAIL,
                progress.value,
                file.length(),
                DownloadError(1026, "File does not exist")
            )
            trySend(result)
            close()
            return@callbackFlow
        }
        ICosLogger.debug("ObjectTransfer", "upload file md5 :" + FileUtils2.md5(uploadInfo.filePath))
        //上传文件大小超过300M时，返回异常
        if (file.length() / (1024F * 1024F) > 300F) {
            Log.i("ObjectTransfer", "upload fail: file exceeds 300M")
            val result = TransferResult(
                TransferState.FAIL,
                progress.value,
                file.length(),
                DownloadError(1025, "The file size exceeds 300M")
            )
            trySend(result)
            close()
            return@callbackFlow
        }
        //如果key不为空，则执行加密操作
        val aesKey = uploadInfo.aesKey
        // A null or empty key skips encryption, and the original file is uploaded as is.
        if (!aesKey.isNullOrEmpty()) {
            ICosLogger.debug("ObjectTransfer", "upload file start encryption ")

            val encryptStartResult = TransferResult(
                TransferState.FILE_CRYPTO_START,
                progress.value,
                file.length(),
                null
            )
            trySend(encryptStartResult)

            // 加密文件存放在下载目录下的临时目录中
            val tmpDir = File(
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "YOYO AI \u641c\u7d22"),
                ".tmp"
            )
            // If the directory cannot be created, opening the output stream throws and ends as the
            // 1029 failure below.
            if (!tmpDir.exists()) {
                tmpDir.mkdirs()
            }
            val fileName = File(uploadInfo.filePath).name
            // The UUID and timestamp keep two uploads of the same file from sharing a temporary
            // name.
            val encryptFileName = "encrypted_${UUID.randomUUID()}_${System.currentTimeMillis()}_$fileName"
            encryptPathHolder.value = File(tmpDir, encryptFileName).absolutePath
            val parentFile = File(encryptPathHolder.value!!).parentFile
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }

            var encryptError: Throwable?
            val inputFilePath = uploadInfo.filePath
            val outFilePath = encryptPathHolder.value!!
            try {
                // 执行加密
                val keyBytes = Base64.getDecoder().decode(aesKey)
                ICosLogger.debug("FileUtil", "encryptFile: $inputFilePath, $outFilePath")
                // The "BC" provider is registered once per process, only if it is absent.
                if (Security.getProvider("BC") == null) {
                    Security.addProvider(BouncyCastleProvider())
                }
                val keySpec = SecretKeySpec(keyBytes, "AES")
                // A fresh random 12-byte nonce for each file, with a 128-bit authentication tag.
                val iv = ByteArray(12)
                SecureRandom.getInstanceStrong().nextBytes(iv)
                val gcmSpec = GCMParameterSpec(128, iv)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding", "BC")
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec)
                val inputFile = File(inputFilePath)
                val outFile = File(outFilePath)
                FileInputStream(inputFile).use { input ->
                    FileOutputStream(outFile).use { output ->
                        // 密文前写入IV
                        output.write(iv)
                        // Closing this stream runs doFinal and writes the tag before the outer use
                        // closes the file stream.
                        CipherOutputStream(output, cipher).use { cipherOutput ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                cipherOutput.write(buffer, 0, read)
                            }
                        }
                    }
                }
                ICosLogger.debug("FileUtil", "encryptFile: success")
                encryptError = null
            } catch (e: Exception) {
                encryptError = e
            }
            if (encryptError != null) {
                ICosLogger.debug("FileUtil", "encryptFile: " + encryptError.message)
                Log.i("ObjectTransfer", "upload fail: file encrypt failed")
                // Removes any partly written encrypted file before reporting the failure.
                deleteEncryptedFile(encryptPathHolder)
                val result = TransferResult(
                    TransferState.FAIL,
                    progress.value,
                    file.length(),
                    DownloadError(1029, "File encryption failure or file corruption")
                )
                trySend(result)
                close()
                return@callbackFlow
            } else {
                val succeedResult = TransferResult(
                    TransferState.FILE_CRYPTO_SUCCESS,
                    progress.value,
                    file.length(),
                    null
                )
                trySend(succeedResult)
                ICosLogger.debug("ObjectTransfer", "upload file encryption path ：${encryptPathHolder.value}")
            }
        }

        // The encrypted path wins when set; the task is kept on the owner, which is also handed to
        // the close callback.
        owner.uploadTask = owner.transferManager.upload(
            owner.bucket,
            uploadInfo.cosPath,
            encryptPathHolder.value ?: uploadInfo.filePath,
            null
        )
        // Both listeners get this producer scope, so they can send results and close the flow; the
        // result listener also gets the encrypted-path holder.
        owner.uploadTask?.setCosXmlProgressListener(ObjectUploadListener(progress, this, 1))
        owner.uploadTask?.setCosXmlResultListener(ObjectUploadListener2(this, file, encryptPathHolder, progress))

        //挂起直到流被关闭
        awaitClose(ObjectUploadListener3(owner, 1))
    }

    companion object {
        /**
         * Does nothing for a null or empty path; runCatching swallows any deletion error, and the
         * log line runs even when no file existed.
         */
        fun deleteEncryptedFile(holder: ValueHolder<String>) {
            if (!holder.value.isNullOrEmpty()) {
                runCatching {
                    File(holder.value!!).takeIf { it.exists() }?.delete()
                    ICosLogger.debug("ObjectTransfer", "delete encrypt file: ${holder.value}")
                }
            }
        }
    }

}

/*
 * Completion listener for a COS download that turns the SDK's success or failure callback into a
 * series of TransferResult messages on a result channel and closes the channel at the end of every
 * path. On success it reports COS completion and, when DownloadInfo holds a Base64 key, decrypts
 * the downloaded file with AES-GCM. It then checks the output file's MD5 against the expected
 * value, removes the encrypted copy if configured, asks the media scanner to index images and
 * videos, and reports SUCCESS with the output path. Each failure step deletes the encrypted file
 * and reports FAIL with an error.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.hihonor.obs.cos.data.model.TransferResult;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Security;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements CosXmlResultListener {
    public final DownloadInfo downloadInfo;
    /**
     * Cast to ResultChannel in both callbacks, so it must be one.
     */
    public final CoroutineScope2 callback;
    /**
     * Progress sent with each intermediate or failure result; only the final success forces 1.0.
     */
    public final FloatHolder progress;
    public final long startTime;
    public final String encryptedFile;
    public final String outputFile;
    /**
     * When true, the encrypted download is removed once all checks have passed.
     */
    public final boolean deleteOnSuccess;
    public final CosUploadOwner contextHolder;

    public DownloadCallback(DownloadInfo downloadInfo, CoroutineScope2 callback, FloatHolder progress,
                            long startTime, String encryptedFile, String outputFile, boolean deleteOnSuccess,
                            CosUploadOwner contextHolder) {
        this.downloadInfo = downloadInfo;
        this.callback = callback;
        this.progress = progress;
        this.startTime = startTime;
        this.encryptedFile = encryptedFile;
        this.outputFile = outputFile;
        this.deleteOnSuccess = deleteOnSuccess;
        this.contextHolder = contextHolder;
    }

    /**
     * The SDK reports a client or service error: this deletes the encrypted file, maps both
     * exceptions to one error through CacheUtils, sends FAIL and closes the channel so no more
     * results follow.
     */
    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException ex, CosXmlServiceException serviceException) {
        Logger.error("ObjectTransfer", "onFail: " + ex + ", " + serviceException, null);

        TransferFiles.delete(this.encryptedFile);

        TransferResult failResult = new TransferResult(
                TransferState.FAIL,
                this.progress.value,
                this.startTime,
                CacheUtils.mapCosError(ex, serviceException), null);
        ResultChannel channel = (ResultChannel) this.callback;
        channel.send(failResult);
        channel.close(null);
    }

    /**
     * Sends COS_COMPLETE first, then FILE_CRYPTO_SUCCESS when decrypting, then exactly one of FAIL
     * or SUCCESS, and each final result is followed by close.
     */
    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
        // 下载成功
        DownloadInfo info = this.downloadInfo;
        String secretKey = info.getSecretKey();
        ResultChannel channel = (ResultChannel) this.callback;

        // COS 回调
        channel.send(new TransferResult(
                TransferState.COS_COMPLETE,
                this.progress.value,
                this.startTime,
                null, null));

        // 文件是否加密
        if (secretKey != null && !secretKey.isEmpty()) {
            // A null or empty key means the file needs no decryption, so this block is skipped.
            Logger.debug("ObjectTransfer", "download file decryption start");

            // 检查并解密文件
            boolean decryptSuccess = false;
            // Any exception in this block, such as an invalid Base64 key, a missing file or a
            // cipher error, leaves decryptSuccess false instead of propagating.
            try {
                byte[] keyBytes = Base64.getDecoder().decode(secretKey);
                Logger.debug("FileUtil", "decryptFile: " + this.encryptedFile + ", " + this.outputFile);
                // Registers BouncyCastle if absent, because the cipher below is requested from the
                // "BC" provider by name.
                if (Security.getProvider("BC") == null) {
                    Security.addProvider(new BouncyCastleProvider());
                }
                FileInputStream input = new FileInputStream(this.encryptedFile);
                Throwable inputError = null;
                try {
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                    // The file starts with the 12-byte GCM IV
                    byte[] iv = new byte[12];
                    // Consumes the IV so the cipher stream starts at the ciphertext; the tag
                    // length passed to GCMParameterSpec below is 128 bits.
                    input.read(iv);
                    GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", "BC");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmSpec);
                    CipherInputStream cipherInput = new CipherInputStream(input, cipher);
                    Throwable cipherError = null;
                    try {
                        FileOutputStream output = new FileOutputStream(this.outputFile);
                        Throwable outputError = null;
                        try {
                            // Copies in 1024-byte chunks until the cipher stream returns -1 at end
                            // of data.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = cipherInput.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable t) {
                            // Each nesting level records its failure so closeFinally can close its
                            // stream without hiding the original error; streams close innermost
                            // first, so output, then cipher, then file input.
                            outputError = t;
                            throw t;
                        } finally {
                            CommonUtils.closeFinally(output, outputError);
                        }
                    } catch (Throwable t) {
                        cipherError = t;
                        throw t;
                    } finally {
                        CommonUtils.closeFinally(cipherInput, cipherError);
                    }
                } catch (Throwable t) {
                    inputError = t;
                    throw t;
                } finally {
                    CommonUtils.closeFinally(input, inputError);
                }
                Logger.debug("FileUtil", "decryptFile: success\uff01\uff01");
                decryptSuccess = true;
            } catch (Exception e) {
                Logger.debug("FileUtil", "decryptFile: " + e.getMessage());
            }

            Logger.debug("ObjectTransfer", "download file decryption end");

            // A decryption failure ends the download with error 1030 and the current progress.
            if (!decryptSuccess) {
                Logger.info("ObjectTransfer", "download fail: file decryption failed");
                TransferFiles.delete(this.encryptedFile);
                channel.send(new TransferResult(
                        TransferState.FAIL,
                        this.progress.value,
                        this.startTime,
                        new DownloadError(1030, "File decryption failed"), null));
                channel.close(null);
                return;
            }

            // 解密成功
            channel.send(new TransferResult(
                    TransferState.FILE_CRYPTO_SUCCESS,
                    this.progress.value,
                    this.startTime,
                    null, null));
        }

        // 后续返回逻辑，进度依然取原来的进度
        String md5 = FileUtils2.getFileMd5(this.outputFile).toUpperCase(Locale.ROOT);

        // 检查 MD5
        if (!(info.getFileMd5() == null || info.getFileMd5().isEmpty())) {
            // Both digests are upper-cased, so hex letter case does not matter; for example,
            // expected "ab12" matches computed "AB12". The whole check is skipped when no expected
            // MD5 is given.
            String upperCaseMd5 = info.getFileMd5() != null ? info.getFileMd5().toUpperCase(Locale.ROOT) : null;
            if (!Intrinsics.areEqual(md5, upperCaseMd5)) {
                Logger.info("ObjectTransfer", "download fail: file md5 failed md5 :" + md5);
                TransferFiles.delete(this.encryptedFile);
                // An MD5 mismatch ends the download with error 1028.
                channel.send(new TransferResult(
                        TransferState.FAIL,
                        this.progress.value,
                        this.startTime,
                        new DownloadError(1028, "MD5 verification failed"), null));
                channel.close(null);
                return;
            }
        }

        // Reached only after decryption, if any, and the MD5 check have succeeded.
        if (this.deleteOnSuccess) {
            TransferFiles.delete(this.encryptedFile);
        }

        // 返回 download absolute path
        String fileExt = StringsKt.substringAfterLast(this.outputFile, '.').toLowerCase(Locale.ROOT);

        // 如果是媒体，需要通知进一步更新相册
        if (FileUtils2.imageExtensions.contains(fileExt) || FileUtils2.videoExtensions.contains(fileExt)) {
            // Media detection uses the lower-cased text after the last dot, so "clip.MP4" gives
            // "mp4"; a name without a dot is compared as a whole.
            CosUploadOwner owner = this.contextHolder;
            Context context = owner.context;
            Intrinsics.checkNotNullParameter(context, "context");
            String filePath = this.outputFile;
            // An empty path skips the scan; the scan runs asynchronously, and its completion goes
            // to ScanCompletedListener.
            if (!filePath.isEmpty()) {
                String[] files = {filePath};
                ScanCompletedListener listener = new ScanCompletedListener(null);
                MediaScannerConnection.scanFile(context, files, null, listener);
            }
        }

        // The final result reports full progress and carries the output path for the caller.
        channel.send(new TransferResult(
                TransferState.SUCCESS,
                1.0f,
                this.startTime,
                null,
                this.outputFile
        ));

        Logger.info("ObjectTransfer", "download success ");
        channel.close(null);
    }
}

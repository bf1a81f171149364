/*
 * Handles a failed cross-device command for a download task. The task's stored record is first
 * marked stopped. The command state is then mapped to a DownloadErrorCode. For every state except
 * UploadSuccess, the failure callback receives the task id and a DownloadError built from that
 * code, and the message is logged.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.crossdevice.data.AuthorizedAppDisabled
import com.hihonor.obs.crossdevice.data.CmdState
import com.hihonor.obs.crossdevice.data.CocRequestHasExpired
import com.hihonor.obs.crossdevice.data.CosUploadFail
import com.hihonor.obs.crossdevice.data.CrossDeviceAIDisable
import com.hihonor.obs.crossdevice.data.EncryptFileFail
import com.hihonor.obs.crossdevice.data.FileNotExist
import com.hihonor.obs.crossdevice.data.FileSizeOverLimit
import com.hihonor.obs.crossdevice.data.GetSecretKeyFail
import com.hihonor.obs.crossdevice.data.LocalFileDisable
import com.hihonor.obs.crossdevice.data.Md5CheckFail
import com.hihonor.obs.crossdevice.data.OtherFail
import com.hihonor.obs.crossdevice.data.PrivacyNotEnable
import com.hihonor.obs.crossdevice.data.ReceiveCmdTimeout
import com.hihonor.obs.crossdevice.data.SendCmdError
import com.hihonor.obs.crossdevice.data.UnSupportCmd
import com.hihonor.obs.crossdevice.data.UpgradedServiceDisable
import com.hihonor.obs.crossdevice.data.UploadSuccess
import com.hihonor.obs.crossdevice.data.YOYOAISODisable

suspend fun runCmdFailure(self: DownloadTaskRunner, state: CmdState) {
        // Runs before the state is examined, so the stored record is set to STOP even when the
        // state is UploadSuccess.
        AiAiCrossDeviceDb.updateDownInfo(
            self.downloadInfo.copy(downState = AiFileDownState.STOP.value)
        )
        // The when has no else branch, so as an expression it must cover every CmdState subtype,
        // and a new subtype will not compile until it is mapped here; for example,
        // ReceiveCmdTimeout yields RV_CMD_TIMEOUT.
        val error = when (state) {
            is FileNotExist -> DownloadErrorCode.FILE_CLIENT_NOT_FOUND
            is ReceiveCmdTimeout -> DownloadErrorCode.RV_CMD_TIMEOUT
            is FileSizeOverLimit -> DownloadErrorCode.FILE_SIZE_LIMIT
            is UnSupportCmd -> DownloadErrorCode.UN_CMD_ERROR
            is PrivacyNotEnable -> DownloadErrorCode.PRIVACY_NOT_ENABLE
            is GetSecretKeyFail -> DownloadErrorCode.GET_SECRET_KEY_FAIL
            is CosUploadFail -> DownloadErrorCode.FILE_SERVER_NOT_FOUND
            is EncryptFileFail -> DownloadErrorCode.FILE_ENCRYPT_FAILED
            is OtherFail -> DownloadErrorCode.UNKNOWN
            is SendCmdError -> DownloadErrorCode.SEND_CMD_ERROR
            is CocRequestHasExpired -> DownloadErrorCode.COS_REQUEST_HAS_EXPIRED
            is CrossDeviceAIDisable -> DownloadErrorCode.CROSS_DEVICE_AI_DISABLED
            is YOYOAISODisable -> DownloadErrorCode.YOYO_AI_ENABLE
            is UpgradedServiceDisable -> DownloadErrorCode.UPGRADED_SERVICE_DISABLED
            is LocalFileDisable -> DownloadErrorCode.LOCAL_FILE_DISABLED
            is AuthorizedAppDisabled -> DownloadErrorCode.AUTHORIZED_APP_DISABLED
            is Md5CheckFail -> DownloadErrorCode.FILE_MD5_FAILED
            is UploadSuccess -> null
        }
        // Null only for UploadSuccess, which reports no failure and writes no log line.
        if (error != null) {
            val msg = error.message
            // This local shadows the error code above; the code's message is reused so that the
            // callback and the log show the same text.
            val error = DownloadError(error.code, msg)
            // When failureCallback is null, nothing is reported to a caller and only the log line
            // is written.
            self.failureCallback?.invoke(self.downloadInfo.taskId, error)
            Logger.log("DownloadTask", "cmd fail:msg:$msg")

        }
}

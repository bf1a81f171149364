/*
 * Handles the result command of an upload request. emit turns the received command's status code
 * into one result object, ranging from UploadSuccess for 0 to OtherFail for unknown or missing
 * codes. Privacy-not-enabled results (2049, 2050, 2051) are retried: the shared retry counter
 * grows, the shared session name toggles between two package names, and CidResolver.sendUploadCmd
 * resends the original command with the same holders. Every other result, and a privacy failure
 * after maxRetries resends, goes to callback, after which the listeners for the original command's
 * session are removed.
 */
package unnamed;

import com.hihonor.obs.crossdevice.data.AuthorizedAppDisabled;
import com.hihonor.obs.crossdevice.data.Cmd;
import com.hihonor.obs.crossdevice.data.CocRequestHasExpired;
import com.hihonor.obs.crossdevice.data.CosUploadFail;
import com.hihonor.obs.crossdevice.data.CrossDeviceAIDisable;
import com.hihonor.obs.crossdevice.data.EncryptFileFail;
import com.hihonor.obs.crossdevice.data.FileNotExist;
import com.hihonor.obs.crossdevice.data.FileSizeOverLimit;
import com.hihonor.obs.crossdevice.data.GetSecretKeyFail;
import com.hihonor.obs.crossdevice.data.LocalFileDisable;
import com.hihonor.obs.crossdevice.data.Md5CheckFail;
import com.hihonor.obs.crossdevice.data.OtherFail;
import com.hihonor.obs.crossdevice.data.PrivacyNotEnable;
import com.hihonor.obs.crossdevice.data.ReceiveCmdTimeout;
import com.hihonor.obs.crossdevice.data.SendCmdError;
import com.hihonor.obs.crossdevice.data.UnSupportCmd;
import com.hihonor.obs.crossdevice.data.UpgradedServiceDisable;
import com.hihonor.obs.crossdevice.data.UploadSuccess;
import com.hihonor.obs.crossdevice.data.YOYOAISODisable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SessionUploadCallback implements Emitter {
    /**
     * Holds the session name currently in use; emit toggles it before each resend.
     */
    public final ValueHolder2 sessionState;
    public final Function1 callback;
    public final Cmd cmd;
    /**
     * Counts the resends already made; emit compares it against maxRetries.
     */
    public final IntHolder retryState;
    public final int maxRetries;
    public final String sessionKey;
    public final String packageName;

    public SessionUploadCallback(int i, Cmd cmd, String str, String str2, Function1 function12, IntHolder intHolder, ValueHolder2 valueHolder2) {
        this.sessionState = valueHolder2;
        this.callback = function12;
        this.cmd = cmd;
        this.retryState = intHolder;
        this.maxRetries = i;
        this.sessionKey = str;
        this.packageName = str2;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, Continuation continuation) {
        Cmd cmd = (Cmd) obj;
        ValueHolder2 valueHolder2 = this.sessionState;
        // Logs the session name that was in use when the result arrived.
        Logger.info("CrossDeviceConnector", "onSendUploadCmdResult sessionName " + valueHolder2.value + ' ' + cmd);
        // Captured before any toggle, so PrivacyNotEnable records the name that was refused.
        final String str = (String) valueHolder2.value;
        Integer statusCode = cmd.getStatusCode();
        Object otherFail;
        // 1026 is tested before the success check. A null status fails every named test, since
        // each test needs a non-null value, and ends as OtherFail.
        if (statusCode != null && statusCode.intValue() == 1026) {
            otherFail = new FileNotExist(cmd.getSessionId());
        } else if (statusCode == null || statusCode.intValue() != 0) {
            if (statusCode != null && statusCode.intValue() == 1538) {
                otherFail = new CosUploadFail(cmd.getSessionId());
            } else if (statusCode != null && statusCode.intValue() == 1537) {
                otherFail = new GetSecretKeyFail(cmd.getSessionId());
            } else if (statusCode != null && statusCode.intValue() == 1029) {
                otherFail = new EncryptFileFail(cmd.getSessionId());
            } else if (statusCode != null && statusCode.intValue() == 1025) {
                otherFail = new FileSizeOverLimit(cmd.getSessionId());
            } else if (statusCode != null && statusCode.intValue() == 2306) {
                otherFail = new ReceiveCmdTimeout(cmd.getSessionId());
            } else if (statusCode != null && statusCode.intValue() == 2305) {
                otherFail = new SendCmdError(cmd.getSessionId());
            } else if (statusCode != null && statusCode.intValue() == 2052) {
                otherFail = new UnSupportCmd(cmd.getSessionId());
            } else if ((statusCode == null || statusCode.intValue() != 2049) && ((statusCode == null || statusCode.intValue() != 2050) && (statusCode == null || statusCode.intValue() != 2051))) {
                if (statusCode != null && statusCode.intValue() == 1539) {
                    otherFail = new CocRequestHasExpired(cmd.getSessionId());
                } else if (statusCode != null && statusCode.intValue() == 2057) {
                    otherFail = new YOYOAISODisable(cmd.getSessionId());
                } else if (statusCode != null && statusCode.intValue() == 2064) {
                    otherFail = new CrossDeviceAIDisable(cmd.getSessionId());
                } else if (statusCode != null && statusCode.intValue() == 2065) {
                    otherFail = new UpgradedServiceDisable(cmd.getSessionId());
                } else if (statusCode != null && statusCode.intValue() == 2067) {
                    otherFail = new AuthorizedAppDisabled(cmd.getSessionId());
                } else if (statusCode != null && statusCode.intValue() == 2066) {
                    otherFail = new LocalFileDisable(cmd.getSessionId());
                } else if (statusCode != null && statusCode.intValue() == 1028) {
                    otherFail = new Md5CheckFail(cmd.getSessionId());
                } else {
                    otherFail = new OtherFail(cmd.getSessionId());
                }
            } else {
                otherFail = new PrivacyNotEnable(cmd.getSessionId(), str);
            }
        } else {
            // Only status 0 reaches success, and this result keeps the received command.
            otherFail = new UploadSuccess(cmd, cmd.getSessionId());
        }
        boolean z2 = otherFail instanceof PrivacyNotEnable;
        final Cmd cmd2 = this.cmd;
        final Function1 function12 = this.callback;
        if (z2) {
            IntHolder intHolder = this.retryState;
            // With maxRetries 2, the first two privacy failures resend (the counter becomes 1,
            // then 2), and the third failure is reported.
            if (intHolder.value < this.maxRetries) {
                int i = intHolder.value + 1;
                intHolder.value = i;
                // A value equal to the first literal switches to the second, and any other value,
                // including an initial name that matches neither, switches to the first.
                valueHolder2.value = Intrinsics.areEqual(valueHolder2.value, "com.hihonor.magicvoice.crossdevice") ? "com.hihonor.search.crossdevice" : "com.hihonor.magicvoice.crossdevice";
                int i2 = this.maxRetries;
                String str2 = this.sessionKey;
                ValueHolder2 valueHolder22 = this.sessionState;
                // Resends this.cmd, the original request, rather than the received result command.
                CidResolver.sendUploadCmd(i2, cmd2, str2, this.packageName, function12, intHolder, valueHolder22);
            } else {
                function12.invoke(otherFail);
                String sessionId = cmd2.getSessionId();
                // Listener cleanup uses the original command's session id, not the id in the
                // received result.
                MagicLinkSessionManager.removeListenersBySession(sessionId);
            }
        } else {
            function12.invoke(otherFail);
            String sessionId2 = cmd2.getSessionId();
            MagicLinkSessionManager.removeListenersBySession(sessionId2);
        }
        // Returns Unit whether the result was reported or resent.
        return Unit.INSTANCE;
    }
}

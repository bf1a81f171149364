/*
 * Push SDK callback that turns a push token request's outcome into a resumed coroutine. Kind 0
 * serves token deletion: success resumes with TRUE, failure with FALSE. Any other kind serves a
 * token fetch: success resumes with the token string, failure with null. Every outcome is logged
 * under the PushTokenManager tag and then passed to CoroutineUtils.resumeSafely.
 */
package unnamed;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.search.utils.LogUtils;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;

public final class PushTokenCallback implements HonorPushCallback {
    public final int kind;
    public final CancellableContinuation continuation;

    public PushTokenCallback(CancellableContinuation continuationImpl, int i) {
        this.kind = i;
        this.continuation = continuationImpl;
    }

    @Override
    public final void onFailure(int i, String str) {
        // Only the failure message is logged; the int code is not used.
        int i2 = this.kind;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (i2) {
            case 0:
                LogUtils.INSTANCE.e("PushTokenManager", "deletePushToken failed", str);
                // Failure resumes with a value rather than an exception, so the waiting caller
                // checks FALSE here, or null in the fetch branch.
                CoroutineUtils.resumeSafely(Boolean.FALSE, cancellableContinuation);
                return;
            default:
                LogUtils.INSTANCE.w("PushTokenManager", "getPushToken failed %s", str);
                CoroutineUtils.resumeSafely(null, cancellableContinuation);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (i) {
            case 0:
                // Deletion succeeds with no payload, so the cast only documents the type and the
                // result is always TRUE.
                Void ignored = (Void) obj;
                LogUtils.INSTANCE.i("PushTokenManager", "deletePushToken success.");
                CoroutineUtils.resumeSafely(Boolean.TRUE, cancellableContinuation);
                return;
            default:
                String str = (String) obj;
                // The token is logged through specialLog, not the plain info log used in the
                // deletion branch.
                LogUtils.INSTANCE.specialLog("PushTokenManager", "getPushToken success %s", str);
                CoroutineUtils.resumeSafely(str, cancellableContinuation);
                return;
        }
    }
}

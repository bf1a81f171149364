/*
 * Turns COS transfer progress callbacks into PROGRESS TransferResults sent to a transfer scope.
 * Each callback computes the completed fraction, stores it in a shared FloatHolder, and emits it
 * together with the total size. The kind only changes the debug log label: 0 means download, and
 * anything else means upload.
 */
package unnamed;

import com.hihonor.obs.cos.data.model.TransferResult;
import com.tencent.cos.xml.listener.CosXmlProgressListener;

public final class ObjectTransferProgressListener implements CosXmlProgressListener {
    public final int kind;
    /**
     * Shared with the caller, which can read the latest fraction after each callback.
     */
    public final FloatHolder progressHolder;
    /**
     * Always cast to TransferScopeImpl when emitting.
     */
    public final TransferScope scope;

    public ObjectTransferProgressListener(FloatHolder progressHolder, TransferScope scope, int kind) {
        this.kind = kind;
        this.progressHolder = progressHolder;
        this.scope = scope;
    }

    @Override // com.tencent.cos.xml.listener.CosXmlProgressListener
    public final void onProgress(long complete, long target) {
        float f = 0.0f;
        switch (this.kind) {
            case 0:
                // An unknown or zero total leaves the fraction at 0 to avoid dividing by zero. For
                // example, 250 of 1000 bytes gives 0.25.
                if (target > 0) {
                    f = ((float) complete) / target;
                }
                this.progressHolder.value = f;
                LogHelper.logDebug("ObjectTransfer", "download progress: " + f);
                ((TransferScopeImpl) this.scope).emit(new TransferResult(TransferState.PROGRESS, this.progressHolder.value, target, null, null, 16, null));
                return;
            default:
                if (target > 0) {
                    f = ((float) complete) / target;
                }
                this.progressHolder.value = f;
                LogHelper.logDebug("ObjectTransfer", "upload progress: " + f);
                ((TransferScopeImpl) this.scope).emit(new TransferResult(TransferState.PROGRESS, this.progressHolder.value, target, null, null, 16, null));
                return;
        }
    }
}

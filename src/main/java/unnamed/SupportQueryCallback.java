/*
 * Callback that turns a support query's snapshot response into a boolean for a waiting coroutine.
 */
package unnamed;

import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class SupportQueryCallback extends SnapshotCallback {
    public final CancellableContinuation continuation;
    public final String sourceTag;

    public SupportQueryCallback(CancellableContinuation continuation, String sourceTag) {
        this.continuation = continuation;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onSnapshotResponse(SnapshotResponse snapshotResponse) {
        Intrinsics.checkNotNullParameter(snapshotResponse, "snapshotResponse");
        String supportResult = snapshotResponse.d.getString("supportResult");
        LogUtils.INSTANCE.i("UIAgentHelper", "supportQuery receive result:" + snapshotResponse.c + "," + supportResult);
        CancellableContinuation continuation = this.continuation;
        // Resuming only while active skips a continuation that was cancelled or already resumed.
        if (continuation.isActive()) {
            // Only the exact string "TRUE" gives true; null, "true" and any other value give
            // false.
            continuation.resumeWith(Intrinsics.areEqual("TRUE", supportResult));
        }
        // Every result other than "TRUE" is also reported with this callback's sourceTag, even
        // when the continuation was no longer active.
        if (!Intrinsics.areEqual("TRUE", supportResult)) {
            SearchCallbackHub.reportSettingOneClickAction(this.sourceTag, "query", "20");
        }
    }
}

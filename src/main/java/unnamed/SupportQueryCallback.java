package unnamed;

import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;
import com.hihonor.search.utils.LogUtils;

/**
 * Resumes a waiting coroutine with whether the support query answered "TRUE".
 */
public final class SupportQueryCallback extends SnapshotCallback {
    public final r01 continuation;
    public final String sourceTag;

    public SupportQueryCallback(s01 continuation, String sourceTag) {
        this.continuation = continuation;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void e(SnapshotResponse snapshotResponse) {
        v82.l(snapshotResponse, "snapshotResponse");
        String supportResult = snapshotResponse.d.getString("supportResult");
        LogUtils.INSTANCE.i("UIAgentHelper", "supportQuery receive result:" + snapshotResponse.c + "," + supportResult);
        r01 continuation = this.continuation;
        // Skips resuming a cancelled or already finished continuation, but still reports below.
        if (continuation.isActive()) {
            continuation.resumeWith(v82.a("TRUE", supportResult));
        }
        // Any result other than exactly "TRUE", including a missing one, is reported as a failed
        // query.
        if (!v82.a("TRUE", supportResult)) {
            SearchCallbackHub.reportSettingOneClickAction(this.sourceTag, "query", "20");
        }
    }
}

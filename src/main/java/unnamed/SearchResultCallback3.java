package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.searchservice.appreco.callback.SearchCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a waiting continuation through a weak reference, so this callback does not keep the
 * caller alive. It answers both the app recommendation client and the brain search client
 * (LocalRepository.getAppRecommendations), whose callbacks have the same onResult(Map).
 */
public final class SearchResultCallback3 implements SearchCallback, com.hihonor.oldbrain.searchkit.callback.SearchCallback {
    public final WeakReference targetRef;

    public SearchResultCallback3(WeakReference weakReference) {
        this.targetRef = weakReference;
    }

    @Override
    public void onResult(Map map) {
        LogUtils logUtils = LogUtils.INSTANCE;
        System.currentTimeMillis();
        Reference ref = this.targetRef;
        CancellableContinuation continuation = (CancellableContinuation) ref.get();
        // The continuation is resumed only while it is still active, so a late result after
        // cancellation is dropped.
        if (continuation != null && continuation.isActive()) {
            Continuation target = (CancellableContinuation) ref.get();
            if (target != null) {
                // A missing map or "data" key resumes with the string "null", not with null.
                target.resumeWith(String.valueOf(map != null ? map.get("data") : null));
            }
        }
    }
}

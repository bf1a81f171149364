/*
 * Resumes the recommendation word view whenever a RecyclerView it listens to comes to rest, unless
 * the view reports itself paused.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.aiso.history.AiRecommendWordView;
import kotlin.jvm.internal.Intrinsics;

public final class AiRecommendScrollListener extends RecyclerView.OnScrollListener {
    public final AiRecommendWordView view;

    public AiRecommendScrollListener(AiRecommendWordView aiRecommendWordView) {
        this.view = aiRecommendWordView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView's idle state, so dragging or settling leaves the view alone, and
        // a paused view stays paused.
        if (newState == 0 && !this.view.isPaused) {
            this.view.resume();
        }
    }
}

/*
 * Kotlin function object whose behavior is fixed by the type given at construction; the activity
 * supplies the adapter and the view binding it acts on. The paging branch logs each load-state
 * update together with the current item count, and changes views only when the refresh state is
 * NotLoadingState. Every call returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import com.hihonor.search.utils.LogUtils;

/**
 * Callback for {@link AiSoHistoryActivity}: type 0 forwards a boolean state,
 * any other type reacts to paging load states.
 */
public final class HistoryLoadAction implements Function1 {

    private static final String TAG = "AiSoHistoryActivity";

    public final int type;
    public final AiSoHistoryActivity activity;

    public HistoryLoadAction(AiSoHistoryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // Any type other than 0 takes the paging branch, so the value must then be a
        // PagingLoadStates or the cast throws ClassCastException.
        switch (type) {
            case 0: {
                // Unboxing throws NullPointerException if the value is null.
                boolean state = (Boolean) value;
                activity.handleStateChange(state);
                return unit;
            }
            default: {
                PagingLoadStates loadStates = (PagingLoadStates) value;
                int itemCount = activity.getAdapter().getItemCount();
                LogUtils.INSTANCE.i(TAG, "loadStates=" + loadStates + "; " + itemCount);
                // Other refresh states, such as loading or error, leave all views as they are.
                if (loadStates.refresh instanceof NotLoadingState) {
                    // The loading view is hidden whether or not any items arrived; when items
                    // exist, the empty and content views are not touched here.
                    LinearLayout loadingRoot = activity.getBinding().loadingView.root;
                    ViewVisibleKt.setViewVisible(loadingRoot, false);
                    // nothing loaded: show the empty view instead of the content
                    if (activity.getAdapter().getItemCount() <= 0) {
                        activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                        activity.getBinding().contentView.setVisibility(View.GONE);
                    }
                }
                return unit;
            }
        }
    }
}

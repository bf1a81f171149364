/*
 * Holds a context and a lazily built binding, and decides whether the feed item at a given
 * position counts as having left the user's view. isPageSwitch returns false only when three
 * things hold: the host fragment is visible, the activity's page id equals the given tag, and the
 * item's view at that position still has a non-empty visible rect. Every other outcome returns
 * true, including a Throwable raised inside the try, which is logged.
 */
package unnamed;

import kotlin.LazyKt;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class NegativeFeedbackHelper {
    public final Context context;
    /**
     * Holds the fixed tag string set in the constructor.
     */
    public final String log$delegate;
    public final Lazy binding$delegate;

    public NegativeFeedbackHelper(Context context) {
        this.context = context;
        this.log$delegate = "NegFeedbackImpl";
        // Built on first access through DialogInitAction with kind 2.
        this.binding$delegate = LazyKt.lazy(new DialogInitAction(this, 2));
    }

    public static final boolean isPageSwitch(NegativeFeedbackHelper helper, int position, String pageTag) {
        // The helper must be a ResultFeedsFragmentHost; this cast sits outside the try, so any
        // other subclass throws ClassCastException to the caller.
        boolean visible = ((ResultFeedsFragmentHost) helper).fragment.isVisible();
        boolean switched = true;
        if (visible) {
            try {
                Context context = helper.context;
                // A null page id or a context that is not a HomeActivity compares as the
                // empty tag.
                String currentTag = "";
                if (context instanceof HomeActivity) {
                    String lastPauseReason = ((HomeActivity) context).pageId;
                    if (lastPauseReason != null) {
                        currentTag = lastPauseReason;
                    }
                }
                if (Intrinsics.areEqual(pageTag, currentTag)) {
                    FragmentResultFeedsBinding binding = ((ResultFeedsFragmentHost) helper).fragment.binding;
                    if (binding == null) {
                        // An unset binding throws here and is caught below, which leaves the
                        // result true.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView rvFeeds = binding.rvFeeds;
                    RecyclerView.LayoutManager layoutManager = rvFeeds.getLayoutManager();
                    if (layoutManager != null) {
                        View view = layoutManager.findViewByPosition(position);
                        if (view != null) {
                            // Still counts as a switch while the item is scrolled out of sight.
                            switched = !view.getLocalVisibleRect(new Rect());
                        }
                    }
                }
            } catch (Throwable th) {
                Object[] args = new Object[1];
                LogUtils utils = LogUtils.INSTANCE;
                args[0] = th.getMessage();
                utils.e("ResultFeedsFragment", "isPageSwitch", args);
            }
        }
        return switched;
    }

}

/*
 * Runs one deferred UI action, usually posted to a handler or view, on an object stored with an
 * int value. The kind picks both the target's expected type and what the value means: a focus
 * code, an animation offset, a padding, an adapter position, or a pager page. Kinds with no case,
 * such as 3 or 12, do nothing when run.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionRunnable2 implements Runnable {
    /**
     * Must match a case in run(), and the cast there requires target to be of that case's type.
     */
    public final int kind;
    /**
     * Read differently per kind: focus change, offset source, top padding, adapter position or
     * page index.
     */
    public final int value;
    public final Object target;

    public DeferredActionRunnable2(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                // AudioFocusListener2's posted focus change (both of its kinds).
                ((AudioFocusListener2) this.target).handleFocusChange(this.value);
                return;
            // Behaves the same as kind 1.
            case 2:
                ((AudioFocusListener2) this.target).handleFocusChange(this.value);
                return;
            case 6: {
                AiSoHomeActivity aiSoHomeActivity = (AiSoHomeActivity) this.target;
                int defaultMode = AiSoHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(aiSoHomeActivity, "this$0");
                AisoHomeBinding binding = aiSoHomeActivity.getBinding();
                // Slides the content down to a tenth of the value over 200 ms. For example, a
                // value of 300 ends at a translationY of 30.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding.contentLayout, "translationY", 0.0f, this.value * 0.1f);
                ofFloat.setDuration(200L);
                ofFloat.start();
                return;
            }
            case 7: {
                ViewLayoutAdjuster viewLayoutAdjuster = (ViewLayoutAdjuster) this.target;
                Intrinsics.checkNotNullParameter(viewLayoutAdjuster, "this$0");
                View view = viewLayoutAdjuster.anchorView;
                // Padding is written unless the current top padding is non-zero and already equals
                // the value. For example, a top of 24 with a value of 24 is left alone, while a
                // top of 0 with a value of 0 is rewritten.
                if (view == null || view.getPaddingTop() == 0 || this.value != view.getPaddingTop()) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    if (view != null) {
                        view.setPadding(view.getPaddingLeft(), this.value, view.getPaddingRight(), view.getPaddingBottom());
                    }
                }
                LogUtils logUtils = LogUtils.INSTANCE;
                if (view != null) {
                    view.getVisibility();
                }
                // A view that is INVISIBLE is made VISIBLE. A view that is GONE is left as
                // is.
                if (view != null && view.getVisibility() == View.INVISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 10: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                int initialIndex = HotSearchIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                // Returns null when the position is not laid out, and in that case no event is
                // sent.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(this.value);
                View itemView = viewHolder != null ? viewHolder.itemView : null;
                ViewGroup viewGroup = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                if (childAt != null) {
                    // The focus event is sent to the first child of the item at the given position.
                    childAt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                return;
            }
            case 11: {
                ResultFeedsFragment resultFeedsFragment = (ResultFeedsFragment) this.target;
                Intrinsics.checkNotNullParameter(resultFeedsFragment, "this$0");
                try {
                    // The range starts at the value position and is as long as the full item
                    // count.
                    resultFeedsFragment.getFeedsAdapter().notifyItemRangeChanged(this.value, resultFeedsFragment.getFeedsAdapter().getItemCount());
                    LogUtils logUtils = LogUtils.INSTANCE;
                    resultFeedsFragment.getFeedsAdapter().getItemCount();
                    // An empty adapter switches the recommend holder, when one exists, to the
                    // empty-result state.
                    if (resultFeedsFragment.getFeedsAdapter().getItemCount() == 0) {
                        ResultsFragment stateHolder = resultFeedsFragment.recommendAdapter;
                        if (stateHolder != null) {
                            stateHolder.setState(EmptyResultState.INSTANCE);
                        }
                    }
                } catch (Throwable th) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    th.getMessage();
                }
                return;
            }
            case 13: {
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                Intrinsics.checkNotNullParameter(viewPager2, "$vp");
                // The jump is made without smooth scrolling.
                viewPager2.setCurrentItem(this.value, false);
                return;
            }
        }
    }
}

package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Feeds floor `item`animator
 *
 */
public final class FeedsItemAnimator extends DefaultItemAnimator {
    public final ResultFeedsFragment fragment;

    public FeedsItemAnimator(ResultFeedsFragment resultFeedsFragment) {
        this.fragment = resultFeedsFragment;
    }

    @Override
    public final void onRemoveFinished(RecyclerView.ViewHolder viewHolder) {
        ResultFeedsFragment resultFeedsFragment = this.fragment;
        // The parent's removal bookkeeping runs before the decorations are redrawn.
        super.onRemoveFinished(viewHolder);
        try {
            FragmentResultFeedsBinding resultFeedsBinding = resultFeedsFragment.binding;
            StateViewBinding2 noBinding = null;
            // An unset binding throws here; the catch below logs it.
            if (resultFeedsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            resultFeedsBinding.rvFeeds.invalidateItemDecorations();
            BindingViewHolder3 bindingViewHolder3 = viewHolder instanceof BindingViewHolder3 ? (BindingViewHolder3) viewHolder : null;
            // Removing a StateViewBinding holder leaves auto-play alone. Any other holder restarts
            // the job after 100 ms.
            if (!((bindingViewHolder3 != null ? bindingViewHolder3.binding : noBinding) instanceof StateViewBinding)) {
                LogUtils.INSTANCE.e("ResultFeedsFragment", "onRemoveFinished");
                resultFeedsFragment.startAutoPlayJob(100L, false, true);
            }
        } catch (Throwable th) {
            LogUtils.INSTANCE.e(th);
        }
    }
}

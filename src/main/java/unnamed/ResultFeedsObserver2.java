/*
 * Watches a feed adapter for removed item ranges and posts a deferred task to the fragment's
 * content view for each removal. The follow-up work therefore runs on a later pass of the view's
 * message queue, not inside the adapter notification.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultFeedsObserver2 extends RecyclerView.AdapterDataObserver {
  public final ResultFeedsFragment fragment;

  public ResultFeedsObserver2(ResultFeedsFragment resultFeedsFragment) {
    this.fragment = resultFeedsFragment;
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
    FragmentResultFeedsBinding resultFeedsBinding = this.fragment.binding;
    if (resultFeedsBinding != null) 
	{
	  // Kind 11 selects the action DeferredActionRunnable2 performs, and positionStart is captured
	  // at the moment of removal.
	  resultFeedsBinding.contentView.post(
					new DeferredActionRunnable2(
							this.fragment,
							positionStart,
							11
					)
			);
      return;
    }
    // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}

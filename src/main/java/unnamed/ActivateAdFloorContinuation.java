/*
 * Runs on a coroutine once the activate-ad data has loaded, and reconciles it with
 * ActivateAdFloorAdapter, whose single floor sits at position 0. The adapter's existFlag records
 * whether that floor is shown. An empty list while the floor is shown removes the floor and
 * empties the inner AdItemAdapter. A non-empty list with no floor inserts it and scrolls the home
 * list to the top, unless the user has already scrolled. A non-empty list with a floor shown
 * refreshes it in place. Every path ends with existFlag set to 1 for a non-empty list and 0 for an
 * empty one.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 唤起广告数据适配器，加入广告后的数据回调
 *
 */
public final class ActivateAdFloorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Ad entries just loaded; whether this list is empty, together with existFlag, picks the
     * branch.
     */
    public final List list;

    public final ActivateAdFloorAdapter adapter;

    public ActivateAdFloorContinuation(List list, ActivateAdFloorAdapter adapter,
                                Continuation completion) {
        super(2, completion);
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create( Object value,
                                                      Continuation completion) {
        return new ActivateAdFloorContinuation(this.list, this.adapter, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is ignored; a fresh copy is created with the given continuation, and
        // that copy runs the body.
        return ((ActivateAdFloorContinuation) create(p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        LogUtils.INSTANCE.i("ActivateAdFloorAdapter",
                "activate ad size=" + this.list.size() + ", exist=" + this.adapter.existFlag);
        // An empty list with no floor shown matches none of the branches and only resets existFlag
        // to 0 at the end.
        if (this.list.isEmpty() && this.adapter.existFlag != 0) {
            // 删除返回空数据的情况
            ActivateAdFloorBinding binding = this.adapter.boundBinding;
            RecyclerView rvAd;
            RecyclerView.Adapter rvAdapter;
            if (binding != null && (rvAd = binding.rvAd) != null) {
                rvAdapter = rvAd.getAdapter();
            } else {
                rvAdapter = null;
            }
            AdItemAdapter adItemAdapter;
            if (rvAdapter instanceof AdItemAdapter) {
                adItemAdapter = (AdItemAdapter) rvAdapter;
            } else {
                adItemAdapter = null;
            }
            if (adItemAdapter != null) {
                // The range removal is announced before the items are cleared, so the count passed
                // is what the adapter still holds.
                adItemAdapter.notifyItemRangeRemoved(0, adItemAdapter.getItemCount());
                adItemAdapter.adItems.clear();
            }
            this.adapter.notifyItemRemoved(0);
            this.adapter.adData = null;
        } else if (!this.list.isEmpty() && this.adapter.existFlag == 0) {
            // add新增唤醒广告楼层
            this.adapter.adData = this.list;
            this.adapter.notifyItemInserted(0);

            HomeFragment fragment = this.adapter.fragment;
            HomeFragmentBinding homeBinding = fragment.binding;
            RecyclerView recyclerView = homeBinding != null ? homeBinding.recyclerView : null;
            // 列表已滚动时不跳回顶部
            if (recyclerView != null && recyclerView.computeVerticalScrollOffset() != 0) {
                // This early return skips the scroll, so it must set existFlag itself; otherwise
                // the shared final line would not run.
                this.adapter.existFlag = !this.list.isEmpty() ? 1 : 0;
                return Unit.INSTANCE;
            }
            HomeFragmentBinding currentBinding = fragment.binding;
            if (currentBinding != null) {
                RecyclerView currentRecyclerView = currentBinding.recyclerView;
                if (currentRecyclerView != null) {
                    currentRecyclerView.scrollToPosition(0);
                }
            }
        } else if (!this.list.isEmpty() && this.adapter.existFlag != 0) {
            // 更新数据
            this.adapter.adData = this.list;
            this.adapter.notifyItemChanged(0);
        }

        this.adapter.existFlag = !this.list.isEmpty() ? 1 : 0;
        return Unit.INSTANCE;
    }
}

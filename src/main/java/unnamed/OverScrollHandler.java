/*
 * Over-scroll listener for a HotFloorAdapter's list that acts only when an over-scroll starts,
 * closing the soft keyboard if it is showing over the adapter's activity.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener;

public final class OverScrollHandler implements HwOnOverScrollListener {
    public final HotFloorAdapter owner;

    public OverScrollHandler(HotFloorAdapter hotFloorAdapter) {
        this.owner = hotFloorAdapter;
    }

    /**
     * Nothing happens at the end of an over-scroll or for each scroll offset; only the start is
     * handled.
     */
    @Override
    public final void onOverScrollEnd() {
    }

    @Override
    public final void onOverScrollStart() {
        String str = InvalidClickHelper.tag;
        HotFloorAdapter hotFloorAdapter = this.owner;
        // The keyboard is closed only when it is visible over the activity's decor view, and the
        // close request is tagged hideHotScrollSoft.
        if (InvalidClickHelper.isSoftInputShown(hotFloorAdapter.activity.getWindow().getDecorView(), false)) {
            MutableLiveData sharedLiveData = ImeStatement.sharedLiveData;
            ImeCloseParam imeCloseParam = new ImeCloseParam("hideHotScrollSoft");
            AppSearchHelper.closeKeyboard(hotFloorAdapter.activity, imeCloseParam);
        }
        ItemHotSearchFloorBinding itemHotSearchFloorBinding = hotFloorAdapter.getBinding();
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter = null;
        // A missing binding or a missing recycler leaves adapter null, which then fails the
        // instanceof test below.
        if (!(itemHotSearchFloorBinding == null || (recyclerView = itemHotSearchFloorBinding.hotSearchRecycler) == null)) {
            adapter = recyclerView.getAdapter();
        }
        if (adapter instanceof HotSearchAdapter2) {
            HotSearchAdapter2 hotSearchAdapter = (HotSearchAdapter2) adapter;
        }
    }

    @Override
    public final void onOverScrolled(float f) {
    }
}

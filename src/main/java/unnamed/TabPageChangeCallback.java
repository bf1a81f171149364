/*
 * Page listener for a ViewPager2 owned by a TagContentViewHolder. When a drag starts, it closes
 * the soft keyboard on the top activity. When a page is selected, it switches the view model to
 * that page's tab and, for the tab with id 0, submits a LocalTagStore task.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.feature.resultpage.domain.model.TabModel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TagContentViewHolder tabPagerOwner;

    public TabPageChangeCallback(TagContentViewHolder resultViewModel) {
        super();
        tabPagerOwner = resultViewModel;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // State 1 is ViewPager2.SCROLL_STATE_DRAGGING, so the keyboard closes as soon as a drag
        // begins rather than when the pager settles or goes idle.
        if (state == 1) {
            MutableLiveData liveData = ImeStatement.sharedLiveData;
            CopyOnWriteArrayList listeners = ActivityStack.activities;
            AppSearchHelper.closeKeyboard(ActivityStack.getTopComponentActivity(), new ImeCloseParam("hideFeedsScrollSoft"));
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TagContentViewHolder resultViewModel = this.tabPagerOwner;
        RecyclerView.Adapter adapter = resultViewModel.getBinding().pager.getAdapter();
        TabContentAdapter listAppendAdapter = null;
        if (adapter instanceof TabContentAdapter) {
            listAppendAdapter = (TabContentAdapter) adapter;
        }
        // tabModel is null when the pager's adapter is not a TabContentAdapter; otherwise it is
        // whatever ListUtils.getOrNull returns for this position.
        TabModel tabModel = listAppendAdapter != null ? ListUtils.getOrNull(position, listAppendAdapter.getTabContent().getTabs()) : null;
        // Filters are cleared before switching, and an already selected tab is not switched again.
        if (tabModel != null && !tabModel.isSelected()) {
            resultViewModel.getViewModel().clearFilters();
            ResultViewModel.switchTab(resultViewModel.getViewModel(), tabModel.getId(), false, null, 14);
        }
        // This check does not depend on whether the tab was already selected, so the task is
        // submitted on every selection of that tab.
        if (tabModel != null && tabModel.getId() == 0L) {
            LocalTagStore localTagStore = LocalTagStore.instance;
            localTagStore.getClass();
            ImageLoader3.submit(AppContextHolder2.getAppContext(), new LocalTagStoreTask(localTagStore, 1));
        }
    }
}

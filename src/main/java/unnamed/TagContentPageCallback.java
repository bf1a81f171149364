/*
 * Reacts to paging in the ViewPager2 of a TagContentFragment. When the user starts a drag, it
 * closes the soft keyboard. It then walks from the fragment's binding to the pager's adapter and
 * that adapter's fragment manager, to send a re-render event to the feeds fragment shown for the
 * current page. When a page is selected, it records the position in the result view model and, if
 * the tag at that position is local, starts a local tag store task.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagContentPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TagContentFragment fragment;

    public TagContentPageCallback(TagContentFragment tagContentFragment) {
        this.fragment = tagContentFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // 1: the user started dragging the pager
        if (state == 1) {
            // The keyboard is closed on the top activity whether or not a re-render follows.
            AppSearchHelper.closeKeyboard(ActivityStack.getTopComponentActivity(), new ImeCloseParam("hideFeedsScrollSoft"));
            // Each null check from binding holder to pager to adapter ends the handler silently,
            // so a drag before the view is bound only closes the keyboard.
            BindingViewHolder3 bindingViewHolder3 = this.fragment.bindingViewHolder;
            if (bindingViewHolder3 != null) {
                TagContentBinding dataBinding = (TagContentBinding) bindingViewHolder3.binding;
                if (dataBinding != null) {
                    ViewPager2 viewPager2 = dataBinding.pager;
                    if (viewPager2 != null) {
                        TagContentAdapter adapter = null;
                        RecyclerView.Adapter vpAdapter = viewPager2.getAdapter();
                        if (vpAdapter instanceof TagContentAdapter) {
                            adapter = (TagContentAdapter) vpAdapter;
                        }
                        if (adapter != null) {
                            // Only the page showing when the drag starts is refreshed, not the
                            // page being dragged toward.
                            int curPos = viewPager2.getCurrentItem();
                            PageEvent code = PageEvent.RE_RENDER;
                            try {
                                // Fragments of the pager are tagged "f" + item id
                                String sb = "f" + adapter.getItemId(curPos);
                                List<Fragment> fragments = adapter.fragmentManager.getFragments();
                                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                                for (Fragment item : fragments) {
                                    // A matching tag is not enough: the fragment must also be
                                    // visible, and only the first visible match gets RE_RENDER.
                                    if ((item instanceof ResultFeedsFragment) && Intrinsics.areEqual(((ResultFeedsFragment) item).getTag(), sb)) {
                                        if (((ResultFeedsFragment) item).isVisible()) {
                                            ((ResultFeedsFragment) item).sendPageEvent(code);
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure during the lookup is logged without the exception
                                // itself, so a failed re-render never interrupts the drag.
                                LogUtils.INSTANCE.i("TagContentAdapter", "try reRenderingWeb error");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        LogUtils.INSTANCE.i("TagContentAdapter", "viewpager onPageSelected position=" + position);
        ResultViewModel2 resultViewModel = this.fragment.resultViewModel;
        if (resultViewModel != null) {
            // The label names this callback as the origin of the position update.
            resultViewModel.updateTagPos(position, "tag-content-onPageChangeCallback");
        }
        List tagList = this.fragment.getTagList();
        if (tagList != null) {
            // A null entry from getOrNull, or a tag that is not local, skips the task.
            TagVos tagVos = (TagVos) ListUtils.getOrNull(position, tagList);
            if (tagVos != null && tagVos.isLocal()) {
                LocalTagStore localTagStore = LocalTagStore.instance;
                // The local tag store task runs off the main thread, only for local tags.
                ImageLoader3.runAsync(null, new LocalTagStoreTask(localTagStore, 1));
            }
        }
    }
}

/*
 * Supplies ViewPager2 pages for a list of search result tags by sorting each tag into a kind and
 * building the fragment for that kind. getItemViewType and getItemId test the tag at a position in
 * the same order (local, web, AISo, WebAISo, app, game). createFragment branches on the view type
 * number to pick the fragment and fill its argument Bundle. localTagPosition is the one piece of
 * state carried between createFragment calls.
 */
package unnamed;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hihonor.search.feature.aiso.AisoResultFragment;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebDisableFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.List;

public final class TagContentAdapter extends FragmentStateAdapter {
    /**
     * Must be non-null before the pager asks for items, since getItemCount and containsItem read
     * its size directly.
     */
    public List<TagVos> tags;
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Position of the feeds page flagged as the local tag location; -1 means unclaimed, and only
     * createFragment replaces that value.
     */
    public int localTagPosition;

    public TagContentAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final boolean containsItem(long id) {
        // Known tag kinds use the stable ids 1001 to 1006, which are kept along with plain
        // position ids, so their cached fragments survive a data change.
        return (0 <= id && id < getItemCount()) || (id >= 1001 && id <= 1006);
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override
    public final long getItemId(int position) {
        // Kinds with a stable id keep it when their position moves, e.g. a web tag shifted from
        // position 1 to 3 still reports 1002. Other tags, and positions where getOrNull yields
        // null, use the position as the id.
        TagVos tagVos = ListUtils.getOrNull(position, this.tags);
        return tagVos == null ? position : tagVos.isLocal() ? 1001L : tagVos.isWeb() ? 1002L : tagVos.isAISo() ? 1003L : tagVos.isWebAISo() ? 1006L : tagVos.isAppTag() ? 1004L : tagVos.isGameTag() ? 1005L : position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Mapping: local 0, web 1, AISo 3, WebAISo 6, app 4, game 5, and anything else or a null
        // tag 2. createFragment depends on these exact numbers.
        TagVos tagVos = ListUtils.getOrNull(position, this.tags);
        if (tagVos != null && tagVos.isLocal()) {
            return 0;
        }
        if (tagVos != null && tagVos.isWeb()) {
            return 1;
        }
        if (tagVos != null && tagVos.isAISo()) {
            return 3;
        }
        if (tagVos != null && tagVos.isWebAISo()) {
            return 6;
        }
        if (tagVos != null && tagVos.isAppTag()) {
            return 4;
        }
        return (tagVos != null && tagVos.isGameTag()) ? 5 : 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        int tagLocation;
        Fragment tagFragment;
        Fragment gameFragment;
        Fragment fragment;
        int itemViewType = getItemViewType(position);
        // Type 0 builds the local page at the end and type 1 goes to the WebView check; every
        // other type returns from inside this block.
        if (itemViewType != 0) {
            boolean webViewAvailable = true;
            if (itemViewType != 1) {
                if (itemViewType != 3) {
                    if (itemViewType == 4) {
                        tagFragment = new ResultAppTagFragment();
                        Bundle bundle = new Bundle();
                        TagVos tagVos = ListUtils.getOrNull(position, this.tags);
                        bundle.putString("tag_name", tagVos == null ? null : tagVos.getTag());
                        // The app page and the game page below share the tag_name key and differ
                        // only in tag_type, 2 here and 3 there.
                        bundle.putInt("tag_type", 2);
                        fragment = tagFragment;
                        fragment.setArguments(bundle);
                    } else {
                        if (itemViewType == 5) {
                            gameFragment = new ResultGameTagFragment();
                            Bundle bundle2 = new Bundle();
                            TagVos tagVos2 = ListUtils.getOrNull(position, this.tags);
                            bundle2.putString("tag_name", tagVos2 == null ? null : tagVos2.getTag());
                            bundle2.putInt("tag_type", 3);
                            fragment = gameFragment;
                            fragment.setArguments(bundle2);
                        } else {
                            // Reached by type 2 and also by type 6, so isWebAISo tags get a feeds
                            // page too.
                            tagFragment = new ResultFeedsFragment();
                            int storedPosition = this.localTagPosition;
                            // Example: starting at -1, the feeds page at position 2 claims it and
                            // gets tag_location 1. A feeds page at position 4 then gets 0, and a
                            // recreated page at position 2 gets 1 again.
                            if (storedPosition == -1) {
                                this.localTagPosition = position;
                            }
                            Bundle bundle3 = new Bundle();
                            if (this.localTagPosition == position) {
                                tagLocation = 1;
                            } else {
                                tagLocation = 0;
                            }
                            bundle3.putInt("tag_location", tagLocation);
                            fragment = tagFragment;
                            tagFragment.setArguments(bundle3);
                        }
                    }
                } else {
                    fragment = new AisoResultFragment();
                }
                LogUtils.INSTANCE.i("TagContentAdapter", "createFragment position=" + position + " " + fragment.getClass().getSimpleName());
                return fragment;
            }
            // Without a usable WebView provider the web tag shows a fallback page.
            try {
                if (WebView.getCurrentWebViewPackage() == null) {
                    webViewAvailable = false;
                }
            } catch (Throwable e) {
                String message = e.getMessage();
                LogUtils.INSTANCE.e("WebActivityUtil", message == null ? "WebView init error" : message);
                webViewAvailable = false;
            }
            if (webViewAvailable) {
                fragment = new ResultWebFragment();
            } else {
                fragment = new WebDisableFragment();
            }
        } else {
            fragment = new ResultLocalFragment();
        }
        // Only types 0 and 1 log here; the other types logged before returning above.
        LogUtils.INSTANCE.i("TagContentAdapter", "createFragment position=" + position + " " + fragment.getClass().getSimpleName());
        return fragment;
    }
}

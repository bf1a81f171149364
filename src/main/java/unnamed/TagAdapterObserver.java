/*
 * Observer that drives a tag adapter in one of two modes set at construction. Mode 0 receives an
 * Integer page position, logs it and selects that tag. Any other mode receives a Configuration; if
 * one of three device-state checks passes, it finds the first selected tag and calls
 * scheduleIdleSelection with its index.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TagAdapterObserver implements Observer {
    public final SearchTagAdapter adapter;
    /**
     * 0 selects the page-position branch; every other value selects the configuration branch.
     */
    public final int mode;

    public TagAdapterObserver(SearchTagAdapter searchTagAdapter, int i) {
        this.mode = i;
        this.adapter = searchTagAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = 0;
        switch (this.mode) {
            case 0: {
                SearchTagAdapter searchTagAdapter = this.adapter;
                // The value must be a non-null Integer; anything else throws here.
                int intValue = ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter(searchTagAdapter, "this$0");
                LogUtils.INSTANCE.i("SearchTagItemAdapter", StringFormat.concat("viewpager vp-changePage tag-observe position=", intValue));
                searchTagAdapter.selectTag(intValue);
                return;
            }
            default: {
                SearchTagAdapter searchTagAdapter2 = this.adapter;
                Configuration configuration = (Configuration) obj;
                Intrinsics.checkNotNullParameter(searchTagAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(configuration, "it");
                Lazy deviceInfo = DeviceUtil2.foldingScreenFlag;
                DeviceHelperDelegate foldingScreenHelper = DeviceHelperDelegate.INSTANCE;
                // The checks short-circuit left to right; if none holds, the change is ignored.
                if (foldingScreenHelper.isFoldingScreenFold() || foldingScreenHelper.isFoldingScreenFullAndPortrait(AppContextHolder2.getAppContext()) || DeviceUtil2.isPadLandscape()) {
                    // Index of the first selected tag, or -1 if none is selected.
                    Iterator iterator = searchTagAdapter2.tags.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        // Stops at the first selected tag: tags that are unselected, selected,
                        // selected give index 1.
                        if (((TagVos) iterator.next()).isSelected()) {
                            break;
                        }
                        index++;
                    }
                    // With no selected tag, index is -1 and nothing is scheduled.
                    if (index >= 0) {
                        searchTagAdapter2.scheduleIdleSelection(index);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}

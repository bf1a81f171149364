/*
 * Reacts to observed changes for the settings screen, with kind choosing one of two handlers. Kind
 * 0 takes a switch event and, when it comes from another page for function "1", writes its value
 * into the first list item with id 6 and redraws that row with change animations turned off. Any
 * other kind takes a string event and, on the guide-config change event, asks the adapter to
 * refresh each settings row whose guide config exists and has a show state other than 2.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.setting.SearchSettingActivity;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSettingObserver implements Observer {

    /**
     * Selects the handler in onChanged: 0 for switch events, any other value for guide-config
     * events.
     */
    public final int kind;
    public final SearchSettingActivity activity;

    public SearchSettingObserver(SearchSettingActivity searchSettingActivity, int i) {
        this.kind = i;
        this.activity = searchSettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchSettingActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The cast assumes kind 0 observers only receive SettingSwitchEvent values;
                // anything else throws ClassCastException.
                SettingSwitchEvent change = (SettingSwitchEvent) obj;
                // Acts only for function "1" (improvement plan) switched on another page than "H10".
                if (!Intrinsics.areEqual(change.pageId, "H10") && Intrinsics.areEqual(change.funcName, "1")) {
                    SettingCardBinding binding = activity.binding;
                    SimpleItemAnimator animator = null;
                    // The binding is a late-initialised property, so reading it before it is set
                    // throws here; the following throw null is never reached and only ends the
                    // branch for flow analysis.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
                    // Only a DefaultItemAnimator gets change animations turned off; any other
                    // animator, or none, leaves animator null and is skipped.
                    if (itemAnimator instanceof DefaultItemAnimator) {
                        animator = (DefaultItemAnimator) itemAnimator;
                    }
                    if (animator != null) {
                        // With change animations off, the switch row is redrawn in place instead
                        // of cross-fading when notifyItemChanged runs.
                        animator.setSupportsChangeAnimations(false);
                    }
                    SettingCardAdapter adapter = activity.getAdapter();
                    Iterator iterator = adapter.items.iterator();
                    // Position of the first item of type 6, or -1 when there is none.
                    int position = 0;
                    // Scans in list order and stops at the first match, so for item ids [2, 6, 9]
                    // position ends at 1 and only that item's switchValue is updated.
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        SettingItemBean item = (SettingItemBean) iterator.next();
                        Integer type = item.itemId;
                        boolean matches = type != null && type.intValue() == 6;
                        if (matches) {
                            item.switchValue = change.value;
                            break;
                        }
                        position++;
                    }
                    adapter.notifyItemChanged(position);
                }
                return;
            }
            default: {
                // Other kinds expect plain string events; only "GuideConfigEventChange" triggers
                // any work.
                String event = (String) obj;
                if (Intrinsics.areEqual(event, "GuideConfigEventChange")) {
                    GuideConfigStore manager = GuideConfigStore.INSTANCE;
                    GuideConfig.GuideConfigItem item = manager.getConfigItem("searchEngine");
                    SettingCardAdapter adapter = activity.getAdapter();
                    // Each guide key maps to one adapter row: searchEngine 13, searchScope 5,
                    // downloadManage 14, smartRecommend 8, checkUpdate 9, aboutMenu 10. A key with
                    // no config, or with show state 2, leaves its row untouched, so if only
                    // searchScope has show state 1 just refreshItem(5) runs.
                    if (item != null && item.getShowState() != 2) {
                        adapter.refreshItem(13);
                    }
                    GuideConfig.GuideConfigItem item1 = manager.getConfigItem("searchScope");
                    if (item1 != null && item1.getShowState() != 2) {
                        adapter.refreshItem(5);
                    }
                    GuideConfig.GuideConfigItem item2 = manager.getConfigItem("downloadManage");
                    if (item2 != null && item2.getShowState() != 2) {
                        adapter.refreshItem(14);
                    }
                    GuideConfig.GuideConfigItem item3 = manager.getConfigItem("smartRecommend");
                    if (item3 != null && item3.getShowState() != 2) {
                        adapter.refreshItem(8);
                    }
                    GuideConfig.GuideConfigItem item4 = manager.getConfigItem("checkUpdate");
                    if (item4 != null && item4.getShowState() != 2) {
                        adapter.refreshItem(9);
                    }
                    GuideConfig.GuideConfigItem item5 = manager.getConfigItem("aboutMenu");
                    if (item5 != null && item5.getShowState() != 2) {
                        adapter.refreshItem(10);
                    }
                }
                return;
            }
        }
    }
}

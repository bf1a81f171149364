/*
 * Decides which guide items still need showing, based on show states kept in GuideConfigStore. A
 * state below 2 counts as not yet shown, and 2 counts as done. The cfgPoints key is special. It
 * also counts as visible while any entry in cfgPointItems is below 2, and setting it to 2 raises
 * every such entry to 2 as well.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class GuideState {
    /**
     * Backs the cfgPoints key. It starts empty, is public, and nothing here adds to it.
     */
    public static final ArrayList cfgPointItems;
    public static boolean loaded;
    public static final Set menuKeys;

    static {
        loaded = false;
        cfgPointItems = new ArrayList();
        // Keys checked by anyItemVisible. cfgPoints is not among them.
        menuKeys = ArraysKt.toSet(new String[]{"searchEngine", "downloadManage", "smartRecommend", "checkUpdate", "searchScope", "aboutMenu"});
    }

    /**
     * False when the config item is missing or already has show state 2. Otherwise HotSearchController
     * decides.
     */
    public static boolean shouldShowSeeMoreRedDot(IHotSearch iHotSearch) {
        GuideConfig.GuideConfigItem guideConfigItem = GuideConfigStore.INSTANCE.getConfigItem("seeMoreRedDot");
        boolean shown = true;
        if (guideConfigItem == null || guideConfigItem.getShowState() != 2) {
            shown = false;
        }
        // Continues only when the item exists and its state is not 2. For example, state 1 defers
        // to HotSearchController, while state 2 or a missing item returns false.
        if (!(true ^ shown) || guideConfigItem == null) {
            return false;
        }
        HotSearchController abConfig = HotSearchController.INSTANCE;
        return HotSearchController.isSeeMoreVisible(iHotSearch);
    }

    /**
     * True when at least one menu key has a config item with a state below 2. A key with no item
     * counts as not visible.
     */
    public static boolean anyItemVisible() {
        Set set = menuKeys;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (isItemVisible((String) it.next())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean isItemVisible(String str) {
        boolean visible;
        // String.valueOf turns a null key into the text "null" before the lookup.
        GuideConfig.GuideConfigItem configItem = GuideConfigStore.INSTANCE.getConfigItem(String.valueOf(str));
        boolean notYetShown = configItem != null && configItem.getShowState() < 2;
        if (!Intrinsics.areEqual(str, "cfgPoints")) {
            visible = notYetShown;
        } else if (notYetShown) {
            visible = true;
        } else {
            ArrayList arrayList = cfgPointItems;
            visible = false;
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    if (((GuideConfig.GuideConfigItem) it.next()).getShowState() < 2) {
                        visible = true;
                        break;
                    }
                }
            }
        }
        return visible;
    }

    public static void updateShowState(int i, String str) {
        GuideConfigStore guideConfigStore = GuideConfigStore.INSTANCE;
        GuideConfig.GuideConfigItem configItem = guideConfigStore.getConfigItem(str);
        if (configItem != null) {
            // The store's own item is updated through exposeGuideItem only when it exists.
            guideConfigStore.exposeGuideItem(str, configItem, i);
        }
        // Only a state of 2 on cfgPoints cascades. Entries are raised and never lowered, so states
        // 0 and 1 both become 2.
        if (Intrinsics.areEqual(str, "cfgPoints") && i == 2) {
            for (GuideConfig.GuideConfigItem guideConfigItem : (ArrayList<GuideConfig.GuideConfigItem>) cfgPointItems) {
                if (guideConfigItem.getShowState() < i) {
                    guideConfigItem.setShowState(i);
                }
            }
        }
    }
}

/*
 * DiffUtil callback that compares two lists of hot-search sections. areItemsTheSame matches items
 * by runtime class, and word sections also by display style. areContentsTheSame builds a change
 * mask and stores it under the key "old-new", and getChangePayload later returns it so a bind can
 * update only the changed parts. The map is never cleared, so each instance fits one diff run.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchEmptyClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchSpaceClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchDiffCallback extends DiffUtil.Callback {

    /**
     * Maps keys of the form "oldPos-newPos" to change masks; an entry is written only when bit 1
     * is clear.
     */
    public final LinkedHashMap changePayloads;
    public final List oldList;
    public final List newList;
    /**
     * When true, every mask includes 4, so only two empty sections or two space sections can ever
     * compare as unchanged.
     */
    public final boolean compactMode;

    public HotSearchDiffCallback(ArrayList oldList, List newList, boolean compactMode) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        this.compactMode = compactMode;
        this.changePayloads = new LinkedHashMap();
    }

    @Override // DiffUtil.Callback
    public final boolean areContentsTheSame(int oldHotSearch, int newHotSearch) {
        IHotSearch oldHotSearch2 = (IHotSearch) oldList.get(oldHotSearch);
        IHotSearch newHotSearch2 = (IHotSearch) newList.get(newHotSearch);
        // Bit flags: 1 = item replaced, 2 = header changed, 4 = compact mode, 8 = entries changed.
        int i = this.compactMode ? 4 : 0;
        if ((oldHotSearch2 instanceof HotSearchAppClient) && (newHotSearch2 instanceof HotSearchAppClient)) {
            int i2 = i;
            if (!Intrinsics.areEqual(((HotSearchAppClient) oldHotSearch2).getAppList(), ((HotSearchAppClient) newHotSearch2).getAppList())) {
                i2 |= 8;
            }
            // Any header difference (search code, name or see-more) sets 2, and a changed app list
            // sets 8. For example, outside compact mode, same apps with a new name give mask 2:
            // contents differ and payload 2 is stored.
            if (!Intrinsics.areEqual(((HotSearchAppClient) oldHotSearch2).getSearchCode(), ((HotSearchAppClient) newHotSearch2).getSearchCode()) || !Intrinsics.areEqual(((HotSearchAppClient) oldHotSearch2).getSearchName(), ((HotSearchAppClient) newHotSearch2).getSearchName()) || !Intrinsics.areEqual(((HotSearchAppClient) oldHotSearch2).getSeeMore(), ((HotSearchAppClient) newHotSearch2).getSeeMore())) {
                i2 |= 2;
            }
            i = i2;
        } else if ((oldHotSearch2 instanceof HotSearchWordsClient) && (newHotSearch2 instanceof HotSearchWordsClient)) {
            int i3 = i;
            if (!Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getHotSearchItems(), ((HotSearchWordsClient) newHotSearch2).getHotSearchItems())) {
                i3 |= 8;
            }
            if (!Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getSearchCode(), ((HotSearchWordsClient) newHotSearch2).getSearchCode()) || !Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getSearchName(), ((HotSearchWordsClient) newHotSearch2).getSearchName()) || !Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getIcons(), ((HotSearchWordsClient) newHotSearch2).getIcons()) || !Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getUserType(), ((HotSearchWordsClient) newHotSearch2).getUserType()) || !Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getSeeMore(), ((HotSearchWordsClient) newHotSearch2).getSeeMore())) {
                i3 |= 2;
            }
            i = i3;
        } else if (oldHotSearch2 instanceof HotSearchEmptyClient && (newHotSearch2) instanceof HotSearchEmptyClient) {
            return true;
        } else {
            if (oldHotSearch2 instanceof HotSearchSpaceClient && (newHotSearch2) instanceof HotSearchSpaceClient) {
                return true;
            }
            // Any other pair, including mismatched types, is decided by equals; unequal items get
            // bit 1.
            if (!Intrinsics.areEqual(oldHotSearch2, newHotSearch2)) {
                i |= 1;
            }
        }
        // A replaced item stores no payload, so getChangePayload returns null for that pair.
        if ((i & 1) != 1) {
            this.changePayloads.put(oldHotSearch + "-" + newHotSearch, Integer.valueOf(i));
        }
        // Only a mask of 0 means unchanged; a zero mask is still stored in the map.
        return i == 0;
    }

    @Override // DiffUtil.Callback
    public final boolean areItemsTheSame(int oldHotSearch, int newHotSearch) {
        IHotSearch oldHotSearch2 = (IHotSearch) oldList.get(oldHotSearch);
        IHotSearch newHotSearch2 = (IHotSearch) newList.get(newHotSearch);
        // Word sections are the same item only when their display styles are equal, so a style
        // change makes DiffUtil see a removal plus an insertion.
        if ((oldHotSearch2 instanceof HotSearchWordsClient) && (newHotSearch2 instanceof HotSearchWordsClient)) {
            return Intrinsics.areEqual(((HotSearchWordsClient) oldHotSearch2).getDisplayStyle(), ((HotSearchWordsClient) newHotSearch2).getDisplayStyle());
        }
        // Other items match by class alone, so an app section never matches a words section.
        return Intrinsics.areEqual(oldHotSearch2.getClass(), newHotSearch2.getClass());
    }

    @Override // DiffUtil.Callback
    public final Object getChangePayload(int oldPosition, int newPosition) {
        String key = oldPosition + "-" + newPosition;
        // Returns the stored Integer mask, or null when none was recorded for this pair.
        return changePayloads.containsKey(key) ? (Integer) changePayloads.get(key) : null;
    }

    @Override // DiffUtil.Callback
    public final int getNewListSize() {
        return newList.size();
    }

    @Override // DiffUtil.Callback
    public final int getOldListSize() {
        return oldList.size();
    }
}

/*
 * DiffUtil callback that compares two lists of IHotSearchInfo items and hands out change flags as
 * payloads. areContentsTheSame builds a bit mask of what changed and, when bit 16 is clear, stores
 * it under an "old-new" position key; getChangePayload later returns that stored mask. DiffUtil
 * asks for a payload only after areContentsTheSame has returned false for the same pair, so the
 * entry is written before it is read. A mask with bit 16 is never stored, so those changes get a
 * null payload.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchDiffCallback2 extends DiffUtil.Callback {

    public final List oldItems;
    public final List newItems;
    /**
     * Keys are "oldPos-newPos" strings; entries are only ever added, never removed.
     */
    public final LinkedHashMap changePayloads;

    public HotSearchDiffCallback2(ArrayList arrayList, List list) {
        Intrinsics.checkNotNullParameter(arrayList, "oldList");
        Intrinsics.checkNotNullParameter(list, "newList");
        this.oldItems = arrayList;
        this.newItems = list;
        this.changePayloads = new LinkedHashMap();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        IHotSearchInfo hotSearchInfoFromAny = (IHotSearchInfo) this.oldItems.get(i);
        IHotSearchInfo hotSearchInfoFromAny2 = (IHotSearchInfo) this.newItems.get(i2);
        // Identity needs all three checks to hold: the old item's old sequence number equals the
        // new item's current one, and equalsShow passes on both the item and the app info.
        boolean z = Intrinsics.areEqual(hotSearchInfoFromAny.getOldSeqNo(), hotSearchInfoFromAny2.getSeqNo()) && hotSearchInfoFromAny.getItem().equalsShow(hotSearchInfoFromAny2.getItem());
        boolean equalsShow = hotSearchInfoFromAny.getAppInfo().equalsShow(hotSearchInfoFromAny2.getAppInfo());
        return z && equalsShow;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        IHotSearchInfo oldItem = (IHotSearchInfo) this.oldItems.get(i);
        IHotSearchInfo newItem = (IHotSearchInfo) this.newItems.get(i2);
        // The mask starts at 16 when the shown item differs. Later checks OR in 16 for other
        // content changes, 8 for selection, 4 for isLast, secondary-item or ref-line changes, and
        // 1 for inequality or a moved index.
        int i3 = oldItem.getItem().equalsShow(newItem.getItem()) ? 0 : 16;
        HotSearchWordAppInfo appInfo = oldItem.getItem().getAppInfo();
        String str = appInfo != null ? appInfo.getAppName() : null;
        HotSearchWordAppInfo appInfo2 = newItem.getItem().getAppInfo();
        if (!Intrinsics.areEqual(str, appInfo2 != null ? appInfo2.getAppName() : null)) {
            i3 |= 16;
        }
        if (!Intrinsics.areEqual(oldItem.getFromRecPackageName(), newItem.getFromRecPackageName())) {
            i3 |= 16;
        }
        if (oldItem.isSelect() != newItem.isSelect()) {
            i3 |= 8;
        }
        if (!Intrinsics.areEqual(oldItem.getItem().getId(), newItem.getItem().getId())) {
            i3 |= 16;
        }
        if (!Intrinsics.areEqual(oldItem.getOldSeqNo(), newItem.getSeqNo())) {
            i3 |= 16;
        }
        if (oldItem.isLast() != newItem.isLast()) {
            i3 |= 4;
        }
        // Bit 1 is set whenever the items are unequal or their positions differ, so a moved but
        // otherwise identical item still reports a change.
        if (!Intrinsics.areEqual(oldItem, newItem) || i != i2) {
            i3 |= 1;
        }
        // A non-null showSwitch on the new item always forces bit 16, whatever the old item held.
        if (newItem.getShowSwitch() != null) {
            i3 |= 16;
        }
        if (oldItem.getShowSecRecItem() != newItem.getShowSecRecItem() || oldItem.getRefLine() != newItem.getRefLine()) {
            i3 |= 4;
        }
        // At new position 0, an old item with no app name forces bit 16.
        if (i2 == 0) {
            HotSearchWordAppInfo appInfo3 = oldItem.getItem().getAppInfo();
            if ((appInfo3 != null ? appInfo3.getAppName() : null) == null) {
                i3 |= 16;
            }
        }
        // Example: if only the selection changed, the mask is 8; it is stored under a key such as
        // "3-3" and later returned as the payload. A mask of 24 (8 plus 16) stores nothing.
        if ((i3 & 16) != 16) {
            this.changePayloads.put(i + "-" + i2, Integer.valueOf(i3));
        }
        // Any set bit means the contents differ; only a mask of 0 counts as the same.
        return i3 == 0;
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        String str = i + "-" + i2;
        LinkedHashMap linkedHashMap = this.changePayloads;
        // Keys never stored return null, which covers every mask that had bit 16 set.
        if (linkedHashMap.containsKey(str)) {
            return (Integer) linkedHashMap.get(str);
        }
        return null;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }
}

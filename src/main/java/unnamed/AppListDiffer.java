/*
 * Compares an old and a new list of hot-search app entries for RecyclerView's DiffUtil and records
 * a bitmask of what changed for each item pair. areContentsTheSame builds the mask and stores it
 * under an "old-new" position key. getChangePayload later returns that stored mask, so a pair's
 * payload exists only after areContentsTheSame has run for that pair.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 应用列表DIff
 */
public final class AppListDiffer extends DiffUtil.Callback {
    public final List<HotSearchAppInfoClient> oldList;
    public final List<HotSearchAppInfoClient> newList;
    /**
     * Masks are keyed by "oldPosition-newPosition", for example "2-5". Only masks without bit 16
     * are kept.
     */
    public final LinkedHashMap<String, Integer> changePayloads;

    public AppListDiffer(ArrayList oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        this.changePayloads = new LinkedHashMap<>();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HotSearchAppInfoClient oldItem = this.oldList.get(oldItemPosition);
        HotSearchAppInfoClient newItem = this.newList.get(newItemPosition);
        // Items match when the old entry's getOldSeqNo equals the new entry's getSeqNo and their
        // app info passes equalsShow.
        return Intrinsics.areEqual(oldItem.getOldSeqNo(), newItem.getSeqNo()) && oldItem.getAppInfo().equalsShow(newItem.getAppInfo());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HotSearchAppInfoClient oldItem = this.oldList.get(oldItemPosition);
        HotSearchAppInfoClient newItem = this.newList.get(newItemPosition);
        byte changeBit = 0;
        int showBit;
        if (oldItem.getAppInfo().equalsShow(newItem.getAppInfo()) ^ true) {
            showBit = 16;
        } else {
            showBit = 0;
        }

        // The checks below set these bits. Bit 16 marks a change in the shown app, the source
        // package or the sequence number, or a non-null showSwitch. Bit 8 marks a selection
        // change. Bit 4 marks a change in last-item, second-rec or ref-line. Bit 2 marks an index
        // change. Bit 1 marks an unequal item or a moved position.
        int changeBit1 = showBit | changeBit;
        if (oldItem.isLast() != newItem.isLast()) {
            changeBit1 |= 4;
        }

        if (!Intrinsics.areEqual(oldItem.getIndex(), newItem.getIndex())) {
            changeBit1 |= 2;
        }

        if (!Intrinsics.areEqual(oldItem.getFromRecPackageName(), newItem.getFromRecPackageName())) {
            changeBit1 |= 16;
        }

        if (oldItem.isSelect() != newItem.isSelect()) {
            changeBit1 |= 8;
        }

        if (!Intrinsics.areEqual(oldItem.getOldSeqNo(), newItem.getSeqNo())) {
            changeBit1 |= 16;
        }

        if (!Intrinsics.areEqual(oldItem, newItem) || oldItemPosition != newItemPosition) {
            changeBit1 |= 1;
        }

        if (newItem.getShowSwitch() != null) {
            changeBit1 |= 16;
        }

        if (oldItem.getShowSecRecItem() != newItem.getShowSecRecItem() || oldItem.getRefLine() != newItem.getRefLine()) {
            changeBit1 |= 4;
        }

        // A mask with bit 16 gets no stored payload, so getChangePayload returns null and DiffUtil
        // rebinds the whole item. For example, if only isSelect changed and the pair moved from 2
        // to 3, the mask is 8 | 1 = 9, it is stored under "2-3", and the method returns false.
        if ((changeBit1 & 16) != 16) {
            this.changePayloads.put(oldItemPosition + "-" + newItemPosition, changeBit1);
        }

        if (changeBit1 == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        String key = oldItemPosition + "-" + newItemPosition;
        return this.changePayloads.containsKey(key) ? this.changePayloads.get(key) : null;
    }
}

/*
 * Compares two lists of GoogleAdData for DiffUtil, treating items as the same when their icon ads
 * are equal. areContentsTheSame also records a change flag for each compared pair in changeFlags.
 * getChangePayload later returns that flag, so a payload exists only for pairs whose contents were
 * compared first.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    /**
     * Keys are "oldPosition-newPosition" strings and values are the int flags.
     */
    public final LinkedHashMap changeFlags;

    public GoogleAdDiffCallback(
            ArrayList oldAds, ArrayList newAds) {
        super();
        Intrinsics.checkNotNullParameter(oldAds, "oldList");
        this.oldList = oldAds;
        this.newList = newAds;
        this.changeFlags = new LinkedHashMap();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GoogleAdData oldAd = (GoogleAdData) oldList.get(oldItemPosition);
        GoogleAdData newAd = (GoogleAdData) newList.get(newItemPosition);
        int changeFlag = 0;

        if (!Intrinsics.areEqual(oldAd.getIconAd(), newAd.getIconAd())) {
            // Bit 16 marks a different icon ad. Bit 1, set below, marks an unequal ad or a changed
            // position.
            changeFlag = 16;
        }

        if (!Intrinsics.areEqual(oldAd, newAd)
                || oldItemPosition != newItemPosition) {
            changeFlag = changeFlag | 1;
        }

        // Pairs with bit 16 set are not stored, so their payload is null. For example, old
        // position 2 and new position 3 with equal ads store 1 under "2-3".
        if ((changeFlag & 0x10) != 16) {
            changeFlags.put(oldItemPosition + "-" + newItemPosition, changeFlag);
        }

        // Contents count as the same only when the ads are equal and the position did not change.
        return changeFlag == 0;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        GoogleAdData oldAd = (GoogleAdData) oldList.get(oldItemPosition);
        GoogleAdData newAd = (GoogleAdData) newList.get(newItemPosition);
        return Intrinsics.areEqual(oldAd.getIconAd(), newAd.getIconAd());
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        String key = oldItemPosition + "-" + newItemPosition;
        LinkedHashMap map = changeFlags;
        return map.containsKey(key) ? (Integer) map.get(key) : null;
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }
}

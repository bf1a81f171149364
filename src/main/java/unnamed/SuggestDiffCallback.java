/*
 * Feeds DiffUtil the comparisons for two lists in one of two modes chosen by the constructor. In
 * mode 0 a caller-given function decides both item identity and content equality, and no change
 * payloads are produced. In mode 1 the lists hold SuggestData: identity is type plus suggestText2,
 * and content is always reported as changed. In that mode areContentsTheSame records a payload
 * string for each position pair that getChangePayload later returns, which relies on DiffUtil
 * asking for a pair's payload only after comparing its contents.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class SuggestDiffCallback extends DiffUtil.Callback {
    // 0: items are compared with the given function; 1: suggestions are compared and change payloads recorded
    public final int mode;
    /**
     * Holds the comparison function in mode 0 and the position-pair-to-payload map in mode 1; each
     * method casts it according to mode.
     */
    public final Object payload;
    public final List oldList;
    public final List newList;

    /**
     * Mode 1 starts with an empty LinkedHashMap that areContentsTheSame fills.
     */
    public SuggestDiffCallback(ArrayList oldList, List newList) {
        mode = 1;
        this.oldList = oldList;
        this.newList = newList;
        payload = new LinkedHashMap<>();
    }

    /**
     * The reference is later invoked as a Function2 returning Boolean, so it must be one.
     */
    public SuggestDiffCallback(ArrayList oldList, List newList, SearchActionReference searchActionReference) {
        mode = 0;
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        payload = searchActionReference;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (mode) {
            case 0:
                {
                    Object oldItem = ListUtils.getOrNull(oldItemPosition, oldList);
                    Object newItem = ListUtils.getOrNull(newItemPosition, newList);
                    return (Boolean) ((Function2) payload).invoke(oldItem, newItem);
                }
            default:
                {
                    SuggestData oldSuggestData = (SuggestData) ListUtils.getOrNull(oldItemPosition, oldList);
                    SuggestData newSuggestData = (SuggestData) ListUtils.getOrNull(newItemPosition, newList);
                    if (oldSuggestData != null && newSuggestData != null) {
                        boolean zA;
                        // The key compared depends on the old item's type: appType for type 0,
                        // reqId for type 4, otherwise the request id of the wrapped express ad. A
                        // missing wrapper or ad counts as null, so two suggestions without ads
                        // match.
                        if (oldSuggestData.getType() == 0L) {
                            zA = Intrinsics.areEqual(oldSuggestData.getAppType(), newSuggestData.getAppType());
                        } else if (oldSuggestData.getType() == 4L) {
                            zA = Intrinsics.areEqual(oldSuggestData.getReqId(), newSuggestData.getReqId());
                        } else {
                            AdWrapper adWrapper = oldSuggestData.getAdWrapper();
                            String str = null;
                            BaseExpressAd expressAd;
                            String requestId;
                            if (adWrapper != null && (expressAd = adWrapper.expressAd) != null) {
                                requestId = expressAd.getRequestId();
                            } else {
                                requestId = null;
                            }
                            AdWrapper adWrapper2 = newSuggestData.getAdWrapper();
                            if (adWrapper2 != null) {
                                BaseExpressAd expressAd2 = adWrapper2.expressAd;
                                if (expressAd2 != null) {
                                    str = expressAd2.getRequestId();
                                }
                            }
                            zA = Intrinsics.areEqual(requestId, str);
                        }
                        // Matching keys store a payload under "old-new", e.g. "2-3": the exposure
                        // payload when the new item is first, the update payload otherwise. The
                        // map is not cleared here, so a repeated call overwrites the same key.
                        if (zA) {
                            if (newSuggestData.isFirst()) {
                                ((Map) payload).put(oldItemPosition + "-" + newItemPosition, "PLAY_LOAD_EXPOSURE");
                            } else {
                                ((Map) payload).put(oldItemPosition + "-" + newItemPosition, "PLAY_LOAD_UPDATE_PRAMS");
                            }
                        }
                    }
                    // Always reported as changed so that getChangePayload hands out the recorded payload
                    return false;
                }
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        switch (mode) {
            case 0:
                {
                    Object oldItem = ListUtils.getOrNull(oldItemPosition, oldList);
                    Object newItem = ListUtils.getOrNull(newItemPosition, newList);
                    return (Boolean) ((Function2) payload).invoke(oldItem, newItem);
                }
            default:
                {
                    SuggestData oldSuggestData = (SuggestData) ListUtils.getOrNull(oldItemPosition, oldList);
                    SuggestData newSuggestData = (SuggestData) ListUtils.getOrNull(newItemPosition, newList);
                    // Two suggestions are the same item only when both exist and share type and
                    // suggestText2.
                    if (oldSuggestData == null || newSuggestData == null) {
                        return false;
                    }
                    long type = oldSuggestData.getType();
                    long type2 = newSuggestData.getType();
                    String suggestText2 = oldSuggestData.getSuggestText2();
                    String suggestText22 = newSuggestData.getSuggestText2();
                    return type == type2 && Intrinsics.areEqual(suggestText2, suggestText22);
                }
        }
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        switch (mode) {
            case 1:
                {
                    // Pairs whose keys did not match have no entry and get null, which makes
                    // DiffUtil rebind the row fully.
                    String str = oldItemPosition + "-" + newItemPosition;
                    if (((Map) payload).containsKey(str)) {
                        return (String) ((Map) payload).get(str);
                    }
                    return null;
                }
            // Mode 0 never supplies a payload.
            default:
                return null;
        }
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

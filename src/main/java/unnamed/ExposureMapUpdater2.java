/*
 * Fills the analytics map for an exposure event; the constructor's type chooses what kind of
 * target is read. Each call null-checks the data and the map, casts target to the class its case
 * expects, and returns the same map instance. Type 0 only removes the banner's ad wrapper from
 * BannerAdCache. Type 3 writes ad fields, and the other cases write "floor_pos". A mismatched
 * target fails with ClassCastException.
 */
package unnamed;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerAdCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureMapData;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureMapUpdater2 implements IExposureMapData {
    /**
     * Any value outside 0 to 3 takes the default branch, which expects a BindingViewHolder.
     */
    public final int type;
    /**
     * Must be a BannerInfo for 0, a Function0 returning a Number for 1, a FloorViewHolder for 2,
     * an AppItemData for 3, and a BindingViewHolder otherwise.
     */
    public final Object target;

    public ExposureMapUpdater2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.hihonor.search.widget.exposure.IExposureMapData
    public final LinkedHashMap updateExposureMap(ExposureData exposureData, LinkedHashMap linkedHashMap) {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                BannerAdCard adCard = ((BannerInfo) target).getAdCard();
                if (adCard != null) {
                    PictureTextExpressAdWrapper adWrapper = adCard.getAdWrapper();
                    if (adWrapper != null) {
                        // Read only so that the cache is initialized.
                        BannerAdCache cache = BannerAdCache.INSTANCE;
                        // remove drops only the first equal entry, so a wrapper listed twice stays
                        // listed once.
                        if (BannerAdCache.getAdWrappers().contains(adWrapper)) {
                            BannerAdCache.getAdWrappers().remove(adWrapper);
                        }
                    }
                }
                return linkedHashMap;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                // Only this case marks the data as exposed; the supplier is called now, so a
                // supplier returning 3 writes "3".
                exposureData.setExposureStatus(true);
                linkedHashMap.put("floor_pos", String.valueOf(((Number) ((Function0) target).invoke()).intValue()));
                return linkedHashMap;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                // A holder that is not laid out reports RecyclerView's NO_POSITION, which is
                // written as "-1".
                linkedHashMap.put("floor_pos", String.valueOf(((FloorViewHolder) target).getLayoutPosition()));
                return linkedHashMap;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                CloneAdWrapper adWrapper = ((AppItemData) (LocalCommonData) target).getAdWrapper();
                // The item counts as an ad only when it carries a wrapper; the remaining ad keys
                // are written only in that case.
                boolean isAd = adWrapper != null;
                linkedHashMap.put("ad_recommend", String.valueOf(isAd));
                if (isAd) {
                    String promotionPurpose = "";
                    BaseExpressAd ad;
                    String requestId;
                    // Each ad field falls back to "" when the express ad or the value is missing,
                    // so an ad item always gets every key.
                    if (adWrapper == null || (ad = adWrapper.expressAd) == null || (requestId = ad.getRequestId()) == null) {
                        requestId = "";
                    }
                    linkedHashMap.put("ad_req_id", requestId);
                    String adUnitId;
                    if (adWrapper == null || (adUnitId = adWrapper.adUnitId) == null) {
                        adUnitId = "";
                    }
                    linkedHashMap.put("ad_unit_id", adUnitId);
                    BaseExpressAd idAd;
                    String adId;
                    if (adWrapper == null || (idAd = adWrapper.expressAd) == null || (adId = idAd.getAdId()) == null) {
                        adId = "";
                    }
                    linkedHashMap.put("ad_id", adId);
                    if (adWrapper != null) {
                        BaseExpressAd purposeAd = adWrapper.expressAd;
                        if (purposeAd != null) {
                            // The numeric purpose is written in decimal, so 2 becomes "2"; without
                            // an express ad the key is still written, with "".
                            String purpose = Integer.valueOf(purposeAd.getPromotionPurpose()).toString();
                            if (purpose != null) {
                                promotionPurpose = purpose;
                            }
                        }
                    }
                    linkedHashMap.put("promotion_purpose", promotionPurpose);
                }
                return linkedHashMap;
            }
            default: {
                Intrinsics.checkNotNullParameter(exposureData, "data");
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                linkedHashMap.put("floor_pos", String.valueOf(((BindingViewHolder) target).getLayoutPosition()));
                return linkedHashMap;
            }
        }
    }
}

/*
 * View holder for eight recommendation item view types. The view type given at construction picks
 * the binding layout that is inflated, and later the bind method and data class that are accepted.
 * bindItem passes matching data to bindActivityInfo, bindAdInfo, bindAppServiceInfo or
 * bindAppInfo, with a flag of true for types 0 to 3 and false for types 4 to 7. bindData acts only
 * for the ad types 1 and 5, hiding the ad when its app is already installed. The binding casts in
 * both bind methods depend on viewType matching the layout that createBinding chose.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public class SearchChildViewHolder extends RecomBaseViewHolder {
    /**
     * The same value given to createBinding; the binding casts in bindData trust it, so the two
     * must stay paired.
     */
    public final int viewType;

    public SearchChildViewHolder(ViewGroup viewGroup, int viewType) {
        // The binding must exist before the superclass constructor runs, and Java allows only
        // static calls at that point, so inflation happens in a static helper.
        super(createBinding(viewGroup, viewType));
        this.viewType = viewType;
    }

    /**
     * Types 0, 2, 3 and any unknown value get the bottom app layout; types 4, 6 and 7 get the top
     * layout; 1 gets the ad card and 5 the ad item card. Every branch inflates with attachToRoot
     * false, leaving attachment to the RecyclerView.
     */
    private static ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
            default:
                // A null parent throws before LayoutInflater is reached.
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return RecommendAppBottomBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return AdCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return RecommendAppBottomBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return RecommendAppBottomBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 4:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return RecommendAppTopBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 5:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return AdItemCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 6:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return RecommendAppTopBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            case 7:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return RecommendAppTopBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }
    }

    @Override
    public void bindData(MatchData matchData) {
        LogUtils logUtils = LogUtils.INSTANCE;
        switch (this.viewType) {
            case 1:
                if (matchData instanceof RecommendADItemData) {
                    // For type 1, the whole card root is shown or hidden.
                    View view = ((AdCardBinding) this.binding).root;
                    PictureTextExpressAdWrapper adWrapper = ((RecommendADItemData) matchData).getAdWrapper();
                    // Stays null when the wrapper or its express ad is missing, and that null is
                    // what gets passed to isPackageInstalled.
                    String packageName = null;
                    if (adWrapper != null) {
                        BaseExpressAd expressAd = adWrapper.expressAd;
                        if (expressAd != null) {
                            packageName = expressAd.getAppPackage();
                        }
                    }
                    // Visible only while the advertised package is not installed; otherwise GONE,
                    // so the card takes no layout space.
                    view.setVisibility(!PackageUtils.isPackageInstalled(packageName) ? View.VISIBLE : View.GONE);
                } else {
                    // Data of the wrong class is only logged, and the view keeps its current
                    // visibility.
                    logUtils.i("RecommendChildAdapter", "data !is RecommendADItemData");
                }
                break;
            case 5:
                if (matchData instanceof RecommendADItemData) {
                    // For type 5, only the inner adView is toggled, not the root.
                    View view2 = ((AdItemCardBinding) this.binding).adView;
                    PictureTextExpressAdWrapper adWrapper2 = ((RecommendADItemData) matchData).getAdWrapper();
                    String packageName2 = null;
                    if (adWrapper2 != null) {
                        BaseExpressAd expressAd2 = adWrapper2.expressAd;
                        if (expressAd2 != null) {
                            packageName2 = expressAd2.getAppPackage();
                        }
                    }
                    view2.setVisibility(!PackageUtils.isPackageInstalled(packageName2) ? View.VISIBLE : View.GONE);
                } else {
                    logUtils.i("RecommendChildAdapter", "data !is RecommendADItemData");
                }
                break;
        }
    }

    @Override
    public void bindItem(String id, MatchData matchData, int i, int i2, Integer num) {
        switch (this.viewType) {
            case 0:
                if (matchData instanceof ActivityItemData) {
                    // Types 0 to 3 pass true, and their counterparts 4 to 7 pass false with the
                    // same data class and bind method.
                    bindActivityInfo(true, id, (ActivityItemData) matchData, i, i2, num);
                    break;
                }
                break;
            case 1:
                if (matchData instanceof RecommendADItemData) {
                    bindAdInfo(true, id, (RecommendADItemData) matchData, i, i2, num);
                    break;
                }
                break;
            case 2:
                if (matchData instanceof AppServiceItemData) {
                    bindAppServiceInfo(true, id, (AppServiceItemData) matchData, i, i2, num);
                    break;
                }
                break;
            case 3:
                if (matchData instanceof AppItemData) {
                    bindAppInfo(true, id, (AppItemData) matchData, i, i2, num);
                    break;
                }
                break;
            case 4:
                if (matchData instanceof ActivityItemData) {
                    bindActivityInfo(false, id, (ActivityItemData) matchData, i, i2, num);
                    break;
                }
                break;
            case 5:
                if (matchData instanceof RecommendADItemData) {
                    bindAdInfo(false, id, (RecommendADItemData) matchData, i, i2, num);
                    break;
                }
                break;
            case 6:
                if (matchData instanceof AppServiceItemData) {
                    bindAppServiceInfo(false, id, (AppServiceItemData) matchData, i, i2, num);
                    break;
                }
                break;
            // Covers type 7 and any unlisted value, so unknown types expect AppItemData and bind
            // with false.
            default:
                if (matchData instanceof AppItemData) {
                    bindAppInfo(false, id, (AppItemData) matchData, i, i2, num);
                    break;
                }
                break;
        }
    }
}

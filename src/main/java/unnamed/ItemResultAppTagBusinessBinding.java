/*
 * Builds typed references to the app tag business row by passing its root view to a private
 * constructor. The constructor looks up the nine children in declaration order through find. Both
 * inflate and bind end in that constructor, so every lookup failure comes from find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for item_result_app_tag_business (the app tab's business ad row, ResultAppTagViewHolder).
 * Every view is required, and bind throws naming the first one that is absent.
 */
public final class ItemResultAppTagBusinessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PictureTextAdRootView adLayout;
    public final ExtendPressExposureConstraintLayout exposureContainer;
    public final HwImageView ivAppIcon;
    public final MatchHighLightView tvAppName;
    public final HwTextView tvLabel;
    public final HwTextView tvAppVersionName;
    public final HwTextView tvAppDesc;
    public final HnDownloadButtonWrapper downloadButton;
    public final View divider;

    private ItemResultAppTagBusinessBinding(View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws a
        // ClassCastException even when every child exists.
        this.rootView = (LinearLayout) rootView;
        // Lookups run in this order, so if several ids are missing, the error names the earliest
        // of them here, such as ad_layout.
        this.adLayout = find(rootView, R.id.ad_layout);
        this.exposureContainer = find(rootView, R.id.exposure_container);
        this.ivAppIcon = find(rootView, R.id.iv_app_icon);
        this.tvAppName = find(rootView, R.id.tv_app_name);
        this.tvLabel = find(rootView, R.id.tv_label);
        this.tvAppVersionName = find(rootView, R.id.tv_app_version_name);
        this.tvAppDesc = find(rootView, R.id.tv_app_desc);
        this.downloadButton = find(rootView, R.id.download_button);
        this.divider = find(rootView, R.id.divider);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemResultAppTagBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated row. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_result_app_tag_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemResultAppTagBusinessBinding bind(View rootView) {
        return new ItemResultAppTagBusinessBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = ViewFinder.findChildViewById(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}

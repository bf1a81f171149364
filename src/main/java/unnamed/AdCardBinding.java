/*
 * Inflates or binds the ad_card layout and holds its root and five children as typed fields. bind
 * resolves each child through require, so a layout lacking any of the five ids fails at bind time
 * instead of later when a field is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * View binding for ad_card (a recommended ad of the match page's recommend area; used by its
 * users: SearchChildViewHolder, RecommendChildAdapter, RecommendAdDownloadBinder, RecomBaseViewHolder).
 */
public final class AdCardBinding implements ViewBinding {
    public final View root;
    /**
     * root and rootView hold the same view; the constructor assigns its one argument to both, and
     * getRoot returns rootView.
     */
    public final View rootView;
    public final View adTag;
    public final View appIconBg;
    public final HwImageView ivAppIcon;
    public final MatchHighLightView appNameView;
    public final PictureTextAdRootView adView;

    public AdCardBinding(View rootView, View adTag, View appIconBg, HwImageView ivAppIcon, MatchHighLightView appNameView, PictureTextAdRootView adView) {
        this.root = rootView;
        this.rootView = rootView;
        this.adTag = adTag;
        this.appIconBg = appIconBg;
        this.ivAppIcon = ivAppIcon;
        this.appNameView = appNameView;
        this.adView = adView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout parameters; adding
        // it is a separate step, and parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.ad_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AdCardBinding bind(View rootView) {
        View adTag = require(rootView, R.id.ad_tag);
        View appIconBg = require(rootView, R.id.app_icon_bg);
        // The casts assume the layout declares these ids with these view classes; another class
        // throws ClassCastException.
        HwImageView ivAppIcon = (HwImageView) require(rootView, R.id.iv_app_icon);
        MatchHighLightView appNameView = (MatchHighLightView) require(rootView, R.id.tv_app_name);
        PictureTextAdRootView adView = (PictureTextAdRootView) require(rootView, R.id.ad_view);
        return new AdCardBinding(rootView, adTag, appIconBg, ivAppIcon, appNameView, adView);
    }

    /** The child with the given id; a missing one throws, naming the id. */
    private static View require(View rootView, int id) {
        // findViewById also matches the root itself and searches all its descendants.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

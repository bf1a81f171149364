package com.hihonor.search.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;

/**
 * Binding for R.layout.general_tab_banner, the general tab's banner row (BannerViewHolder2): its root
 * is the exposure frame the banner carousels (BannerViewHolder3, BannerRecyclerHolder) add their
 * views to.
 */
public final class GeneralTabBannerBinding implements ViewBinding {
    public final ExposureFrameLayout root;

    public GeneralTabBannerBinding(ExposureFrameLayout root) {
        this.root = root;
    }

    @Override
    public ExposureFrameLayout getRoot() {
        return this.root;
    }

    public static GeneralTabBannerBinding bind(View view) {
        return new GeneralTabBannerBinding((ExposureFrameLayout) view);
    }

    public static GeneralTabBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.general_tab_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

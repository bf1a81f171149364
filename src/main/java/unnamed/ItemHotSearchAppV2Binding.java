/*
 * Turns an inflated hot-search app row into typed fields. inflate inflates the layout, adds it to
 * the parent if asked, and hands it to bind. bind looks up seventeen child ids and passes the
 * results by position to the private constructor. The root must be a LinearLayout. Five children,
 * the dividers and appBrief, are kept as plain Views with no cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for item_hot_search_app_v2 (the hot-search app row that HotAppViewHolder,
 * HotAppPreorderHolder, HotAppPreorderViewHolder and AppInfoViewHolder bind from their item view):
 * the app icon and every text and divider those holders show or hide.
 */
public final class ItemHotSearchAppV2Binding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView tvOrderCount;

    public final TextView tvAppDetail;

    public final TextView tvAppTag;

    public final TextView tvAppExtra;

    public final HwImageView ivAppIcon;

    public final HwTextView tvAppVersionName;

    public final HwTextView tvAppExt;

    public final TextView tvAppBrief;

    public final View vVersionDivider;

    public final View vAppExtDivider;

    public final View appBrief;

    public final View versionDivider;

    public final View extDivider;

    public final TextView tvOrderNum;

    public final TextView tvDesc;

    public final TextView tvDownloadCount;

    public final TextView tvTag;

    /**
     * This constructor is private, so bind is the only way to build a binding. Its parameter order
     * must match the positions in bind's views array.
     */
    private ItemHotSearchAppV2Binding(LinearLayout rootView, TextView tvOrderCount, TextView tvAppDetail, TextView tvAppTag, TextView tvAppExtra, HwImageView ivAppIcon, HwTextView tvAppVersionName, HwTextView tvAppExt, TextView tvAppBrief, View vVersionDivider, View vAppExtDivider, View appBrief, View versionDivider, View extDivider, TextView tvOrderNum, TextView tvDesc, TextView tvDownloadCount, TextView tvTag) {
        this.rootView = rootView;
        this.tvOrderCount = tvOrderCount;
        this.tvAppDetail = tvAppDetail;
        this.tvAppTag = tvAppTag;
        this.tvAppExtra = tvAppExtra;
        this.ivAppIcon = ivAppIcon;
        this.tvAppVersionName = tvAppVersionName;
        this.tvAppExt = tvAppExt;
        this.tvAppBrief = tvAppBrief;
        this.vVersionDivider = vVersionDivider;
        this.vAppExtDivider = vAppExtDivider;
        this.appBrief = appBrief;
        this.versionDivider = versionDivider;
        this.extDivider = extDivider;
        this.tvOrderNum = tvOrderNum;
        this.tvDesc = tvDesc;
        this.tvDownloadCount = tvDownloadCount;
        this.tvTag = tvTag;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, narrower than the View type that ViewBinding
        // declares.
        return this.rootView;
    }

    public static ItemHotSearchAppV2Binding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the returned view is the row itself
        // rather than the parent. Attaching is done by addView, which needs a non-null parent when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_hot_search_app_v2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Every view is required; the first one missing names its id in the NullPointerException. */
    public static ItemHotSearchAppV2Binding bind(View view) {
        // Each id's position fixes which constructor argument gets its view. For example, ids[4],
        // iv_app_icon, becomes views[4], which is cast to HwImageView for ivAppIcon. Adding or
        // moving an id means moving its cast below as well.
        int[] ids = {R.id.tv_order_count, R.id.tv_app_detail, R.id.tv_app_tag, R.id.tv_app_extra, R.id.iv_app_icon, R.id.tv_app_version_name, R.id.tv_app_ext, R.id.tv_app_brief, R.id.v_version_divider, R.id.v_app_ext_divider, R.id.app_brief, R.id.version_divider, R.id.ext_divider, R.id.tv_order_num, R.id.tvDesc, R.id.tv_download_count, R.id.tv_tag};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root and each cast child throw a ClassCastException if the layout uses a different
        // view type. Indexes 8 to 12 are passed without a cast.
        return new ItemHotSearchAppV2Binding((LinearLayout) view,
                (TextView) views[0],
                (TextView) views[1],
                (TextView) views[2],
                (TextView) views[3],
                (HwImageView) views[4],
                (HwTextView) views[5],
                (HwTextView) views[6],
                (TextView) views[7],
                views[8],
                views[9],
                views[10],
                views[11],
                views[12],
                (TextView) views[13],
                (TextView) views[14],
                (TextView) views[15],
                (TextView) views[16]);
    }
}

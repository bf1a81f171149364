/*
 * Inflates or wraps the app banner card's layout and looks up its required views by id, returning
 * one object that holds them. inflate goes through bind, so both paths run the same checks and
 * fail the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for banner_app_item_view (an app banner card): the root and the four views the holder
 * uses.
 */
public final class BannerAppItemBinding implements ViewBinding {

    /**
     * This is the inflated view itself. bind casts it to ExposureConstraintLayout, so a layout
     * whose root has another type fails there with a ClassCastException.
     */
    public final ExposureConstraintLayout rootView;

    public final AppInstallButton btnDownloadBlue;

    public final HwImageView ivAppIcon;

    public final HwImageView ivBackgroundPic;

    public final HwTextView tvPicTitle;

    public BannerAppItemBinding(ExposureConstraintLayout rootView, AppInstallButton btnDownloadBlue, HwImageView ivAppIcon, HwImageView ivBackgroundPic, HwTextView tvPicTitle) {
        this.rootView = rootView;
        this.btnDownloadBlue = btnDownloadBlue;
        this.ivAppIcon = ivAppIcon;
        this.ivBackgroundPic = ivBackgroundPic;
        this.tvPicTitle = tvPicTitle;
    }

    /**
     * Returns the exposure layout type rather than plain View, so callers get the root without a
     * cast.
     */
    @Override
    public ExposureConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is always inflated unattached and then added by hand only when attachToParent is
     * true. parent must be non-null in that case, because addView is called on it.
     */
    public static BannerAppItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.banner_app_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws naming the first required view that the layout lacks. */
    public static BannerAppItemBinding bind(View view) {
        // id is reassigned before each lookup, so the throw below names the view whose lookup came
        // back null. For example, a layout without iv_background_pic passes two lookups and then
        // reports that id.
        int id = R.id.btn_download_blue;
        AppInstallButton btnDownloadBlue = view.findViewById(id);
        if (btnDownloadBlue != null) {
            id = R.id.iv_app_icon;
            HwImageView ivAppIcon = view.findViewById(id);
            if (ivAppIcon != null) {
                id = R.id.iv_background_pic;
                HwImageView ivBackgroundPic = view.findViewById(id);
                if (ivBackgroundPic != null) {
                    id = R.id.tv_pic_title;
                    HwTextView tvPicTitle = view.findViewById(id);
                    if (tvPicTitle != null) {
                        return new BannerAppItemBinding((ExposureConstraintLayout) view, btnDownloadBlue, ivAppIcon, ivBackgroundPic, tvPicTitle);
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last id tried
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Wraps an already built banner ad card view, checking that its five required child views exist
 * and keeping them with the ad root for the ad holder. There is no inflate method, so the caller
 * builds the view itself and passes it to bind.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for the banner ad card (the tree BannerItemViewCreator variant 1 builds): the ad root and
 * the views the ad holder uses.
 */
public final class BannerBusinessItemViewBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to PictureTextAdRootView, so any other root type fails
     * there with a ClassCastException.
     */
    public final PictureTextAdRootView pictureTextAdRootView;

    /**
     * Unlike the app banner binding, the exposure layout here is a child found by id inside the ad
     * root, not the root itself.
     */
    public final ExposureConstraintLayout ecContentItem;

    public final HnDownloadButtonWrapper btnDownload;

    public final HwImageView ivAppIcon;

    public final HwImageView ivBackgroundPic;

    public final HwTextView tvPicTitle;

    public BannerBusinessItemViewBinding(PictureTextAdRootView pictureTextAdRootView, ExposureConstraintLayout ecContentItem, HnDownloadButtonWrapper btnDownload, HwImageView ivAppIcon, HwImageView ivBackgroundPic, HwTextView tvPicTitle) {
        this.pictureTextAdRootView = pictureTextAdRootView;
        this.ecContentItem = ecContentItem;
        this.btnDownload = btnDownload;
        this.ivAppIcon = ivAppIcon;
        this.ivBackgroundPic = ivBackgroundPic;
        this.tvPicTitle = tvPicTitle;
    }

    /**
     * Returns the ad root type rather than plain View, so the ad holder can use it without a cast.
     */
    @Override
    public PictureTextAdRootView getRoot() {
        return this.pictureTextAdRootView;
    }

    /** Throws naming the first required view that the tree lacks. */
    public static BannerBusinessItemViewBinding bind(View view) {
        // id is reassigned before each lookup, so the throw below names the first view that came
        // back null. For example, a view without btn_download fails after one lookup and reports
        // that id.
        int id = R.id.ec_content_item;
        ExposureConstraintLayout ecContentItem = view.findViewById(id);
        if (ecContentItem != null) {
            id = R.id.btn_download;
            HnDownloadButtonWrapper btnDownload = view.findViewById(id);
            if (btnDownload != null) {
                id = R.id.iv_app_icon;
                HwImageView ivAppIcon = view.findViewById(id);
                if (ivAppIcon != null) {
                    id = R.id.iv_background_pic;
                    HwImageView ivBackgroundPic = view.findViewById(id);
                    if (ivBackgroundPic != null) {
                        id = R.id.tv_pic_title;
                        HwTextView tvPicTitle = view.findViewById(id);
                        if (tvPicTitle != null) {
                            return new BannerBusinessItemViewBinding((PictureTextAdRootView) view, ecContentItem, btnDownload, ivAppIcon, ivBackgroundPic, tvPicTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The last id tried becomes its full resource
        // name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

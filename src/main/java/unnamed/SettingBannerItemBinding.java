/*
 * Binds the setting banner item layout to typed references for its root, content text, image and
 * title text. inflate builds the view tree and passes it to bind, which looks up each child and
 * throws if one is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingBannerItemBinding implements ViewBinding {
    public final HwColumnLinearLayout rootView;
    public final TextView contentView;
    public final ImageView imageView;
    public final TextView titleView;

    public static SettingBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static SettingBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the root is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.yoyo_setting_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public SettingBannerItemBinding(HwColumnLinearLayout rootView, TextView contentView, ImageView imageView, TextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public static SettingBannerItemBinding bind(View rootView) {
        // id always holds the ID being looked up, so the exception names the first missing child:
        // if content is found but the image is not, the message names setting_banner_item_image.
        int id = R.id.setting_banner_item_content;
        TextView contentView = (TextView) ViewFinder.findChildViewById(R.id.setting_banner_item_content, rootView);
        if (contentView != null) {
            id = R.id.setting_banner_item_image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.setting_banner_item_image, rootView);
            if (imageView != null) {
                id = R.id.setting_banner_item_title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.setting_banner_item_title, rootView);
                if (titleView != null) {
                    // The root view must be an HwColumnLinearLayout, otherwise the cast throws.
                    return new SettingBannerItemBinding((HwColumnLinearLayout)rootView, contentView, imageView, titleView);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

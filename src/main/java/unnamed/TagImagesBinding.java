/*
 * View binding for the item_tag_images layout, whose root view is itself an HwImageView, so image1
 * and image2 both refer to that one root. The inflate methods create the view, and bind wraps an
 * existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import androidx.viewbinding.ViewBinding;

public final class TagImagesBinding implements ViewBinding {
    public final HwImageView image1;
    public final HwImageView image2;

    public TagImagesBinding(HwImageView hwImageView, HwImageView hwImageView2) {
        this.image1 = hwImageView;
        this.image2 = hwImageView2;
    }

    public static TagImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.image1;
    }

    public static TagImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the caller's flag decides. When that flag
        // is true the view is added to parent directly, which requires parent to be non-null.
        View inflate = inflater.inflate(R.layout.item_tag_images, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static TagImagesBinding bind(View rootView) {
        // A null root throws NullPointerException with the message "rootView", and a root of any
        // other type fails the cast.
        if (rootView != null) {
            HwImageView hwImageView = (HwImageView) rootView;
            return new TagImagesBinding(hwImageView, hwImageView);
        }
        throw new NullPointerException("rootView");
    }
}

/*
 * View binding for the third-app content item. inflate builds the layout and hands it to bind,
 * which checks the required child views. bind then wraps the root, icon and name in one object,
 * whose root getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ThirdAppContentBinding implements ViewBinding {
    public final HwImageView appIcon;
    public final HwTextView appName;
    public final ExposureConstraintLayout root;

    public ThirdAppContentBinding(ExposureConstraintLayout exposureConstraintLayout, HwImageView hwImageView, HwTextView hwTextView) {
        root = exposureConstraintLayout;
        appIcon = hwImageView;
        appName = hwTextView;
    }

    public static ThirdAppContentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, no parent layout parameters are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ThirdAppContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches by itself, but passing the parent still lets its layout
        // parameters apply. The view is added by hand only when z is true, which then needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_third_app_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ThirdAppContentBinding bind(View view) {
        // i holds the id of the first required view found missing, so the exception names it.
        // fl_app_root is only checked for presence, and the root must be an
        // ExposureConstraintLayout or the cast fails.
        int i = R.id.fl_app_root;
        if (((FrameLayout) ViewFinder.findChildViewById(R.id.fl_app_root, view)) != null) {
            i = R.id.iv_app_icon;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_app_icon, view);
            if (hwImageView != null) {
                ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) view;
                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_app_name, view);
                if (hwTextView != null) {
                    return new ThirdAppContentBinding(exposureConstraintLayout, hwImageView, hwTextView);
                }
                i = R.id.tv_app_name;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

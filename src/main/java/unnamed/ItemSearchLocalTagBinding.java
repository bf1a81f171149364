/*
 * View binding for a local-search tag item. It inflates the layout, then looks up the divider,
 * image and tag-name views and throws as soon as one is missing. The root ExposureLinearLayout
 * fills both rootView and localDataSearchTagLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.TagTextView;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchLocalTagBinding implements ViewBinding {

    public final ExposureLinearLayout rootView;

    public final View localDataSearchTagDivider;

    public final ExposureLinearLayout localDataSearchTagLayout;

    public final TagTextView localDataSearchTagName;

    public static ItemSearchLocalTagBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the view is neither attached nor given layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ItemSearchLocalTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and adds the view by hand when z is set; z set to true
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_search_local_tag_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ItemSearchLocalTagBinding(ExposureLinearLayout exposureLinearLayout, View view, ExposureLinearLayout exposureLinearLayout2, TagTextView tagTextView) {
        this.rootView = exposureLinearLayout;
        this.localDataSearchTagDivider = view;
        this.localDataSearchTagLayout = exposureLinearLayout2;
        this.localDataSearchTagName = tagTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemSearchLocalTagBinding bind(View view) {
        // i tracks the id being checked, so the exception names the first missing view.
        int i = R.id.local_data_search_tag_divider;
        View view2 = ViewFinder.findChildViewById(R.id.local_data_search_tag_divider, view);
        if (view2 != null) {
            i = R.id.local_data_search_tag_image;
            // The image view must exist but is not kept in the binding.
            if (((HwImageView) ViewFinder.findChildViewById(R.id.local_data_search_tag_image, view)) != null) {
                // The root must be an ExposureLinearLayout, or this cast throws.
                ExposureLinearLayout exposureLinearLayout = (ExposureLinearLayout) view;
                TagTextView tagTextView = (TagTextView) ViewFinder.findChildViewById(R.id.local_data_search_tag_name, view);
                if (tagTextView != null) {
                    return new ItemSearchLocalTagBinding(exposureLinearLayout, view2, exposureLinearLayout, tagTextView);
                }
                i = R.id.local_data_search_tag_name;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

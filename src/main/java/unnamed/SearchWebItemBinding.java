/*
 * View binding for the item_search_web_search layout. inflate builds the view tree without
 * attaching it and adds it to the parent only when asked. bind checks that the iv_web image and
 * the search_text view exist under the root before wrapping them. The root also serves as
 * contentView, and the image view is checked but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SearchWebItemBinding implements ViewBinding {

    public SearchWebItemBinding(ExposureRelativeLayout rootView, ExposureRelativeLayout contentView, HwTextView searchText) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.searchText = searchText;
    }

    public static SearchWebItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's own layout_ attributes get no parent to build layout
        // params from.
        return SearchWebItemBinding.inflate(inflater, (ViewGroup) null, false);
    }

    public static SearchWebItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Inflating unattached and then calling addView keeps the returned view as the item root,
        // where attachToRoot true would return the parent instead.
        View root = inflater.inflate(R.layout.item_search_web_search, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return SearchWebItemBinding.bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SearchWebItemBinding bind(View rootView) {
        // missingId always names the view being checked, so the exception reports the first one
        // absent; e.g. if iv_web exists but search_text does not, the message names search_text.
        int missingId = R.id.iv_web;
        // The root itself must be an ExposureRelativeLayout, or this cast throws before any
        // lookup.
        ExposureRelativeLayout contentView = (ExposureRelativeLayout) rootView;
        HwImageView ivWeb = (HwImageView) ViewFinder.findChildViewById(R.id.iv_web, rootView);

        if (ivWeb != null) {
            missingId = R.id.search_text;
            HwTextView searchText = (HwTextView) ViewFinder.findChildViewById(R.id.search_text, rootView);

            if (searchText != null) {
                return new SearchWebItemBinding(contentView, contentView, searchText);
            }
        }
        // getResourceName returns the full package:type/entry name of the missing ID for the
        // message.
        String resolvedName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resolvedName));
    }

    public final ExposureRelativeLayout rootView;

    public final ExposureRelativeLayout contentView;

    public final HwTextView searchText;
}

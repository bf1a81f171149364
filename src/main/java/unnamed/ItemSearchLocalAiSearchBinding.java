/*
 * View binding for the item_search_local_ai_search layout. inflate builds the view tree, then bind
 * looks up each required child by ID and returns a binding only when every lookup succeeds. The
 * root view itself is cast to ExposureRelativeLayout and serves as both root and rootLayout. The
 * hw_btn and iv_ai children must be present but are not kept in the binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchLocalAiSearchBinding implements ViewBinding {

    public final RelativeLayout aiBtn;
    public final ExposureRelativeLayout itemContainer;

    public final ExposureRelativeLayout root;

    public final ExposureRelativeLayout rootLayout;

    public final HwTextView searchText;

    public ItemSearchLocalAiSearchBinding(ExposureRelativeLayout exposureRelativeLayout, RelativeLayout relativeLayout, ExposureRelativeLayout exposureRelativeLayout2, ExposureRelativeLayout exposureRelativeLayout3, HwTextView hwTextView) {
        this.root = exposureRelativeLayout;
        this.aiBtn = relativeLayout;
        this.rootLayout = exposureRelativeLayout2;
        this.itemContainer = exposureRelativeLayout3;
        this.searchText = hwTextView;
    }

    public static ItemSearchLocalAiSearchBinding bind(View view) {
        // id always holds the ID of the child being looked up, so when a lookup fails the
        // exception at the end names that missing resource.
        int id = R.id.ai_btn;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.ai_btn, view);
        if (relativeLayout != null) {
            id = R.id.hw_btn;
            if (((HwButton) ViewFinder.findChildViewById(R.id.hw_btn, view)) != null) {
                // The root is cast, not searched, so a layout whose root is not an
                // ExposureRelativeLayout fails here with ClassCastException.
                ExposureRelativeLayout exposureRelativeLayout = (ExposureRelativeLayout) view;
                id = R.id.item_container;
                ExposureRelativeLayout exposureRelativeLayout2 = (ExposureRelativeLayout) ViewFinder.findChildViewById(R.id.item_container, view);
                if (exposureRelativeLayout2 != null) {
                    id = R.id.iv_ai;
                    if (((HwImageView) ViewFinder.findChildViewById(R.id.iv_ai, view)) != null) {
                        id = R.id.search_text;
                        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.search_text, view);
                        if (hwTextView != null) {
                            // The root view is passed twice, once as root and once as rootLayout.
                            return new ItemSearchLocalAiSearchBinding(exposureRelativeLayout, relativeLayout, exposureRelativeLayout, exposureRelativeLayout2, hwTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSearchLocalAiSearchBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout attributes from XML are not turned into layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static ItemSearchLocalAiSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so inflate returns the inflated view itself, not the
        // parent. Attaching is done separately below.
        View viewInflate = layoutInflater.inflate(R.layout.item_search_local_ai_search, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}

/*
 * View binding for a floor layout with a title, a content area, an item column and a more button.
 * inflate inflates item_floor_mor_view and passes the root to bind, which looks up each required
 * child by id and builds the binding; the constructor only stores the views. A missing child makes
 * bind throw instead of returning a partial binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class FloorMoreBinding implements ViewBinding {

    public final ExposureLinearLayout rootView;

    public final LinearLayout floorContentView;

    public final HwTextView floorTitle;

    public final InvalidClickLinearLayout itemColumn;

    public final HwImageView moreButton;

    public final RelativeLayout moreExpendArea;

    public static FloorMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloorMoreBinding inflate(LayoutInflater inflater,
                                           ViewGroup root,
                                           boolean attachToRoot) {
        // Inflated with attachToRoot false so the parent's layout params still apply, then added
        // by hand; attachToRoot true requires a non-null root.
        final View root1 = inflater.inflate(R.layout.item_floor_mor_view, root, false);
        if (attachToRoot) {

            root.addView(root1);
        }
        return bind(root1);    
    }

    public FloorMoreBinding(ExposureLinearLayout rootView,
                            LinearLayout floorContentView,
                            HwTextView floorTitle,
                            InvalidClickLinearLayout itemColumn,
                            HwImageView moreButton,
                            RelativeLayout moreExpendArea) {
        this.rootView = rootView;
        this.floorContentView = floorContentView;
        this.floorTitle = floorTitle;
        this.itemColumn = itemColumn;
        this.moreButton = moreButton;
        this.moreExpendArea = moreExpendArea;
    }

    @Override
    public View getRoot() {
        return rootView;    
    }

    public static FloorMoreBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup returns null the nested checks
        // fall through with that id and the error names the first missing view; e.g. a missing
        // more_btn yields the resource name of R.id.more_btn.
        int id = R.id.floor_content_view;
        final LinearLayout floorContentView = (LinearLayout) ViewFinder.findChildViewById(R.id.floor_content_view, rootView );
        if (floorContentView == null) {
        } else {
            id = R.id.floor_title;
            final HwTextView floorTitle = (HwTextView) ViewFinder.findChildViewById(R.id.floor_title, rootView );
            if (floorTitle == null) {
            } else {
                id = R.id.item_column;
                final InvalidClickLinearLayout itemColumn =
                    (InvalidClickLinearLayout) ViewFinder.findChildViewById(R.id.item_column, rootView );
                if (itemColumn == null) {
                } else {
                    id = R.id.more_btn;
                    final HwImageView moreButton = (HwImageView) ViewFinder.findChildViewById(R.id.more_btn, rootView );
                    if (moreButton == null) {
                    } else {
                        id = R.id.more_expend_area;
                        final RelativeLayout moreExpendArea =
                            (RelativeLayout) ViewFinder.findChildViewById(R.id.more_expend_area, rootView );
                        if (moreExpendArea == null) {
                        } else {
                            // The root itself is cast to ExposureLinearLayout, so the layout's
                            // root must be that type or a ClassCastException follows.
                            return new FloorMoreBinding((ExposureLinearLayout) rootView, floorContentView,
                                floorTitle, itemColumn, moreButton, moreExpendArea);    
                        }
                    }
                }    
            }
        }
        // getResourceName gives the full package:type/entry name, which is appended to the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

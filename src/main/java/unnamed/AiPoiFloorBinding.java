/*
 * Gives typed access to views of the item_ai_poi_floor layout. inflate builds the view tree with
 * the given inflater and hands it to bind, which looks up each required child by id and throws if
 * any is absent. Only the grid, the title icon and the root are kept as fields. The other children
 * that bind looks up are only checked for presence and then dropped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class AiPoiFloorBinding implements ViewBinding {

    public final GridLayout glContent;

    public final HwImageView icAiTitle;

    /**
     * This is the inflated view itself, cast in bind, so the layout's root must be a
     * ConstraintLayout or a ClassCastException follows.
     */
    public final ConstraintLayout rootView;

    public AiPoiFloorBinding(ConstraintLayout constraintLayout, GridLayout gridLayout, HwImageView hwImageView) {
        this.rootView = constraintLayout;
        this.glContent = gridLayout;
        this.icAiTitle = hwImageView;
    }

    public static AiPoiFloorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach always false so that bind sees the bare tree; when z is true the view
     * is then added to viewGroup by hand, so z set to true requires a non-null viewGroup.
     */
    public static AiPoiFloorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.item_ai_poi_floor, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static AiPoiFloorBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the exception below can name the
        // first child that is missing.
        int i = R.id.gl_content;
        GridLayout gridLayout = (GridLayout) ViewFinder.findChildViewById(R.id.gl_content, view);
        if (gridLayout != null) {
            i = R.id.ic_ai_title;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.ic_ai_title, view);
            if (hwImageView != null) {
                i = R.id.ll_exposure;
                if ((ExposureLinearLayout) ViewFinder.findChildViewById(R.id.ll_exposure, view) != null) {
                    i = R.id.ll_title;
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_title, view) != null) {
                        i = R.id.tv_ai_title;
                        if ((HwTextView) ViewFinder.findChildViewById(R.id.tv_ai_title, view) != null) {
                            return new AiPoiFloorBinding((ConstraintLayout) view, gridLayout, hwImageView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

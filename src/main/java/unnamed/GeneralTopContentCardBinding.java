/*
 * View binding for the general top content card, whose root view is also its content layout. bind
 * casts the root to ExposureConstraintLayout and stores the same view in both fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GeneralTopContentCardBinding implements ViewBinding {
    /**
     * The layout
     */
    public final ExposureConstraintLayout root;
    public final ExposureConstraintLayout contentLayout;

    public GeneralTopContentCardBinding(ExposureConstraintLayout exposureConstraintLayout, ExposureConstraintLayout exposureConstraintLayout2) {
        this.root = exposureConstraintLayout;
        this.contentLayout = exposureConstraintLayout2;
    }

    public static GeneralTopContentCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GeneralTopContentCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated without attaching, then added to the parent only when z is
        // true. A null parent with z true therefore throws NullPointerException in addView.
        View inflate = layoutInflater.inflate(R.layout.general_top_content_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static GeneralTopContentCardBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not an
        // ExposureConstraintLayout throws ClassCastException.
        if (view != null) {
            ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) view;
            return new GeneralTopContentCardBinding(exposureConstraintLayout, exposureConstraintLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

/*
 * View binding for the item_top_card_content layout, whose root is also its only bound view.
 * inflate inflates without attaching and adds the view to the parent when asked. bind casts the
 * root to ExposureConstraintLayout and stores it in both fields.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTopCardContentBinding implements ViewBinding {

    public final ExposureConstraintLayout contentLayout;

    public final ExposureConstraintLayout rootView;

    public ItemTopCardContentBinding(ExposureConstraintLayout exposureConstraintLayout, ExposureConstraintLayout exposureConstraintLayout2) {
        this.rootView = exposureConstraintLayout;
        this.contentLayout = exposureConstraintLayout2;
    }

    public static ItemTopCardContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTopCardContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z true the parent must be non-null, or addView throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.item_top_card_content, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemTopCardContentBinding bind(View view) {
        // A null view throws a NullPointerException with the message "rootView". A root of another
        // type throws ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ExposureConstraintLayout exposureConstraintLayout = (ExposureConstraintLayout) view;
        return new ItemTopCardContentBinding(exposureConstraintLayout, exposureConstraintLayout);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

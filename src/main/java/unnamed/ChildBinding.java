/*
 * Wraps an inflated recommended-service row: bind casts its root to LinearLayout and looks up the
 * line_view divider without a null check.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding of one recommended-service row (top_card_recommended_service_item): the row and its divider.
 */
public final class ChildBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View lineView;

    private ChildBinding(LinearLayout rootView, View lineView) {
        this.rootView = rootView;
        this.lineView = lineView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A root view that is not a LinearLayout throws ClassCastException here.
     */
    public static ChildBinding bind(View view) {
        return new ChildBinding((LinearLayout) view, view.findViewById(R.id.line_view));
    }
}

/*
 * Binds an inflated item_ai_divider view to typed fields: its LinearLayout root and the bottom
 * divider. inflate hands the new view to bind, and bind fails with the missing view's resource
 * name when the divider is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hihonor.search.R;

/**
 * View binding of item_ai_divider (an AI answer divider item), used by its one reader, ShotUtil: the screenshot
 * of the AI answer list hides its bottom divider.
 */
public final class ItemAiDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View viewDividerBottom;

    private ItemAiDividerBinding(@NonNull LinearLayout rootView, @NonNull View viewDividerBottom) {
        this.rootView = rootView;
        this.viewDividerBottom = viewDividerBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind casts to
        // LinearLayout, and parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_ai_divider, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiDividerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id still holding the id it tried, so the exception
        // names exactly that view.
        missingId: {
            id = R.id.view_divider_bottom;
            View viewDividerBottom = ViewFinder.findChildViewById(id, rootView);
            if (viewDividerBottom == null) {
                break missingId;
            }
            return new ItemAiDividerBinding((LinearLayout) rootView, viewDividerBottom);
        }
        // Reached only through the break, when the divider is not found under rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

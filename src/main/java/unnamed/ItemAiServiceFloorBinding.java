/*
 * Wraps an inflated item_ai_service_floor row: a LinearLayout root with an icon ImageView and a
 * GridLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds both
 * children by ID and builds the binding only if both exist; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding for the item_ai_service_floor layout (the views its adapter reads), written like the tree's other
 * bindings.
 */
public final class ItemAiServiceFloorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final GridLayout glContent;

    public ItemAiServiceFloorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull GridLayout glContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.glContent = glContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiServiceFloorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiServiceFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout's root comes back. A non-null parent is required
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_ai_service_floor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiServiceFloorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. A break therefore reports iv_icon if the icon is missing,
        // and gl_content if only the grid is.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.gl_content;
            GridLayout glContent = (GridLayout) ViewFinder.findChildViewById(id, rootView);
            if (glContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemAiServiceFloorBinding((LinearLayout) rootView, ivIcon, glContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_ai_declaration layout. inflate builds the view tree and passes its root to bind.
 * bind looks up the declaration text and the bottom divider by id and holds them, with the root,
 * in final fields. If a view is missing, bind throws with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding for the item_ai_declaration layout (the views its adapter reads), written like the tree's other
 * bindings.
 */
public final class AiGPTDeclarationBinding implements ViewBinding {

    @NonNull
    public final ExposureRelativeLayout rootView;

    @NonNull
    public final HwTextView txtAiDeclaration;

    @NonNull
    public final View viewDividerBottom;

    public AiGPTDeclarationBinding(@NonNull ExposureRelativeLayout rootView, @NonNull HwTextView txtAiDeclaration, @NonNull View viewDividerBottom) {
        this.rootView = rootView;
        this.txtAiDeclaration = txtAiDeclaration;
        this.viewDividerBottom = viewDividerBottom;
    }

    @Override
    @NonNull
    public ExposureRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiGPTDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiGPTDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached during inflation; it is added by hand afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_declaration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiGPTDeclarationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was not found. For example, if only the divider is absent, the message names
        // view_divider_bottom.
        missingId: {
            id = R.id.txt_ai_declaration;
            HwTextView txtAiDeclaration = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (txtAiDeclaration == null) {
                break missingId;
            }

            id = R.id.view_divider_bottom;
            View viewDividerBottom = ViewFinder.findChildViewById(id, rootView);
            if (viewDividerBottom == null) {
                break missingId;
            }

            // The layout's root must be an ExposureRelativeLayout, or this cast throws
            // ClassCastException.
            return new AiGPTDeclarationBinding((ExposureRelativeLayout) rootView, txtAiDeclaration, viewDividerBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

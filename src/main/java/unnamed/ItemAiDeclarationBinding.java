/*
 * Binds the views of the AI declaration item layout. bind looks up the text view and the bottom
 * divider under a root that must be an ExposureRelativeLayout, and throws if either is missing.
 * The inflate overloads inflate the layout and then call bind on the inflated root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemAiDeclarationBinding implements ViewBinding {

    public final ExposureRelativeLayout root;

    public final HwTextView txtAiDeclaration;

    public final View viewDividerBottom;

    public ItemAiDeclarationBinding(ExposureRelativeLayout root, HwTextView txtAiDeclaration, View viewDividerBottom) {
        this.root = root;
        this.txtAiDeclaration = txtAiDeclaration;
        this.viewDividerBottom = viewDividerBottom;
    }

    @NonNull
    public static ItemAiDeclarationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break out of this labelled block leaves the id of
        // the view that was not found for the exception message.
        missingId:
        {
            id = R.id.txt_ai_declaration;
            HwTextView txtAiDeclaration = (HwTextView)ViewFinder.findChildViewById(R.id.txt_ai_declaration, rootView);
            if (txtAiDeclaration == null) break missingId;

            id = R.id.view_divider_bottom;
            View viewDividerBottom = ViewFinder.findChildViewById(R.id.view_divider_bottom, rootView);
            if (viewDividerBottom == null) break missingId;

            // This cast fails with ClassCastException if the root of the layout is not an
            // ExposureRelativeLayout.
            return new ItemAiDeclarationBinding((ExposureRelativeLayout)rootView, txtAiDeclaration, viewDividerBottom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout is always inflated unattached, and a separate addView attaches it afterwards,
        // so bind always receives the inflated root itself. If attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_ai_declaration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * A view binding for the item_llm_dialog layout, with a radio button, a divider, a title and a
 * description under a RelativeLayout root. inflate creates the view, attaches it to the parent
 * only when asked, and hands it to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LlmDialogItemBinding implements ViewBinding {

    @NonNull
    public final HwRadioButton checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final HwTextView description;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HwTextView title;

    public LlmDialogItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull HwRadioButton hwRadioButton, @NonNull View view, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2) {
        this.rootView = relativeLayout;
        this.checkBox = hwRadioButton;
        this.divider = view;
        this.description = hwTextView;
        this.title = hwTextView2;
    }

    @NonNull
    public static LlmDialogItemBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the exception message names the
        // view that is missing. The checkbox id comes from a different R class than the other ids.
        int id = com.networkbench.R.id.checkbox;
        HwRadioButton hwRadioButton = (HwRadioButton) ViewFinder.findChildViewById(com.networkbench.R.id.checkbox, view);
        if (hwRadioButton != null) {
            id = R.id.divider;
            View dividerView = ViewFinder.findChildViewById(R.id.divider, view);
            if (dividerView != null) {
                id = R.id.ll_content;
                // ll_content must be present for binding to succeed, but it is not stored in the
                // binding.
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_content, view);
                if (linearLayout != null) {
                    id = R.id.tvDesc;
                    HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvDesc, view);
                    if (hwTextView != null) {
                        id = R.id.tvTitle;
                        HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                        if (hwTextView2 != null) {
                            // The root is cast to RelativeLayout, so a layout whose root is some
                            // other type fails with ClassCastException.
                            return new LlmDialogItemBinding((RelativeLayout) view, hwRadioButton, dividerView, hwTextView, hwTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LlmDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the view is inflated detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LlmDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is always inflated with attachToRoot false and attached by hand below. When z
        // is true, viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.item_llm_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

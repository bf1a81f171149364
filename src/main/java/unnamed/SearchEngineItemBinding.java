/*
 * View binding for a settings list item holding a radio button and a label inside a column linear
 * layout. inflate inflates the layout detached and attaches it afterwards when asked; bind then
 * looks up both children by id and throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SearchEngineItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to HwColumnLinearLayout; getRoot returns it.
     */
    public final HwColumnLinearLayout rootView;
    @NonNull
    public final HwRadioButton buttonSearchEngine;
    @NonNull
    public final HwTextView textSearchEngine;

    public SearchEngineItemBinding(@NonNull HwColumnLinearLayout hwColumnLinearLayout, @NonNull HwRadioButton hwRadioButton, @NonNull HwTextView hwTextView) {
        this.rootView = hwColumnLinearLayout;
        this.buttonSearchEngine = hwRadioButton;
        this.textSearchEngine = hwTextView;
    }

    @NonNull
    public static SearchEngineItemBinding bind(@NonNull View view) {
        // i holds the id being looked up, so the error names the first child that was not found.
        int i = R.id.button_search_engine;
        HwRadioButton hwRadioButton = (HwRadioButton) ViewFinder.findChildViewById(R.id.button_search_engine, view);
        if (hwRadioButton != null) {
            i = R.id.text_search_engine;
            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.text_search_engine, view);
            if (hwTextView != null) {
                return new SearchEngineItemBinding((HwColumnLinearLayout) view, hwRadioButton, hwTextView);
            }
        }
        // Example: a found radio button with no label reaches here with i set to the label's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SearchEngineItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout parameters from XML are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchEngineItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding manually means viewGroup must be non-null
        // whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.setting_item_search_engine_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * View binding for a layout whose root is also its only bound view, an HwTextView. inflate always
 * inflates without attaching and adds the root to the parent itself when asked. bind then casts
 * the root and uses it for both rootView and textView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for the scope card description layout. */
public final class ScopeCardDescriptionBinding implements ViewBinding {
    public final HwTextView rootView;
    
    public final HwTextView textView;
    
    public static ScopeCardDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ScopeCardDescriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand returns the inflated root rather than
        // the parent; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.setting_item_scope_card_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ScopeCardDescriptionBinding(HwTextView rootView, HwTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static ScopeCardDescriptionBinding bind(View rootView) {
        // A root that is not an HwTextView fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        HwTextView hwTextView = (HwTextView) rootView;

        // Both fields point to the same view object.
        return new ScopeCardDescriptionBinding(hwTextView, hwTextView);
    }
}

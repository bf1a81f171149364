/*
 * View binding for a settings row holding one switch and one text view under a LinearLayout root.
 * inflate builds the row from its layout and hands it to bind, which finds both children by id and
 * throws a NullPointerException naming the first id it can't find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SettingOneSwitchBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final HwSwitch switchWidget;

    public final HwTextView textSearchScope;

    public SettingOneSwitchBinding(LinearLayout linearLayout, HwSwitch hwSwitch, HwTextView hwTextView) {
        this.rootView = linearLayout;
        this.switchWidget = hwSwitch;
        this.textSearchScope = hwTextView;
    }

    public static SettingOneSwitchBinding bind(View view) {
        // i2 tracks the id being looked up so the error names the missing view; e.g. switch found
        // but text view absent names text_search_scope.
        int i2 = android.R.id.switch_widget;
        HwSwitch hwSwitch = (HwSwitch) ViewFinder.findChildViewById(android.R.id.switch_widget, view);
        if (hwSwitch != null) {
            i2 = R.id.text_search_scope;
            HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.text_search_scope, view);
            if (hwTextView != null) {
                // The root is cast to LinearLayout without a check, so another root type throws
                // ClassCastException.
                return new SettingOneSwitchBinding((LinearLayout) view, hwSwitch, hwTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    public static SettingOneSwitchBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the layout params of the XML root aren't applied to the returned row.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SettingOneSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToParent false and adds the view itself when z is true, so the
        // binding's root is always the row, not the parent; z true with a null parent throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.setting_item_setting_one_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

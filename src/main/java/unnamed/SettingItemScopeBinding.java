/*
 * View binding for the setting item layout: it inflates the layout, looks up the icon, title and
 * switch by id, and holds them with the LinearLayout root. A missing view stops the binding with a
 * NullPointerException naming that view's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class SettingItemScopeBinding implements ViewBinding {
    public final LinearLayout root;
    public final HwImageView icon;
    public final HwTextView title;
    public final HwSwitch switchWidget;

    public static SettingItemScopeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingItemScopeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflation never attaches to the parent directly; when attachToParent is true the root is
        // added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.setting_item_scope_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public SettingItemScopeBinding(LinearLayout root, HwImageView icon, HwTextView title, HwSwitch switchWidget) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.switchWidget = switchWidget;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SettingItemScopeBinding bind(View rootView) {

        // id always holds the view being looked up, so the error message names the first one
        // missing. For example, with the icon found but no title, id is the title's id when the
        // lookup falls through.
        int id = R.id.hwlistpattern_icon;
        HwImageView icon = (HwImageView) ViewFinder.findChildViewById(R.id.hwlistpattern_icon, rootView);
        if (icon != null) {
            id = R.id.hwlistpattern_title;
            HwTextView title = (HwTextView) ViewFinder.findChildViewById(R.id.hwlistpattern_title, rootView);
            if (title != null) {
                // The root view is cast to LinearLayout, so the layout's top element must be one.
                LinearLayout linearLayout = (LinearLayout) rootView;
                HwSwitch switchWidget = (HwSwitch) ViewFinder.findChildViewById(android.R.id.switch_widget, rootView);
                if (switchWidget != null) {
                    return new SettingItemScopeBinding(linearLayout, icon, title, switchWidget);

                }
                // Reached only when the switch is missing, so the error names the switch id.
                id = android.R.id.switch_widget;
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

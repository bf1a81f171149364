/*
 * View binding for a switch list item. It inflates the item layout, then looks up the card,
 * description, title and switch child views. If any of them is absent, it fails with that view's
 * resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hnlistcardlayout.widget.HnListCardLayout;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ExtendSwitchItemBinding implements ViewBinding {
    public final HwColumnLinearLayout root;
    public final HwTextView description;
    public final HwTextView title;
    public final HwSwitch switchWidget;

    /**
     * Inflates with no parent and no attachment.
     */
    public static ExtendSwitchItemBinding inflate(LayoutInflater layoutInflater) {
        return ExtendSwitchItemBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view by hand, so parent must be
     * non-null when attachToParent is true.
     */
    public static ExtendSwitchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View inflate = inflater.inflate(R.layout.prpr_adapter_yoyo_extend_item_switch, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return ExtendSwitchItemBinding.bind(inflate);
    }

    public ExtendSwitchItemBinding(HwColumnLinearLayout root, HwTextView description, HwTextView title, HwSwitch switchWidget) {
        this.root = root;
        this.description = description;
        this.title = title;
        this.switchWidget = switchWidget;
    }

    public static ExtendSwitchItemBinding bind(View view) {
        // id holds the view currently being checked. The first failing lookup leaves its id here
        // for the error message.
        int id = R.id.cross_devices_cl;
        // The card layout is only checked for presence, not stored. The root is the passed view
        // itself, cast to HwColumnLinearLayout.
        if ((HnListCardLayout) ViewFinder.findChildViewById(R.id.cross_devices_cl, view) != null) {
            HwColumnLinearLayout root = (HwColumnLinearLayout) view;
            id = R.id.switch_desc;
            HwTextView description = (HwTextView) ViewFinder.findChildViewById(R.id.switch_desc, view);
            if (description != null) {
                id = R.id.switch_title;
                HwTextView title = (HwTextView) ViewFinder.findChildViewById(R.id.switch_title, view);
                if (title != null) {
                    id = R.id.switch_widget;
                    HwSwitch switchWidget = (HwSwitch) ViewFinder.findChildViewById(R.id.switch_widget, view);
                    if (switchWidget != null) {
                        return new ExtendSwitchItemBinding(root, description, title, switchWidget);
                    }
                }
            }
        }
        // Reached when any required child is missing. getResourceName turns the id into its name,
        // for example the switch_title id when the title view is absent.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw nullPointerException;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

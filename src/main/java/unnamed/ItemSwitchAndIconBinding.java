/*
 * Binds the setting row layout with an arrow, an icon, a switch and a title. inflate builds the
 * row and passes it to bind, which looks up each child by id. bind stops at the first child that
 * is missing and throws, naming that child's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemSwitchAndIconBinding implements ViewBinding {

    public final HwColumnLinearLayout rootView;

    public final HwImageView arrowIcon;

    public final HwImageView icon;

    public final HwSwitch switchWidget;

    public final HwTextView titleText;

    public ItemSwitchAndIconBinding(HwColumnLinearLayout rootView, HwImageView arrowIcon, HwImageView icon, HwSwitch switchWidget, HwTextView titleText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.switchWidget = switchWidget;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemSwitchAndIconBinding inflate(LayoutInflater inflater) {
        // Builds a detached row, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ItemSwitchAndIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached and added by hand when asked. parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_setting_switch_and_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSwitchAndIconBinding bind(View rootView) {
        int id;
        // The labelled block lets any missing child jump straight to the error code below. id
        // keeps whichever lookup failed.
        missingId: {
            id = R.id.iv_arrow;
            HwImageView arrowIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            HwImageView icon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            // The switch uses the platform's android.R.id.switch_widget, not an id from the app's
            // own resources.
            id = android.R.id.switch_widget;
            HwSwitch switchWidget = (HwSwitch) ViewFinder.findChildViewById(id, rootView);
            if (switchWidget == null) {
                break missingId;
            }

            id = R.id.text_title;
            HwTextView titleText = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to HwColumnLinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ItemSwitchAndIconBinding((HwColumnLinearLayout) rootView, arrowIcon, icon,
                    switchWidget, titleText);
        }
        // id still holds the id that was not found, so the message names the missing view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

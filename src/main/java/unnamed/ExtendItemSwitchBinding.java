/*
 * View binding for a list item with a title, a subtitle and a switch. inflate loads the layout and
 * hands the root to bind. bind looks up each required child by id in a fixed order. The id
 * variable always names the child being sought, so the first missing one is reported by resource
 * name in a NullPointerException. The root view must itself be a LinearLayout, since bind casts
 * it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ExtendItemSwitchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HwTextView subtitle;
    public final HwSwitch switchWidget;
    public final HwTextView title;

    public ExtendItemSwitchBinding(LinearLayout rootView, HwTextView hwTextView, HwTextView hwTextView2, HwSwitch hwSwitch) {
        this.rootView = rootView;
        this.title = hwTextView;
        this.subtitle = hwTextView2;
        this.switchWidget = hwSwitch;
    }

    public static ExtendItemSwitchBinding bind(View view) {
        int id;
        // This column layout is only checked for presence; the binding does not keep it.
        if (((HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.LinearLayout, view)) != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.pattern_text1;
            HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.pattern_text1, view);
            if (hwTextView2 != null) {
                id = R.id.pattern_text2;
                HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(R.id.pattern_text2, view);
                if (hwTextView3 != null) {
                    id = android.R.id.switch_widget;
                    HwSwitch hwSwitch = (HwSwitch) ViewFinder.findChildViewById(android.R.id.switch_widget, view);
                    if (hwSwitch != null) {
                        return new ExtendItemSwitchBinding(linearLayout, hwTextView2, hwTextView3, hwSwitch);
                    }
                }
            }
        } else {
            id = R.id.LinearLayout;
        }
        // Reached by falling out of any failed check above, with id set to the lookup that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ExtendItemSwitchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated against the parent without attaching, then added by hand when z is
     * true; z true with a null parent fails on addView.
     */
    public static ExtendItemSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.prpr_adapter_extend_item_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

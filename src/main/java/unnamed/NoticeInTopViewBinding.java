/*
 * View binding for the widget_notice_in_top_view layout. inflate builds the view tree, and bind
 * checks that each required child exists before it wraps the root LinearLayout and four of its
 * children. A missing child stops binding with a NullPointerException that names its resource ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class NoticeInTopViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HwImageView rightArrow;
    public final HwTextView settingText;
    public final HwTextView titleText;
    public final HwImageView tipIcon;

    public NoticeInTopViewBinding(LinearLayout linearLayout, HwImageView hwImageView, HwTextView hwTextView, HwTextView hwTextView2, HwImageView hwImageView2) {
        this.rootView = linearLayout;
        this.rightArrow = hwImageView;
        this.settingText = hwTextView;
        this.titleText = hwTextView2;
        this.tipIcon = hwImageView2;
    }

    public static NoticeInTopViewBinding bind(View view) {
        // i always holds the ID being looked up, so the exception below names the first child that
        // was missing.
        int i = R.id.notice_layout;
        // notice_layout must be present but is not kept in the binding.
        if (((HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.notice_layout, view)) != null) {
            i = R.id.right_arrow;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.right_arrow, view);
            if (hwImageView != null) {
                i = R.id.textSetting;
                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.textSetting, view);
                if (hwTextView != null) {
                    i = R.id.textView;
                    HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.textView, view);
                    if (hwTextView2 != null) {
                        i = R.id.tip_iv;
                        HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(R.id.tip_iv, view);
                        if (hwImageView2 != null) {
                            // The root view itself must be a LinearLayout, or this cast fails.
                            return new NoticeInTopViewBinding((LinearLayout) view, hwImageView, hwTextView, hwTextView2, hwImageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static NoticeInTopViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static NoticeInTopViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation itself never attaches. When z is true the view is added to viewGroup
        // afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.widget_notice_in_top_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

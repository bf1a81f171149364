/*
 * View binding for the web_aiso_privacy_notice layout: inflate builds the view tree and bind looks
 * up its children by id, keeping the privacy-statement text, the cancel and OK buttons, and the
 * root. Two more children, the app icon and a text view, must exist but are not kept. getRoot
 * returns the root ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class WebAisoPrivacyNoticeBinding implements ViewBinding {
    public final HwTextView aiSearchEnginePrivacyStatement;
    public final HwButton cancel;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootView;
    public final HwButton okButton;

    public static WebAisoPrivacyNoticeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WebAisoPrivacyNoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, then adds the view to the parent itself when z is true, so a
        // null parent with z true throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.web_aiso_privacy_notice, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public WebAisoPrivacyNoticeBinding(
        ConstraintLayout constraintLayout,
        HwTextView hwTextView,
        HwButton hwButton,
        ConstraintLayout constraintLayout2,
        HwButton hwButton2) {
        this.rootView = constraintLayout;
        this.aiSearchEnginePrivacyStatement = hwTextView;
        this.cancel = hwButton;
        this.contentLayout = constraintLayout2;
        this.okButton = hwButton2;
    }

    public static WebAisoPrivacyNoticeBinding bind(View view) {
        // i always holds the id being checked, so the exception at the end names the first child
        // found missing.
        int i = R.id.ai_search_engine_privacy_statement;
        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, R.id.ai_search_engine_privacy_statement);
        if (hwTextView != null) {
            i = R.id.cancel;
            HwButton hwButton = (HwButton) ViewBindings.findChildViewById(view, R.id.cancel);
            if (hwButton != null) {
                // The root view is cast to ConstraintLayout and later passed as both rootView and
                // contentLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.iv_app_icon;
                if ((HwImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon) != null) {
                    i = R.id.okButton;
                    HwButton hwButton2 = (HwButton) ViewBindings.findChildViewById(view, R.id.okButton);
                    if (hwButton2 != null) {
                        i = R.id.textView;
                        if ((HwTextView) ViewBindings.findChildViewById(view, R.id.textView) != null) {
                            return new WebAisoPrivacyNoticeBinding(constraintLayout, hwTextView, hwButton, constraintLayout, hwButton2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

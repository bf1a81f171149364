/*
 * Binds the top_bar layout to typed fields for its back image, titles, end icon, end title,
 * toolbar and an inner LinearLayout. inflate builds the tree and hands the root to bind. bind
 * checks seven children in order and throws with the resource name of the first missing id. The
 * root RelativeLayout is itself exposed as layoutTopbar, so that field and getRoot() return the
 * same view.
 */
package com.hihonor.android.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.android.widget.HwToolbar;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class TopBarBinding implements ViewBinding {
    public final HwImageView imgTopbarBack;
    /**
     * Same object as rootView: bind casts the root for both, so no child lookup backs this field
     * and it can never be the missing view.
     */
    public final RelativeLayout layoutTopbar;
    public final LinearLayout lowVersionTopBar;
    public final HwTextView pageTitle;
    private final RelativeLayout rootView;
    public final HwToolbar supportToolbar;
    public final HwImageView topBarEndIcon;
    public final TextView topBarEndTitle;
    public final TextView tvTopbarTitle;

    /**
     * Private, so instances come only from bind after every lookup succeeded.
     */
    private TopBarBinding(RelativeLayout rootView2, HwImageView imgTopbarBack2, RelativeLayout layoutTopbar2, LinearLayout lowVersionTopBar2, HwTextView pageTitle2, HwToolbar supportToolbar2, HwImageView topBarEndIcon2, TextView topBarEndTitle2, TextView tvTopbarTitle2) {
        this.rootView = rootView2;
        this.imgTopbarBack = imgTopbarBack2;
        this.layoutTopbar = layoutTopbar2;
        this.lowVersionTopBar = lowVersionTopBar2;
        this.pageTitle = pageTitle2;
        this.supportToolbar = supportToolbar2;
        this.topBarEndIcon = topBarEndIcon2;
        this.topBarEndTitle = topBarEndTitle2;
        this.tvTopbarTitle = tvTopbarTitle2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopBarBinding bind(View rootView2) {
        // If img_topbar_back is missing, id keeps this initial value and the throw names it.
        int id = R.id.img_topbar_back;
        HwImageView imgTopbarBack2 = (HwImageView) ViewFinder.findChildViewById(id, rootView2);
        if (imgTopbarBack2 != null) {
            // The cast happens only after img_topbar_back is found, so a root of another type
            // fails with ClassCastException only once that first child exists.
            RelativeLayout layoutTopbar2 = (RelativeLayout) rootView2;
            int id2 = R.id.low_version_top_bar;
            LinearLayout lowVersionTopBar2 = (LinearLayout) ViewFinder.findChildViewById(id2, rootView2);
            if (lowVersionTopBar2 != null) {
                int id3 = R.id.page_title;
                HwTextView pageTitle2 = (HwTextView) ViewFinder.findChildViewById(id3, rootView2);
                if (pageTitle2 != null) {
                    int id4 = R.id.support_toolbar;
                    HwToolbar supportToolbar2 = (HwToolbar) ViewFinder.findChildViewById(id4, rootView2);
                    if (supportToolbar2 != null) {
                        int id5 = R.id.top_bar_end_icon;
                        HwImageView topBarEndIcon2 = (HwImageView) ViewFinder.findChildViewById(id5, rootView2);
                        if (topBarEndIcon2 != null) {
                            int id6 = R.id.top_bar_end_title;
                            TextView topBarEndTitle2 = (TextView) ViewFinder.findChildViewById(id6, rootView2);
                            if (topBarEndTitle2 != null) {
                                int id7 = R.id.tv_topbar_title;
                                TextView tvTopbarTitle2 = (TextView) ViewFinder.findChildViewById(id7, rootView2);
                                if (tvTopbarTitle2 != null) {
                                    // layoutTopbar2 is passed twice, once as rootView and once as
                                    // layoutTopbar.
                                    return new TopBarBinding(layoutTopbar2, imgTopbarBack2, layoutTopbar2, lowVersionTopBar2, pageTitle2, supportToolbar2, topBarEndIcon2, topBarEndTitle2, tvTopbarTitle2);
                                }
                                // Reached only when tv_topbar_title is missing, because the
                                // success path returned.
                                id = R.id.tv_topbar_title;
                            } else {
                                id = R.id.top_bar_end_title;
                            }
                        } else {
                            id = R.id.top_bar_end_icon;
                        }
                    } else {
                        id = R.id.support_toolbar;
                    }
                } else {
                    id = R.id.page_title;
                }
            } else {
                id = R.id.low_version_top_bar;
            }
        }
        // For example, a layout without support_toolbar sets id in the else at that level, and the
        // message ends with id/support_toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

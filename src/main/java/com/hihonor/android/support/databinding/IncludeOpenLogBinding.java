/*
 * Binds the include_open_log layout, whose RelativeLayout root holds a LinearLayout, an HwSwitch
 * and two TextViews. The inflate overloads create the view tree and pass its root to bind. bind
 * casts the root, resolves four children by id through ViewFinder in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first id that came back null.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeOpenLogBinding implements ViewBinding {
    /**
     * Holds the same RelativeLayout as feedbackLog; getRoot returns it under that narrower type
     * instead of plain View.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout feedbackLog;

    public final LinearLayout logContentLl;

    public final HwSwitch switchLog;

    public final TextView switchLogSubtitle;

    public final TextView switchLogTitle;

    private IncludeOpenLogBinding(RelativeLayout rootView,
            RelativeLayout feedbackLog, LinearLayout logContentLl,
            HwSwitch switchLog, TextView switchLogSubtitle,
            TextView switchLogTitle) {
        this.rootView = rootView;
        this.feedbackLog = feedbackLog;
        this.logContentLl = logContentLl;
        this.switchLog = switchLog;
        this.switchLogSubtitle = switchLogSubtitle;
        this.switchLogTitle = switchLogTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludeOpenLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static IncludeOpenLogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_open_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeOpenLogBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException before any missing child is checked.
            RelativeLayout feedbackLog = (RelativeLayout) rootView;

            id = R.id.log_content_ll;
            LinearLayout logContentLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (logContentLl == null) {
                break missingId;
            }

            id = R.id.switch_log;
            HwSwitch switchLog = (HwSwitch) ViewFinder.findChildViewById(id, rootView);
            if (switchLog == null) {
                break missingId;
            }

            id = R.id.switch_log_subtitle;
            TextView switchLogSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (switchLogSubtitle == null) {
                break missingId;
            }

            // Last lookup. If both switch_log_subtitle and switch_log_title are absent, only
            // switch_log_subtitle is named, since the block is left at the first null.
            id = R.id.switch_log_title;
            TextView switchLogTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (switchLogTitle == null) {
                break missingId;
            }

            return new IncludeOpenLogBinding(feedbackLog, feedbackLog, logContentLl,
                    switchLog, switchLogSubtitle, switchLogTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

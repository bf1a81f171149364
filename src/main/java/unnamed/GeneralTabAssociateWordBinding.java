/*
 * Binds the associate-word tab layout to typed fields. inflate builds the view tree, and bind
 * looks up each required child by id, throwing with the resource name of the first id not found.
 * The root view itself is cast to ExposureLinearLayout, so the layout's root must be of that type.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class GeneralTabAssociateWordBinding implements ViewBinding {
    public final ExposureLinearLayout root;
    public final LinearLayout wordsLayout;
    public final InvalidClickHwRecycleView wordsRecycler;
    public final HwTextView titleText;
    public final View divider;

    /**
     * Passes a null parent, so the layout's root is neither attached nor given layout params from
     * a parent.
     */
    public static GeneralTabAssociateWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeneralTabAssociateWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root. When
        // attachToParent is true the view is added by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.general_tab_associate_word, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static GeneralTabAssociateWordBinding bind(View rootView) {
        // i always holds the id being looked up, so the exception names the first missing child.
        // For example, if ll_words is found but rv_words is not, the message names rv_words.
        int i = R.id.ll_words;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_words, rootView);
        if (linearLayout != null) {
            i = R.id.rv_words;
            InvalidClickHwRecycleView invalidClickHwRecycleView = (InvalidClickHwRecycleView) ViewFinder.findChildViewById(R.id.rv_words, rootView);
            if (invalidClickHwRecycleView != null) {
                i = R.id.tv_assco_title;
                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_assco_title, rootView);
                if (hwTextView != null) {
                    i = R.id.v_line;
                    View view = ViewFinder.findChildViewById(R.id.v_line, rootView);
                    if (view != null)
                        return new GeneralTabAssociateWordBinding((ExposureLinearLayout)rootView, linearLayout, invalidClickHwRecycleView, hwTextView, view);
                }
            }
        }
        // Reached whenever any of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public GeneralTabAssociateWordBinding(ExposureLinearLayout root, LinearLayout wordsLayout, InvalidClickHwRecycleView wordsRecycler, HwTextView titleText, View divider) {
        this.root = root;
        this.wordsLayout = wordsLayout;
        this.wordsRecycler = wordsRecycler;
        this.titleText = titleText;
        this.divider = divider;
    }
}

/*
 * Binds the views of the include_frequency_of_occurrence layout into final fields so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind. bind casts the root to
 * LinearLayout, fetches three children by id through ViewFinder and hands all of them to the
 * private constructor. If any lookup returns null, bind throws instead of building, so every
 * public field of a returned instance is non-null.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeFrequencyOfOccurrenceBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object here and into problemProbability.
     */
    private final LinearLayout rootView;

    public final LinearLayout problemProbability;

    public final HwImageView problemProbabilityArrow;

    public final TextView problemProbabilityCheck;

    public final TextView problemProbabilityName;

    private IncludeFrequencyOfOccurrenceBinding(LinearLayout rootView,
            LinearLayout problemProbability, HwImageView problemProbabilityArrow,
            TextView problemProbabilityCheck, TextView problemProbabilityName) {
        this.rootView = rootView;
        this.problemProbability = problemProbability;
        this.problemProbabilityArrow = problemProbabilityArrow;
        this.problemProbabilityCheck = problemProbabilityCheck;
        this.problemProbabilityName = problemProbabilityName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent supplied and without attaching, so the root gets no layout params
     * derived from a parent.
     */
    public static IncludeFrequencyOfOccurrenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeFrequencyOfOccurrenceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving parent lets parent build layout params for the root
        // without adding it. The addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.include_frequency_of_occurrence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeFrequencyOfOccurrenceBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was not
        // found. For example, if problem_probability_arrow is null, the exception names it and the
        // later ids are never tried.
        missingId: {
            LinearLayout problemProbability = (LinearLayout) rootView;

            id = R.id.problem_probability_arrow;
            HwImageView problemProbabilityArrow = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (problemProbabilityArrow == null) {
                break missingId;
            }

            id = R.id.problem_probability_check;
            TextView problemProbabilityCheck = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (problemProbabilityCheck == null) {
                break missingId;
            }

            id = R.id.problem_probability_name;
            TextView problemProbabilityName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (problemProbabilityName == null) {
                break missingId;
            }

            return new IncludeFrequencyOfOccurrenceBinding(problemProbability, problemProbability,
                    problemProbabilityArrow, problemProbabilityCheck, problemProbabilityName);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the include_problem_type layout, a LinearLayout root with an HwImageView and three
 * TextViews, to typed fields. inflate builds the tree and passes its root to bind. bind queries
 * the children one by one through ViewFinder, casts the root between the first and second query,
 * and constructs the binding only after all four children are present. rootView and problemType
 * end up referring to the same view.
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

public final class IncludeProblemTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final HwImageView problemArrow;

    public final LinearLayout problemType;

    public final TextView problemTypeCheck;

    public final TextView problemTypeName;

    public final TextView tvProblemId;

    private IncludeProblemTypeBinding(LinearLayout rootView,
            HwImageView problemArrow, LinearLayout problemType,
            TextView problemTypeCheck, TextView problemTypeName,
            TextView tvProblemId) {
        this.rootView = rootView;
        this.problemArrow = problemArrow;
        this.problemType = problemType;
        this.problemTypeCheck = problemTypeCheck;
        this.problemTypeName = problemTypeName;
        this.tvProblemId = tvProblemId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeProblemTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeProblemTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Using parent only for layout params and attaching manually keeps both inflate overloads
        // going through the same bind call.
        View root = inflater.inflate(R.layout.include_problem_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeProblemTypeBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that the throw after the block can name
        // whichever child failed first. For example, a missing tv_problem_id reports tv_problem_id
        // even though the other three were found.
        missingId: {
            id = R.id.problem_arrow;
            HwImageView problemArrow = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (problemArrow == null) {
                break missingId;
            }

            // This cast runs after problem_arrow is checked. A missing problem_arrow is reported
            // first, while a non-LinearLayout root with problem_arrow present fails here with
            // ClassCastException.
            LinearLayout problemType = (LinearLayout) rootView;

            id = R.id.problem_type_check;
            TextView problemTypeCheck = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (problemTypeCheck == null) {
                break missingId;
            }

            id = R.id.problem_type_name;
            TextView problemTypeName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (problemTypeName == null) {
                break missingId;
            }

            id = R.id.tv_problem_id;
            TextView tvProblemId = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvProblemId == null) {
                break missingId;
            }

            return new IncludeProblemTypeBinding(problemType, problemArrow, problemType,
                    problemTypeCheck, problemTypeName, tvProblemId);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

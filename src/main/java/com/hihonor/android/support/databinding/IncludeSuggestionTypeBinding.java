/*
 * Binds the include_suggestion_type layout to fields for an HwImageView, the LinearLayout root and
 * three TextViews. inflate creates the view tree, optionally attaches it, and delegates to bind.
 * bind fetches each child by id through ViewFinder, casts the root to LinearLayout and passes the
 * results to the private constructor. Because the constructor is private and bind rejects any null
 * child, a caller only ever holds a binding with all five fields set.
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

public final class IncludeSuggestionTypeBinding implements ViewBinding {
    /**
     * Same instance as suggestionType; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final HwImageView suggestionArrow;

    public final LinearLayout suggestionType;

    public final TextView suggestionTypeCheck;

    public final TextView suggestionTypeName;

    public final TextView tvSuggestionId;

    private IncludeSuggestionTypeBinding(LinearLayout rootView,
            HwImageView suggestionArrow, LinearLayout suggestionType,
            TextView suggestionTypeCheck, TextView suggestionTypeName,
            TextView tvSuggestionId) {
        this.rootView = rootView;
        this.suggestionArrow = suggestionArrow;
        this.suggestionType = suggestionType;
        this.suggestionTypeCheck = suggestionTypeCheck;
        this.suggestionTypeName = suggestionTypeName;
        this.tvSuggestionId = tvSuggestionId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeSuggestionTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since addView is called on it
     * without a check.
     */
    public static IncludeSuggestionTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_suggestion_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeSuggestionTypeBinding bind(View rootView) {
        int id;
        // Lookups run in the order arrow, check, name, id. The first null leaves the block with id
        // naming that view, and no later lookup runs.
        missingId: {
            id = R.id.suggestion_arrow;
            HwImageView suggestionArrow = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (suggestionArrow == null) {
                break missingId;
            }

            LinearLayout suggestionType = (LinearLayout) rootView;

            id = R.id.suggestion_type_check;
            TextView suggestionTypeCheck = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (suggestionTypeCheck == null) {
                break missingId;
            }

            id = R.id.suggestion_type_name;
            TextView suggestionTypeName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (suggestionTypeName == null) {
                break missingId;
            }

            id = R.id.tv_suggestion_id;
            TextView tvSuggestionId = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvSuggestionId == null) {
                break missingId;
            }

            return new IncludeSuggestionTypeBinding(suggestionType, suggestionArrow,
                    suggestionType, suggestionTypeCheck, suggestionTypeName, tvSuggestionId);
        }
        // The thrown NullPointerException carries the resource name of id, e.g. ending in
        // id/suggestion_type_name when that view is the first one missing.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the include_function_type layout: a LinearLayout root holding another LinearLayout, two
 * RadioButtons and two TextViews. Each inflate path ends in bind, which looks up five children by
 * id through ViewFinder, casts the root and passes everything to the private constructor. There,
 * rootView and functionType get the same instance. A missing child stops bind with an exception
 * naming it, so a returned binding never holds a null field.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeFunctionTypeBinding implements ViewBinding {
    /**
     * Same object as functionType; getRoot returns it under the LinearLayout type rather than
     * plain View.
     */
    private final LinearLayout rootView;

    public final LinearLayout categoryTitleLl;

    public final LinearLayout functionType;

    public final RadioButton radioError;

    public final RadioButton radioSuggest;

    public final TextView tvCategoryRequiredId;

    public final TextView type;

    private IncludeFunctionTypeBinding(LinearLayout rootView,
            LinearLayout categoryTitleLl, LinearLayout functionType,
            RadioButton radioError, RadioButton radioSuggest,
            TextView tvCategoryRequiredId, TextView type) {
        this.rootView = rootView;
        this.categoryTitleLl = categoryTitleLl;
        this.functionType = functionType;
        this.radioError = radioError;
        this.radioSuggest = radioSuggest;
        this.tvCategoryRequiredId = tvCategoryRequiredId;
        this.type = type;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeFunctionTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeFunctionTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; attaching happens in addView, so
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.include_function_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeFunctionTypeBinding bind(View rootView) {
        int id;
        // The labeled block turns each null lookup into a jump to the throw below, with id left at
        // the view that failed.
        missingId: {
            id = R.id.category_title_ll;
            LinearLayout categoryTitleLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (categoryTitleLl == null) {
                break missingId;
            }

            // The root cast comes after the category_title_ll lookup. A missing category_title_ll
            // is therefore reported before a root that is not a LinearLayout would fail with
            // ClassCastException.
            LinearLayout functionType = (LinearLayout) rootView;

            id = R.id.radio_error;
            RadioButton radioError = (RadioButton) ViewFinder.findChildViewById(id, rootView);
            if (radioError == null) {
                break missingId;
            }

            id = R.id.radio_suggest;
            RadioButton radioSuggest = (RadioButton) ViewFinder.findChildViewById(id, rootView);
            if (radioSuggest == null) {
                break missingId;
            }

            id = R.id.tv_category_required_id;
            TextView tvCategoryRequiredId = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCategoryRequiredId == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (type == null) {
                break missingId;
            }

            return new IncludeFunctionTypeBinding(functionType, categoryTitleLl, functionType,
                    radioError, radioSuggest, tvCategoryRequiredId, type);
        }
        // getResourceName turns the int id into its resource name. When radio_suggest is the first
        // absent view, the message reads Missing required view with ID: followed by the package
        // name and id/radio_suggest.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the activity_suggestions layout to typed, non-null view references. inflate creates the
 * tree without letting the inflater attach it, optionally adds it to parent, and passes it to
 * bind. bind resolves ten required children by id through ViewFinder, each lookup nested inside
 * the previous success, and casts the root into rlSuggest partway through. The private constructor
 * runs only when every lookup succeeds. The first missing id raises a NullPointerException naming
 * it, and later ids are not checked.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

/**
 * Built only by bind, because the constructor is private, so every public field is guaranteed to
 * have been found.
 */
public final class ActivitySuggestionsBinding implements ViewBinding {
    @NonNull
    public final HwButton btnSuggestionSubmit;

    @NonNull
    public final ScrollView contentView;

    @NonNull
    public final EditText etDetails;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Not looked up: bind casts the root into this field after the fourth lookup, so rlSuggest and
     * getRoot() are one object.
     */
    @NonNull
    public final RelativeLayout rlSuggest;

    /**
     * tbCmd, tbPdt and tbSpit share the HwToggleButton type, so only their ids (R.id.tb_cmd,
     * R.id.tb_pdt, R.id.tb_spit) and their argument positions distinguish them.
     */
    @NonNull
    public final HwToggleButton tbCmd;

    @NonNull
    public final HwToggleButton tbPdt;

    @NonNull
    public final HwToggleButton tbSpit;

    @NonNull
    public final HwTextView tvCounter;

    @NonNull
    public final HwTextView tvDetailsTitle;

    @NonNull
    public final HwTextView tvWantTitle;

    private final RelativeLayout rootView;

    /**
     * Stores arguments without checks. Because several parameters share a type (three toggles,
     * three HwTextViews), a swapped argument in bind would compile, so the call must follow this
     * order.
     */
    private ActivitySuggestionsBinding(@NonNull RelativeLayout rootView,
            @NonNull HwButton btnSuggestionSubmit, @NonNull ScrollView contentView,
            @NonNull EditText etDetails, @NonNull LinearLayout llContent,
            @NonNull RelativeLayout rlSuggest, @NonNull HwToggleButton tbCmd,
            @NonNull HwToggleButton tbPdt, @NonNull HwToggleButton tbSpit,
            @NonNull HwTextView tvCounter, @NonNull HwTextView tvDetailsTitle,
            @NonNull HwTextView tvWantTitle) {
        this.rootView = rootView;
        this.btnSuggestionSubmit = btnSuggestionSubmit;
        this.contentView = contentView;
        this.etDetails = etDetails;
        this.llContent = llContent;
        this.rlSuggest = rlSuggest;
        this.tbCmd = tbCmd;
        this.tbPdt = tbPdt;
        this.tbSpit = tbSpit;
        this.tvCounter = tvCounter;
        this.tvDetailsTitle = tvDetailsTitle;
        this.tvWantTitle = tvWantTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull

    public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // false makes the inflater return the inflated root and use parent only for layout params.
        // The root, not the parent, is what bind needs.
        View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. For example, if et_details is missing,
        // the chain stops after two successes and the message names R.id.et_details.
        int id = R.id.btn_suggestion_submit;
        HwButton btnSuggestionSubmit = ViewFinder.findChildViewById(id, rootView);
        if (btnSuggestionSubmit != null) {
            id = R.id.content_view;
            ScrollView contentView = ViewFinder.findChildViewById(id, rootView);
            if (contentView != null) {
                id = R.id.et_details;
                EditText etDetails = ViewFinder.findChildViewById(id, rootView);
                if (etDetails != null) {
                    id = R.id.ll_content;
                    LinearLayout llContent = ViewFinder.findChildViewById(id, rootView);
                    if (llContent != null) {
                        // The cast runs only after the first four lookups succeed, so a root of
                        // the wrong type is reported as a ClassCastException only when those views
                        // exist.
                        RelativeLayout rlSuggest = (RelativeLayout) rootView;

                        id = R.id.tb_cmd;
                        HwToggleButton tbCmd = ViewFinder.findChildViewById(id, rootView);
                        if (tbCmd != null) {
                            id = R.id.tb_pdt;
                            HwToggleButton tbPdt = ViewFinder.findChildViewById(id, rootView);
                            if (tbPdt != null) {
                                id = R.id.tb_spit;
                                HwToggleButton tbSpit = ViewFinder.findChildViewById(id, rootView);
                                if (tbSpit != null) {
                                    id = R.id.tv_counter;
                                    HwTextView tvCounter = ViewFinder.findChildViewById(id, rootView);
                                    if (tvCounter != null) {
                                        id = R.id.tv_details_title;
                                        HwTextView tvDetailsTitle = ViewFinder.findChildViewById(id, rootView);
                                        if (tvDetailsTitle != null) {
                                            id = R.id.tv_want_title;
                                            HwTextView tvWantTitle = ViewFinder.findChildViewById(id, rootView);
                                            if (tvWantTitle != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null. The root is passed both as rootView and
                                                // as rlSuggest.
                                                return new ActivitySuggestionsBinding((RelativeLayout) rootView,
                                                        btnSuggestionSubmit, contentView, etDetails, llContent,
                                                        rlSuggest, tbCmd, tbPdt, tbSpit, tvCounter, tvDetailsTitle,
                                                        tvWantTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only via a null lookup. getResourceName converts the failing numeric id into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

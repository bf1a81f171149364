/*
 * Binds the dialog_close_log layout, a LinearLayout root holding one HwTextView. inflate inflates
 * it and hands the root to bind, which requires pay_error_text and throws naming it when it is
 * absent.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class DialogCloseLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by pay_error_text; a view with that id that is not an HwTextView makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final HwTextView payErrorText;

  private DialogCloseLogBinding(@NonNull LinearLayout rootView,
      @NonNull HwTextView payErrorText) {
    this.rootView = rootView;
    this.payErrorText = payErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens through addView below, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_close_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseLogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pay_error_text;
      HwTextView payErrorText = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (payErrorText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeds.
      return new DialogCloseLogBinding((LinearLayout) rootView, payErrorText);
    }
    // With a single lookup, id is always pay_error_text at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_log_decice layout, a RelativeLayout root holding a ConstraintLayout, a
 * RelativeLayout, an image, a button, two text views and an HwRecyclerView. inflate inflates the
 * layout and passes the root to bind. bind looks up seven ids in a fixed order, casts each to its
 * declared widget class, and builds the binding only when all are found. The first missing id is
 * named in the thrown exception.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

/**
 * Holds final view references only and sets nothing on them, so any items for the recycler view
 * must be supplied by the caller through dialogRvDevices.
 */
public final class DialogLogDeciceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child, this one included, is looked up from rootView, not from clDialog.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final HwTextView dialogDevicesNum;

  @NonNull
  public final HwImageView dialogIvClose;

  @NonNull
  public final HwButton dialogOk;

  /**
   * Cast to HwRecyclerView; a view of any other class carrying this id fails the cast in bind.
   */
  @NonNull
  public final HwRecyclerView dialogRvDevices;

  /**
   * A separate RelativeLayout from the root, found by dialog_title; the root itself is only
   * reached through getRoot.
   */
  @NonNull
  public final RelativeLayout dialogTitle;

  @NonNull
  public final HwTextView dialogTvName;

  private DialogLogDeciceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull HwTextView dialogDevicesNum,
      @NonNull HwImageView dialogIvClose, @NonNull HwButton dialogOk,
      @NonNull HwRecyclerView dialogRvDevices, @NonNull RelativeLayout dialogTitle,
      @NonNull HwTextView dialogTvName) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.dialogDevicesNum = dialogDevicesNum;
    this.dialogIvClose = dialogIvClose;
    this.dialogOk = dialogOk;
    this.dialogRvDevices = dialogRvDevices;
    this.dialogTitle = dialogTitle;
    this.dialogTvName = dialogTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogDeciceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogDeciceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_log_decice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogDeciceBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // The order of the seven lookups decides which id is reported: with both dialog_ok and
    // dialog_tv_name absent, dialog_ok is checked fourth and breaks out first, so the message
    // names dialog_ok.
    missingId: {
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.dialog_devices_num;
      HwTextView dialogDevicesNum = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (dialogDevicesNum == null) {
        break missingId;
      }

      id = R.id.dialog_iv_close;
      HwImageView dialogIvClose = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (dialogIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      HwButton dialogOk = (HwButton) ViewFinder.findChildViewById(id, rootView);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_rv_devices;
      HwRecyclerView dialogRvDevices = (HwRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (dialogRvDevices == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      RelativeLayout dialogTitle = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tv_name;
      HwTextView dialogTvName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (dialogTvName == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all seven children
      // resolve.
      return new DialogLogDeciceBinding((RelativeLayout) rootView, clDialog, dialogDevicesNum,
          dialogIvClose, dialogOk, dialogRvDevices, dialogTitle, dialogTvName);
    }
    // getResourceName throws Resources.NotFoundException for an id without a name, and in that
    // case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

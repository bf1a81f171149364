/*
 * Binds the file_item_new layout, a RelativeLayout root with two ImageViews. inflate inflates the
 * layout and passes the root to bind, which looks up delete_markView and then img, casts each to
 * ImageView, and throws naming the first one missing.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FileItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked before img, so if both are missing the error names delete_markView.
   */
  @NonNull
  public final ImageView deleteMarkView;

  @NonNull
  public final ImageView img;

  private FileItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteMarkView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.deleteMarkView = deleteMarkView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemNewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete_markView;
      ImageView deleteMarkView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (deleteMarkView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after both lookups; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new FileItemNewBinding((RelativeLayout) rootView, deleteMarkView, img);
    }
    // id here is delete_markView or img, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

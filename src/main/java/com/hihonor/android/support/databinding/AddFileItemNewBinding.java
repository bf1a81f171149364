/*
 * Binds the add_file_item_new layout, a RelativeLayout root with one image view. inflate inflates
 * it and passes the root to bind, which requires iv_pic_add and throws with that id's name when it
 * is absent.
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

public final class AddFileItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child held; bind fails unless iv_pic_add is present and is an ImageView.
   */
  @NonNull
  public final ImageView ivPicAdd;

  private AddFileItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicAdd) {
    this.rootView = rootView;
    this.ivPicAdd = ivPicAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFileItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFileItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_file_item_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFileItemNewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_pic_add;
      ImageView ivPicAdd = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivPicAdd == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new AddFileItemNewBinding((RelativeLayout) rootView, ivPicAdd);
    }
    // Only one lookup can break out, so the name resolved here is always that of iv_pic_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

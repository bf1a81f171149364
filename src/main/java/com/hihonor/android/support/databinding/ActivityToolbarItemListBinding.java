/*
 * Binds the activity_toolbar_item_list layout: a LinearLayout root with an icon and a title.
 * inflate inflates it and hands the root to bind. bind casts the root, looks up tv_icon and then
 * tv_title, and throws with the name of the first missing id.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityToolbarItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout rlMainItem;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvTitle;

  private ActivityToolbarItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlMainItem, @NonNull ImageView tvIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlMainItem = rlMainItem;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toolbar_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarItemListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigned before any id is set; it sits inside the labeled block but cannot trigger the
      // break.
      LinearLayout rlMainItem = (LinearLayout) rootView;

      id = R.id.tv_icon;
      // If tv_icon exists but is not an ImageView, the cast throws ClassCastException, which
      // differs from the missing-view error below.
      ImageView tvIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityToolbarItemListBinding((LinearLayout) rootView, rlMainItem, tvIcon,
          tvTitle);
    }
    // id holds tv_icon or tv_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

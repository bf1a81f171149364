/*
 * Binds the activity_yo_yo layout, a RelativeLayout root holding a FrameLayout, a LinearLayout
 * container and a progress bar. inflate inflates it and passes the root to bind. bind checks
 * common_web_fl, web_view and wvProgressbar in that order and builds the binding only if all three
 * resolve.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityYoYoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout commonWebFl;

  /**
   * Same object as the root view, set from a cast in bind rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlYoyo;

  /**
   * Typed LinearLayout: bind casts the web_view lookup to that type, so the view carrying this id
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout webView;

  @NonNull
  public final HwProgressBar wvProgressbar;

  private ActivityYoYoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout commonWebFl,
      @NonNull RelativeLayout rlYoyo, @NonNull LinearLayout webView,
      @NonNull HwProgressBar wvProgressbar) {
    this.rootView = rootView;
    this.commonWebFl = commonWebFl;
    this.rlYoyo = rlYoyo;
    this.webView = webView;
    this.wvProgressbar = wvProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoYoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoYoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yo_yo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoYoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_web_fl;
      FrameLayout commonWebFl = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (commonWebFl == null) {
        break missingId;
      }

      // The root cast happens between two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after common_web_fl was found.
      RelativeLayout rlYoyo = (RelativeLayout) rootView;

      id = R.id.web_view;
      LinearLayout webView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // Cast to the HwProgressBar class imported above, so the view with this id must be of that
      // class.
      id = R.id.wvProgressbar;
      HwProgressBar wvProgressbar = (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (wvProgressbar == null) {
        break missingId;
      }

      return new ActivityYoYoBinding((RelativeLayout) rootView, commonWebFl, rlYoyo, webView,
          wvProgressbar);
    }
    // Throws NullPointerException naming the first of the three ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_support_start_activity layout, whose root is a LinearLayout holding a
 * progress bar. inflate inflates the layout and passes the root to bind, which requires the
 * ota_progressbar_loading_config child and throws naming that id if it is absent.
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
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class ActivitySupportStartActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwProgressBar otaProgressbarLoadingConfig;

  /**
   * Refers to the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout startPage;

  private ActivitySupportStartActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HwProgressBar otaProgressbarLoadingConfig, @NonNull LinearLayout startPage) {
    this.rootView = rootView;
    this.otaProgressbarLoadingConfig = otaProgressbarLoadingConfig;
    this.startPage = startPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_start_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportStartActivityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ota_progressbar_loading_config;
      HwProgressBar otaProgressbarLoadingConfig = (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (otaProgressbarLoadingConfig == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, so this step cannot break out; only the
      // cast can fail, if the root is not a LinearLayout.
      LinearLayout startPage = (LinearLayout) rootView;

      return new ActivitySupportStartActivityBinding((LinearLayout) rootView,
          otaProgressbarLoadingConfig, startPage);
    }
    // Reached only when the progress bar lookup broke out, so id here is always
    // ota_progressbar_loading_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

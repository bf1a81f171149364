/*
 * Binds the default-style top app card's ten views in one step. bind casts the root, and the
 * private constructor fills every other field through require. require throws a
 * NullPointerException naming the missing id, so a binding that is returned has no null field.
 * inflate creates the layout without attaching it and adds it to parent only when attachToParent
 * is true. getRoot hands back the same root object the constructor stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Holds the views of the top_app_card_def_style layout (the default-style top app card) that
 * TopAppCardDefStyleViewHolder reads; the root is the card's ExtendPressExposureLinearLayout.
 */
public final class TopAppCardDefStyleBinding implements ViewBinding {
  @NonNull public final ExtendPressExposureLinearLayout rootLayout;
  @NonNull public final ImageView ivAppLogo;
  @NonNull public final LinearLayout titleLayout;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView titleBadge;
  @NonNull public final LinearLayout versionLayout;
  @NonNull public final TextView tvVersion;
  @NonNull public final TextView tvDescription;
  @NonNull public final FrameLayout downloadContainer;
  @NonNull public final HwRecyclerView rvImage;

  /**
   * Fields are filled in declaration order, and the first missing id aborts construction, so a
   * half-filled binding is never returned.
   */
  private TopAppCardDefStyleBinding(@NonNull ExtendPressExposureLinearLayout rootLayout) {
    this.rootLayout = rootLayout;
    this.ivAppLogo = require(rootLayout, R.id.ivAppLogo);
    this.titleLayout = require(rootLayout, R.id.title_layout);
    this.tvTitle = require(rootLayout, R.id.tv_title);
    this.titleBadge = require(rootLayout, R.id.title_badge);
    this.versionLayout = require(rootLayout, R.id.version_layout);
    this.tvVersion = require(rootLayout, R.id.tv_version);
    this.tvDescription = require(rootLayout, R.id.tv_description);
    this.downloadContainer = require(rootLayout, R.id.download_container);
    this.rvImage = require(rootLayout, R.id.rv_image);
  }

  /**
   * The generic return lets each field take its own view type without a cast at the call. A view
   * of the wrong class under an id fails with ClassCastException at the assignment.
   */
  private static <T extends View> T require(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public ExtendPressExposureLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopAppCardDefStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the layout params while keeping the add under
    // this method's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.top_app_card_def_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAppCardDefStyleBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be an ExtendPressExposureLinearLayout; any other root
    // throws ClassCastException here.
    return new TopAppCardDefStyleBinding((ExtendPressExposureLinearLayout) rootView);
  }
}

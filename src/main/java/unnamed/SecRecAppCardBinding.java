package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;

/**
 * Holds the views of the sec_rec_app_card layout (a secondary recommended app's row: logo, name, ad
 * label, version, memo and the download button's container) that SecRecAppCardViewHolder reads; the
 * root is the row's ExtendPressExposureLinearLayout (BindingFactory kinds 4 and 8).
 */
public final class SecRecAppCardBinding implements ViewBinding {
  @NonNull public final ExtendPressExposureLinearLayout rootLayout;
  @NonNull public final ImageView ivAppLogo;
  @NonNull public final TextView tvName;
  @NonNull public final TextView adLabel;
  @NonNull public final TextView tvVersion;
  @NonNull public final TextView tvMemo;
  @NonNull public final FrameLayout downloadContainer;

  private SecRecAppCardBinding(@NonNull ExtendPressExposureLinearLayout rootLayout) {
    this.rootLayout = rootLayout;
    this.ivAppLogo = require(rootLayout, R.id.ivAppLogo);
    this.tvName = require(rootLayout, R.id.tv_name);
    this.adLabel = require(rootLayout, R.id.ad_label);
    this.tvVersion = require(rootLayout, R.id.tv_version);
    this.tvMemo = require(rootLayout, R.id.tv_memo);
    this.downloadContainer = require(rootLayout, R.id.download_container);
  }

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
  public static SecRecAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sec_rec_app_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecRecAppCardBinding bind(@NonNull View rootView) {
    return new SecRecAppCardBinding((ExtendPressExposureLinearLayout) rootView);
  }
}

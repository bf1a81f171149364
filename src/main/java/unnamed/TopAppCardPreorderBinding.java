/*
 * Binds the pre-order top app card's root and six child views, including its install button and
 * image list. The private constructor fills each field through require, which throws a
 * NullPointerException with the missing id's resource name, so a returned binding holds no null
 * field. inflate builds the layout detached, adds it to parent only when attachToParent is true,
 * then delegates to bind, which casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Holds the views of the top_app_card_preorder layout (the pre-order top app card) that
 * TopAppCardPreorderViewHolder reads; the root is the card's ExtendPressExposureLinearLayout.
 */
public final class TopAppCardPreorderBinding implements ViewBinding {
  @NonNull public final ExtendPressExposureLinearLayout rootLayout;
  @NonNull public final ImageView ivAppIcon;
  @NonNull public final TextView tvAppName;
  @NonNull public final TextView tvOrderNum;
  @NonNull public final View honorMarketView;
  @NonNull public final AppInstallButton btnOrderBlue;
  @NonNull public final HwRecyclerView rvImage;

  /**
   * Each require call runs before the next, so the error names the first id missing in this order.
   */
  private TopAppCardPreorderBinding(@NonNull ExtendPressExposureLinearLayout rootLayout) {
    this.rootLayout = rootLayout;
    this.ivAppIcon = require(rootLayout, R.id.iv_app_icon);
    this.tvAppName = require(rootLayout, R.id.tv_app_name);
    this.tvOrderNum = require(rootLayout, R.id.tv_order_num);
    // honorMarketView is typed as a plain View, so any view class under that id is accepted.
    this.honorMarketView = require(rootLayout, R.id.honor_market_view);
    this.btnOrderBlue = require(rootLayout, R.id.btn_order_blue);
    this.rvImage = require(rootLayout, R.id.rv_image);
  }

  /**
   * Works like the default-style binding's require: a null from findViewById becomes an exception
   * carrying getResourceName(id).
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
  public static TopAppCardPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_app_card_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAppCardPreorderBinding bind(@NonNull View rootView) {
    // rootView must be the layout's ExtendPressExposureLinearLayout root, or this cast throws
    // ClassCastException.
    return new TopAppCardPreorderBinding((ExtendPressExposureLinearLayout) rootView);
  }
}

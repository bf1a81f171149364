/*
 * Gives typed access to the views of the activity_aiso_home layout. Callers either inflate the
 * layout through one of the inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up twenty child views by resource ID. It stops at the
 * first one it cannot find and throws with that ID's resource name. Otherwise it hands every view
 * to the constructor, whose final fields keep them for the life of the binding, and getRoot
 * exposes the inflated root, which bind requires to be a RelativeLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.history.AiRecommendWordView;
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class AisoHomeBinding implements ViewBinding {
  /**
   * The inflated root view itself, as passed to bind. It is a different view from rootContainer,
   * which is the child found under R.id.rl_root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AiRecommendWordView aiRecommendWordView;

  @NonNull
  public final HwEditText searchEditText;

  @NonNull
  public final HwImageView blurBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout netTipLayout;

  @NonNull
  public final LottieAnimationView aiBackgroundAnimation;

  @NonNull
  public final RelativeLayout aiRecommendWordLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout searchViewLayout;

  @NonNull
  public final RelativeLayout searchViewLayoutRl;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * bind only finds the stub, so its layout joins the tree only once a caller inflates it. After
   * that, this reference still points at the stub object, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub networkTipStub;

  @NonNull
  public final HwImageView searchScanView;

  @NonNull
  public final HwToolbar toolbar;

  @NonNull
  public final HwTextView llmText;

  @NonNull
  public final HwTextView searchText;

  @NonNull
  public final HwTextView subTitleText;

  @NonNull
  public final HwTextView titleText;

  /**
   * Found under R.id.title, unlike titleText, which comes from R.id.tv_title. It is the last
   * constructor argument even though bind fetches it fifteenth.
   */
  @NonNull
  public final LinearLayout title;

  /**
   * Stores each reference as given and checks none of them; bind is the path that ensures every
   * argument is non-null before this runs.
   */
  public AisoHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AiRecommendWordView aiRecommendWordView, @NonNull HwEditText searchEditText,
      @NonNull HwImageView blurBackground, @NonNull ImageView logo,
      @NonNull LinearLayout netTipLayout, @NonNull LottieAnimationView aiBackgroundAnimation,
      @NonNull RelativeLayout aiRecommendWordLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout searchViewLayout,
      @NonNull RelativeLayout searchViewLayoutRl, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ViewStub networkTipStub, @NonNull HwImageView searchScanView,
      @NonNull HwToolbar toolbar, @NonNull HwTextView llmText, @NonNull HwTextView searchText,
      @NonNull HwTextView subTitleText, @NonNull HwTextView titleText, @NonNull LinearLayout title) {
    this.root = rootView;
    this.aiRecommendWordView = aiRecommendWordView;
    this.searchEditText = searchEditText;
    this.blurBackground = blurBackground;
    this.logo = logo;
    this.netTipLayout = netTipLayout;
    this.aiBackgroundAnimation = aiBackgroundAnimation;
    this.aiRecommendWordLayout = aiRecommendWordLayout;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.searchViewLayout = searchViewLayout;
    this.searchViewLayoutRl = searchViewLayoutRl;
    this.shimmerLayout = shimmerLayout;
    this.networkTipStub = networkTipStub;
    this.searchScanView = searchScanView;
    this.toolbar = toolbar;
    this.llmText = llmText;
    this.searchText = searchText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.title = title;
  }

  /**
   * Lets code that only knows the ViewBinding interface reach the root; it returns the same object
   * as the root field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AisoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AisoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent turn the root's layout_
    // attributes into layout params without adding the view. The add then happens only when
    // attachToParent is set, and bind runs in both cases.
    View root = inflater.inflate(R.layout.activity_aiso_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AisoHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a search yields null and the
    // block is left, id still names the missing view. Lookups run in a fixed order and the first
    // missing view is the one reported. For example, if both et_search and tv_title were absent,
    // the exception would name et_search.
    missingId: {
      id = R.id.aiRecommendWordView;
      AiRecommendWordView aiRecommendWordView = ViewFinder.findChildViewById(id, rootView);
      if (aiRecommendWordView == null) {
        break missingId;
      }

      id = R.id.et_search;
      HwEditText searchEditText = ViewFinder.findChildViewById(id, rootView);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivBlurBg;
      HwImageView blurBackground = ViewFinder.findChildViewById(id, rootView);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewFinder.findChildViewById(id, rootView);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_net_tip;
      LinearLayout netTipLayout = ViewFinder.findChildViewById(id, rootView);
      if (netTipLayout == null) {
        break missingId;
      }

      id = R.id.lottie_ai_bg;
      LottieAnimationView aiBackgroundAnimation = ViewFinder.findChildViewById(id, rootView);
      if (aiBackgroundAnimation == null) {
        break missingId;
      }

      id = R.id.rl_aiRecommendWordView;
      RelativeLayout aiRecommendWordLayout = ViewFinder.findChildViewById(id, rootView);
      if (aiRecommendWordLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rootContainer = ViewFinder.findChildViewById(id, rootView);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.search_view_layout;
      RelativeLayout searchViewLayout = ViewFinder.findChildViewById(id, rootView);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.search_view_layout_rl;
      RelativeLayout searchViewLayoutRl = ViewFinder.findChildViewById(id, rootView);
      if (searchViewLayoutRl == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewFinder.findChildViewById(id, rootView);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.stub_network_tip_view;
      ViewStub networkTipStub = ViewFinder.findChildViewById(id, rootView);
      if (networkTipStub == null) {
        break missingId;
      }

      id = R.id.sv_search_scan;
      HwImageView searchScanView = ViewFinder.findChildViewById(id, rootView);
      if (searchScanView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleLayout = ViewFinder.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HwToolbar toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_llm;
      HwTextView llmText = ViewFinder.findChildViewById(id, rootView);
      if (llmText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      HwTextView searchText = ViewFinder.findChildViewById(id, rootView);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      HwTextView subTitleText = ViewFinder.findChildViewById(id, rootView);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView titleText = ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast requires a RelativeLayout
      // root; any other root type fails here with ClassCastException rather than with the
      // missing-ID error.
      return new AisoHomeBinding((RelativeLayout) rootView, aiRecommendWordView, searchEditText,
          blurBackground, logo, netTipLayout, aiBackgroundAnimation, aiRecommendWordLayout,
          contentLayout, rootContainer, searchViewLayout, searchViewLayoutRl, shimmerLayout,
          networkTipStub, searchScanView, toolbar, llmText, searchText, subTitleText, titleText, titleLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

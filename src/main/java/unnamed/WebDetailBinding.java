/*
 * View binding for the web detail screen. inflate builds the layout, and bind looks up 26 child
 * views by id in a fixed order and returns a binding holding 21 of them plus the root. The first
 * lookup that comes back null ends the search and is reported by resource name in a
 * NullPointerException, so every listed id must exist in the layout even where the view is not
 * stored. The root must be a RelativeLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.NoticeView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class WebDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from the view given to bind.
   */
  public final RelativeLayout rootView;

  public final HwImageView btnDownload;

  public final HwImageView btnForward;

  public final ConstraintLayout clNavView;

  public final FrameLayout flFullVideo;

  public final FrameLayout homeCustom;

  public final LinearLayout llCollapse;

  public final HwProgressBar loadProgressBar;

  /**
   * Kept as a plain View, so bind needs no cast for it; the same holds for viewPlaceHolder and
   * viewPoint.
   */
  public final View navigationView;

  public final NoticeView noticeView;

  public final RelativeLayout rlBack;

  public final RelativeLayout rlDownload;

  public final RelativeLayout rlForward;

  public final RelativeLayout rlHome;

  public final RelativeLayout rlSearchView;

  public final CornerRadiusView searchBlurView;

  public final WebSearchView searchViewInput;

  public final HwToolbar toolbar;

  public final HwTextView tvCollapseText;

  public final View viewPlaceHolder;

  public final View viewPoint;

  public final FrameLayout webContainer;

  /**
   * Takes the root followed by the 21 stored children in field order; bind passes the views it
   * found in that order.
   */
  public WebDetailBinding(RelativeLayout rootView,
      HwImageView btnDownload, HwImageView btnForward,
      ConstraintLayout clNavView,
      FrameLayout flFullVideo,
      FrameLayout homeCustom,
      LinearLayout llCollapse,
      HwProgressBar loadProgressBar, View navigationView,
      NoticeView noticeView, RelativeLayout rlBack,
      RelativeLayout rlDownload, RelativeLayout rlForward,
      RelativeLayout rlHome, RelativeLayout rlSearchView,
      CornerRadiusView searchBlurView, WebSearchView searchViewInput,
      HwToolbar toolbar, HwTextView tvCollapseText,
      View viewPlaceHolder, View viewPoint, FrameLayout webContainer) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnForward = btnForward;
    this.clNavView = clNavView;
    this.flFullVideo = flFullVideo;
    this.homeCustom = homeCustom;
    this.llCollapse = llCollapse;
    this.loadProgressBar = loadProgressBar;
    this.navigationView = navigationView;
    this.noticeView = noticeView;
    this.rlBack = rlBack;
    this.rlDownload = rlDownload;
    this.rlForward = rlForward;
    this.rlHome = rlHome;
    this.rlSearchView = rlSearchView;
    this.searchBlurView = searchBlurView;
    this.searchViewInput = searchViewInput;
    this.toolbar = toolbar;
    this.tvCollapseText = tvCollapseText;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewPoint = viewPoint;
    this.webContainer = webContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WebDetailBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static WebDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params; it is added to
    // parent afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebDetailBinding bind(View rootView) {
    int id;
    // Each break leaves id set to the id that failed, which the code after the block reports.
    missingId: {
      // Required in the layout, but not kept as a field.
      id = R.id.btnBack;
      HwImageView btnBack = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      // Every check below breaks out in the same way and skips the constructor call.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      HwImageView btnDownload = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnForward;
      HwImageView btnForward = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (btnForward == null) {
        break missingId;
      }

      // btnHome, flBottomView, ivCollapseSearch and llCollapseContent are likewise found only to
      // confirm they exist; none of them reaches the constructor.
      id = R.id.btnHome;
      HwImageView btnHome = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.clNavView;
      ConstraintLayout clNavView = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (clNavView == null) {
        break missingId;
      }

      id = R.id.flBottomView;
      FrameLayout flBottomView = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (flBottomView == null) {
        break missingId;
      }

      // Views are matched by resource id, not by field name; fl_full_video and navigation_view
      // feed flFullVideo and navigationView.
      id = R.id.fl_full_video;
      FrameLayout flFullVideo = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (flFullVideo == null) {
        break missingId;
      }

      id = R.id.homeCustom;
      FrameLayout homeCustom = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (homeCustom == null) {
        break missingId;
      }

      id = R.id.ivCollapseSearch;
      HwImageView ivCollapseSearch = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivCollapseSearch == null) {
        break missingId;
      }

      id = R.id.llCollapse;
      LinearLayout llCollapse = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.llCollapseContent;
      LinearLayout llCollapseContent = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llCollapseContent == null) {
        break missingId;
      }

      id = R.id.loadProgressBar;
      HwProgressBar loadProgressBar = (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      // No cast is applied, so any view type with this id passes.
      View navigationView = ViewFinder.findChildViewById(id, rootView);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      // A view with this id but of another type fails with ClassCastException, not with the
      // missing-view message.
      NoticeView noticeView = (NoticeView) ViewFinder.findChildViewById(id, rootView);
      if (noticeView == null) {
        break missingId;
      }

      // rlBack, rlDownload, rlForward and rlHome are all stored, while of the back, download,
      // forward and home image views only download and forward are stored.
      id = R.id.rlBack;
      RelativeLayout rlBack = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDownload;
      RelativeLayout rlDownload = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rlForward;
      RelativeLayout rlForward = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlForward == null) {
        break missingId;
      }

      id = R.id.rlHome;
      RelativeLayout rlHome = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rlSearchView;
      RelativeLayout rlSearchView = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlSearchView == null) {
        break missingId;
      }

      id = R.id.searchBlurView;
      CornerRadiusView searchBlurView = (CornerRadiusView) ViewFinder.findChildViewById(id, rootView);
      if (searchBlurView == null) {
        break missingId;
      }

      id = R.id.searchViewInput;
      WebSearchView searchViewInput = (WebSearchView) ViewFinder.findChildViewById(id, rootView);
      if (searchViewInput == null) {
        break missingId;
      }

      // Order decides which id is reported: if both toolbar and webContainer were missing, the
      // message would name toolbar.
      id = R.id.toolbar;
      HwToolbar toolbar = (HwToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCollapseText;
      HwTextView tvCollapseText = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCollapseText == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewFinder.findChildViewById(id, rootView);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = ViewFinder.findChildViewById(id, rootView);
      if (viewPoint == null) {
        break missingId;
      }

      // webContainer is the last lookup; bind builds the binding only if it is found.
      id = R.id.webContainer;
      FrameLayout webContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new WebDetailBinding((RelativeLayout) rootView, btnDownload, btnForward,
          clNavView, flFullVideo, homeCustom, llCollapse,
          loadProgressBar, navigationView, noticeView, rlBack, rlDownload,
          rlForward, rlHome, rlSearchView, searchBlurView, searchViewInput, toolbar, tvCollapseText,
          viewPlaceHolder, viewPoint, webContainer);
    }
    // Builds the message from the failed id's full resource name, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

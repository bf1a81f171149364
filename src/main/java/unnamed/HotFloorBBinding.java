/*
 * Maps the hot app floor B layout onto typed fields. inflate builds the tree and hands it to bind,
 * which looks up seven children by id and fails at once with the resource name of the first one it
 * cannot find. The resulting object only holds view references, with the layout's
 * exposure-reporting linear layout as its root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.NoTouchHwRecyclerView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/** The view binding of item_hot_search_floor_b (the hot app floor B; SearchViewFactory type 9 builds the same tree). */
public final class HotFloorBBinding implements ViewBinding {
  public final ExposureLinearLayout root;

  public final ConstraintLayout headerView;

  public final HwTextView titleView;

  public final HwTextView seeMoreLabel;

  public final HwImageView arrowView;

  /**
   * Holds the child with id iv_change, not iv_more; iv_more goes to arrowView.
   */
  public final HwImageView moreView;

  public final NoTouchHwRecyclerView recyclerView;

  /**
   * Holds the child with id hot_search_red_dot_scope.
   */
  public final HwImageView bottomDivider;

  /**
   * Arguments are stored by position, so swapping two of the same type, such as the four
   * HwImageView ones, still compiles but binds the wrong views.
   */
  public HotFloorBBinding(
      ExposureLinearLayout rootView,
      ConstraintLayout lyTitle,
      HwTextView lblHotsearch,
      HwTextView lblMore,
      HwImageView ivMore,
      HwImageView ivChange,
      NoTouchHwRecyclerView rvHotsearch,
      HwImageView hotSearchRedDotScope) {
    this.root = rootView;
    this.headerView = lyTitle;
    this.titleView = lblHotsearch;
    this.seeMoreLabel = lblMore;
    this.arrowView = ivMore;
    this.moreView = ivChange;
    this.recyclerView = rvHotsearch;
    this.bottomDivider = hotSearchRedDotScope;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static HotFloorBBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root
    // rather than the parent. It is then added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_search_floor_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HotFloorBBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the labeled block leaves id holding
    // the first child not found; success returns from inside the block instead.
    missingId:
    {
      id = R.id.ly_title;
      ConstraintLayout lyTitle = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (lyTitle == null) {
        break missingId;
      }
      id = R.id.lbl_hotsearch;
      HwTextView lblHotsearch = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (lblHotsearch == null) {
        break missingId;
      }
      id = R.id.lbl_more;
      HwTextView lblMore = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (lblMore == null) {
        break missingId;
      }
      id = R.id.iv_more;
      HwImageView ivMore = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.iv_change;
      HwImageView ivChange = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivChange == null) {
        break missingId;
      }
      id = R.id.rv_hotsearch;
      NoTouchHwRecyclerView rvHotsearch = (NoTouchHwRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvHotsearch == null) {
        break missingId;
      }
      id = R.id.hot_search_red_dot_scope;
      HwImageView hotSearchRedDotScope = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (hotSearchRedDotScope == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so a root that is not an ExposureLinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new HotFloorBBinding((ExposureLinearLayout) rootView, lyTitle, lblHotsearch, lblMore, ivMore, ivChange,
          rvHotsearch, hotSearchRedDotScope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

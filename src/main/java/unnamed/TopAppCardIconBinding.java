/*
 * Gives typed access to the views of the general_top_app_card_icon layout. Both inflate methods
 * end in bind, which requires seven child views by ID and throws with the resource name of the
 * first one it cannot find. On success it keeps four of those views, plus the root, in final
 * fields. The root must be an ExposureLinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class TopAppCardIconBinding implements ViewBinding {
  @NonNull
  public final ExposureLinearLayout rootView;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final InvalidClickRecycleView appRecyclerView;

  @NonNull
  public final HwTextView cardTitleText;

  public TopAppCardIconBinding(@NonNull ExposureLinearLayout rootView,
      @NonNull RelativeLayout moreLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull InvalidClickRecycleView appRecyclerView, @NonNull HwTextView cardTitleText) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.titleLayout = titleLayout;
    this.appRecyclerView = appRecyclerView;
    this.cardTitleText = cardTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopAppCardIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopAppCardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params of the parent's
    // type; the view is added only when attachToParent is set.
    View root = inflater.inflate(R.layout.general_top_app_card_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAppCardIconBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a null result the block exits with the missing view's
    // ID. The first missing view in this order is the one reported.
    missingId: {
      // iv_more, line and tv_more must be present for bind to succeed, though none of them is kept
      // in a field.
      id = R.id.iv_more;
      HwImageView ivMore = ViewFinder.findChildViewById(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_more;
      RelativeLayout moreLayout = ViewFinder.findChildViewById(id, rootView);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout titleLayout = ViewFinder.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvApp;
      InvalidClickRecycleView appRecyclerView = ViewFinder.findChildViewById(id, rootView);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      HwTextView cardTitleText = ViewFinder.findChildViewById(id, rootView);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      HwTextView tvMore = ViewFinder.findChildViewById(id, rootView);
      if (tvMore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is of any other type, instead of the
      // missing-ID error.
      return new TopAppCardIconBinding((ExposureLinearLayout) rootView, moreLayout, titleLayout,
          appRecyclerView, cardTitleText);
    }
    // An ID with no resource makes getResourceName throw Resources.NotFoundException instead of
    // producing a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the settings card layout: inflate builds the layout, and bind looks up the
 * required children and throws when one is missing. The root view must be an HnBlurBasePattern,
 * and the same object is stored as both rootView and blurPattern.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingCardBinding implements ViewBinding {
  public final HnBlurBasePattern rootView;

  public final HnBlurBasePattern blurPattern;

  public final HwRecyclerView recyclerView;

  public final HwToolbar toolbar;

  public SettingCardBinding(HnBlurBasePattern rootView,
      HnBlurBasePattern blurPattern, HwRecyclerView recyclerView,
      HwToolbar toolbar) {
    this.rootView = rootView;
    this.blurPattern = blurPattern;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only; the root is added
    // by hand when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.setting_activity_setting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingCardBinding bind(View rootView) {
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child lookup.
      HnBlurBasePattern blurPattern = (HnBlurBasePattern) rootView;

      id = R.id.setting_card_recyclerview;
      HwRecyclerView recyclerView = (HwRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HwToolbar toolbar = (HwToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingCardBinding((HnBlurBasePattern) rootView, blurPattern, recyclerView,
          toolbar);
    }
    // id still holds the last id tried, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

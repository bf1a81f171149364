/*
 * Gives typed access to the views of the activity_yoyo_ai_options layout, whose root is itself the
 * blur pattern view. Both inflate methods end in bind. bind casts the root first, then requires
 * three children by ID and throws with the resource name of the first missing one. On success it
 * keeps the list and the toolbar.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class YoyoAiOptionsBinding implements ViewBinding {
  @NonNull
  public final HnBlurBasePattern rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final HnBlurBasePattern blurPattern;

  @NonNull
  public final HwRecyclerView optionsList;

  @NonNull
  public final HwToolbar toolbar;

  public YoyoAiOptionsBinding(@NonNull HnBlurBasePattern rootView,
      @NonNull HnBlurBasePattern blurPattern, @NonNull HwRecyclerView optionsList,
      @NonNull HwToolbar toolbar) {
    this.rootView = rootView;
    this.blurPattern = blurPattern;
    this.optionsList = optionsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoyoAiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoyoAiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being added; adding happens only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_yoyo_ai_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoyoAiOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      HnBlurBasePattern blurPattern = (HnBlurBasePattern) rootView;

      // The top container must exist for bind to succeed, but it is not kept in a field.
      id = R.id.hn_blur_top_container;
      HnBlurTopContainer hnBlurTopContainer = ViewFinder.findChildViewById(id, rootView);
      if (hnBlurTopContainer == null) {
        break missingId;
      }

      id = R.id.hrv_yoyo_options;
      HwRecyclerView optionsList = ViewFinder.findChildViewById(id, rootView);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HwToolbar toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new YoyoAiOptionsBinding((HnBlurBasePattern) rootView, blurPattern, optionsList,
          toolbar);
    }
    // The ID last written before the failed search is the one named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

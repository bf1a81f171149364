/*
 * View binding for the setting_item_setting_one_selection layout: inflate builds the view tree and
 * bind looks up the required children, failing fast if one is missing. The root LinearLayout is
 * also exposed as containerLayout, and the scope image is required by bind but not kept as a
 * field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class SettingOneSelectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerLayout;

  public final HwTextView searchScopeText;

  public final HwTextView selectionText;

  public SettingOneSelectionBinding(LinearLayout rootView,
      LinearLayout containerLayout, HwTextView searchScopeText,
      HwTextView selectionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.searchScopeText = searchScopeText;
    this.selectionText = selectionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingOneSelectionBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static SettingOneSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_item_setting_one_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingOneSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imag_search_scope;
      // Each lookup stores its id first, so on a miss the labelled block exits with id naming the
      // missing view.
      HwImageView imagSearchScope = (HwImageView) ViewFinder.findChildViewById(id, rootView);
      if (imagSearchScope == null) {
        break missingId;
      }
      // The root itself serves as containerLayout; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;
      id = R.id.text_search_scope;
      HwTextView textSearchScope = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (textSearchScope == null) {
        break missingId;
      }
      id = R.id.text_selection;
      HwTextView textSelection = (HwTextView) ViewFinder.findChildViewById(id, rootView);
      if (textSelection == null) {
        break missingId;
      }
      return new SettingOneSelectionBinding((LinearLayout) rootView, containerLayout,
              textSearchScope, textSelection);
    }
    // Example: if text_selection is missing, the message ends with that resource's full name.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}

/*
 * Binds a settings row that has two text views. inflate builds the layout without attaching it,
 * adds it to the parent only when asked, and hands the view to bind. bind checks each required
 * child by id in a fixed order and throws, naming the first missing one, before any binding is
 * built.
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

/** The view binding of R.layout.setting_item_setting_two_text. */
public final class SettingTwoTextBinding implements ViewBinding {
  /** The root view. */
  public final LinearLayout rootLayout;

  /**
   * Holds the same LinearLayout as rootLayout, since bind passes the root view for both.
   */
  public final LinearLayout contentLayout;

  public final HwTextView text1;

  public final HwTextView text2;

  public SettingTwoTextBinding(
      LinearLayout rootLayout,
      LinearLayout contentLayout,
      HwTextView text1,
      HwTextView text2) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
  }

  /** The binding root. */
  @Override
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates the view binding object of R.layout.setting_item_setting_two_text. */
  public static SettingTwoTextBinding inflate(LayoutInflater inflater) {
    // A null parent means the layout's root layout params are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view binding object of R.layout.setting_item_setting_two_text. If attachToParent
   * is true, adds the inflated view to parent.
   */
  public static SettingTwoTextBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the binding decides on adding; parent must be non-null
    // when attachToParent is true.
    View view = inflater.inflate(R.layout.setting_item_setting_two_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds the view binding object of R.layout.setting_item_setting_two_text. */
  public static SettingTwoTextBinding bind(View view) {
    // id always holds the view being checked, so the exception below names the first one that is
    // absent.
    int id = R.id.LinearLayout;
    if ((LinearLayout) ViewFinder.findChildViewById(R.id.LinearLayout, view) != null) {
      LinearLayout rootLayout = (LinearLayout) view;

      id = R.id.imag_search_scope;
      // The image is required to exist but is not stored in a field.
      if ((HwImageView) ViewFinder.findChildViewById(R.id.imag_search_scope, view) != null) {

        id = R.id.pattern_text1;
        HwTextView text1 = (HwTextView) ViewFinder.findChildViewById(R.id.pattern_text1, view);
        if (text1 != null) {

          id = R.id.pattern_text2;
          HwTextView text2 = (HwTextView) ViewFinder.findChildViewById(R.id.pattern_text2, view);
          if (text2 != null) {
            return new SettingTwoTextBinding(rootLayout, rootLayout, text1, text2);
          }
        }
      }
    }
    // Example: if pattern_text2 is absent, id is still R.id.pattern_text2 and the message ends
    // with its resource name.
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}

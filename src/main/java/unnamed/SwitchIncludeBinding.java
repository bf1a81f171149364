/*
 * View binding for a settings row with two text views and a switch. inflate loads the row layout,
 * and bind looks up each required child view. bind throws with the resource name of the first view
 * it cannot find. The binding keeps direct references to the views, so callers skip repeated
 * lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * contentLayout holds the inner LinearLayout and rootLayout the root view, so getRoot returns the outer
 * LinearLayout.
 */
public final class SwitchIncludeBinding implements ViewBinding {
  public final LinearLayout contentLayout;
  public final LinearLayout rootLayout;
  public final HwTextView text1;
  public final HwTextView text2;
  public final HwSwitch switchWidget;

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
  public static SwitchIncludeBinding inflate(LayoutInflater inflater) {

    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }
  public static SwitchIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

    // The inflater never attaches; attaching happens afterwards through addView. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.setting_item_setting_switch, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public SwitchIncludeBinding(LinearLayout contentLayout, LinearLayout rootLayout, HwTextView text1, HwTextView text2, HwSwitch switchWidget) {
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.switchWidget = switchWidget;
  }
  public static SwitchIncludeBinding bind(View rootView) {
    // id tracks the view being looked up, so the exception names the first missing one.
    int id = R.id.LinearLayout;
    LinearLayout view = (LinearLayout) ViewFinder.findChildViewById(R.id.LinearLayout, rootView);

    if (view != null) {
      // The root itself is cast to LinearLayout; a root of any other type throws
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.pattern_text1;
      HwTextView patternText1 = (HwTextView) ViewFinder.findChildViewById(R.id.pattern_text1, rootView);

      if (patternText1 != null) {
        id = R.id.pattern_text2;
        HwTextView patternText2 = (HwTextView) ViewFinder.findChildViewById(R.id.pattern_text2, rootView);

        if (patternText2 != null) {
          // The switch is looked up by a platform id rather than an app id.
          id = android.R.id.switch_widget;
          HwSwitch switchWidget = (HwSwitch) ViewFinder.findChildViewById(android.R.id.switch_widget, rootView);

          if (switchWidget != null) {
            return new SwitchIncludeBinding(view, linearLayout, patternText1, patternText2, switchWidget);
          }
        }
      }
    }
    // Example: if pattern_text2 is absent, id still holds R.id.pattern_text2, and its full
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

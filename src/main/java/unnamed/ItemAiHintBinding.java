/*
 * View binding for the item_ai_hint layout. Both inflate overloads build the view tree and pass it
 * to bind, which requires the hint text view under the root and wraps both views in a holder whose
 * root is a LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemAiHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HwTextView txtAiHint;

  public ItemAiHintBinding(@NonNull LinearLayout rootView, @NonNull HwTextView txtAiHint) {
    this.rootView = rootView;
    this.txtAiHint = txtAiHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while attachment happens
    // below; with attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View v = inflater.inflate(R.layout.item_ai_hint, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  @NonNull
  public static ItemAiHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHintBinding bind(@NonNull View view) {
    var id = R.id.txt_ai_hint;
    HwTextView txtAiHint = (HwTextView) ViewFinder.findChildViewById(id, view);
    // A missing child fails with a NullPointerException whose message ends in the full resource
    // name of txt_ai_hint.
    if (txtAiHint == null) {
      var missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The bound view must be the layout's LinearLayout root, or this cast throws
    // ClassCastException.
    return new ItemAiHintBinding((LinearLayout) view, txtAiHint);
  }
}

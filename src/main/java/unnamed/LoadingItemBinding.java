/*
 * View binding for the loading item layout. inflate inflates the layout, optionally attaches it,
 * and passes the root to bind. bind finds four child views by ID and returns a binding holding the
 * root, the group, the progress bar and the error text. A missing view raises a
 * NullPointerException naming its resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group loadGroup;

  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final HwTextView errorText;

  public LoadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group loadGroup,
      @NonNull HwProgressBar progressBar, @NonNull HwTextView errorText) {
    this.rootView = rootView;
    this.loadGroup = loadGroup;
    this.progressBar = progressBar;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error message names the first one missing.
    int id;
    missingId: {
      id = R.id.loadGroup;
      Group loadGroup = ViewFinder.findChildViewById(R.id.loadGroup, rootView);
      if (loadGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HwProgressBar progressBar = ViewFinder.findChildViewById(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      HwTextView errorText = ViewFinder.findChildViewById(R.id.tvError, rootView);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      // tvLoading must exist for bind to succeed, but the binding keeps no field for it.
      HwTextView loadingText = ViewFinder.findChildViewById(R.id.tvLoading, rootView);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LoadingItemBinding((ConstraintLayout) rootView, loadGroup, progressBar, errorText);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view binding for the item_best_search layout. inflate builds the layout, adds it to the
 * parent only when asked, and then hands the root to bind. bind casts the root and finds the grid
 * once, so callers read plain fields after that.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;

/**
 * Holds the views of the item_best_search layout (the best-search apps floor) that
 * BestSearchAppStrategy reads: the exposure root and the apps grid.
 */
public final class BestSearchBinding implements ViewBinding {
  @NonNull public final ExposureLinearLayout rootView;
  @NonNull public final RecyclerView bestSearchRv;

  private BestSearchBinding(@NonNull ExposureLinearLayout rootView) {
    this.rootView = rootView;
    // The grid is looked up once here, so holders read the field instead of searching the view
    // tree on every bind.
    this.bestSearchRv = rootView.findViewById(R.id.best_search_rv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BestSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null so the root can be added to it afterwards.
    View root = inflater.inflate(R.layout.item_best_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestSearchBinding bind(@NonNull View root) {
    // The root must be an ExposureLinearLayout; any other view type throws ClassCastException.
    return new BestSearchBinding((ExposureLinearLayout) root);
  }
}

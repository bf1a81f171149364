/*
 * View binding for the home fragment layout. It inflates the layout and looks up the recycler view
 * and two view stubs under a root that is itself the swipe-refresh layout. Binding stops at the
 * first child that is not found and reports that view's resource name in a NullPointerException.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.MySwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeFragmentBinding implements ViewBinding {
  public final MySwipeRefreshLayout root;

  public final HomeAndMatchRecyclerView recyclerView;

  public final ViewStub hotSearchIndicatorStub;

  public final MySwipeRefreshLayout swipeRefreshLayout;

  public final ViewStub toTopButtonViewStub;

  public HomeFragmentBinding(
      MySwipeRefreshLayout rootView,
      HomeAndMatchRecyclerView fragmentRecycler,
      ViewStub hotSearchIndicatorStub,
      MySwipeRefreshLayout swipeRefreshLayout,
      ViewStub toTopButtonViewStub) {
    this.root = rootView;
    this.recyclerView = fragmentRecycler;
    this.hotSearchIndicatorStub = hotSearchIndicatorStub;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toTopButtonViewStub = toTopButtonViewStub;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the view is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was missing.
    missingId:
    {
      id = R.id.fragmentRecycler;
      HomeAndMatchRecyclerView fragmentRecycler = (HomeAndMatchRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (fragmentRecycler == null) {
        break missingId;
      }

      id = R.id.hotSearch_indicator_stub;
      ViewStub hotSearchIndicatorStub = (ViewStub) ViewFinder.findChildViewById(id, rootView);
      if (hotSearchIndicatorStub == null) {
        break missingId;
      }

      // The root view doubles as the swipe-refresh layout, so root and swipeRefreshLayout refer to
      // the same object, and a root of another type throws ClassCastException.
      MySwipeRefreshLayout swipeRefreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.to_top_button_view_stub;
      ViewStub toTopButtonViewStub = (ViewStub) ViewFinder.findChildViewById(id, rootView);
      if (toTopButtonViewStub == null) {
        break missingId;
      }

      return new HomeFragmentBinding(
          (MySwipeRefreshLayout) rootView,
          fragmentRecycler,
          hotSearchIndicatorStub,
          swipeRefreshLayout,
          toTopButtonViewStub);
    }
    // For example, a missing toTopButtonViewStub yields "Missing required view with ID: " followed
    // by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

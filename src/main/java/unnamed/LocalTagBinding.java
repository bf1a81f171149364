/*
 * View binding for the item_search_local_tag layout, whose root is an ExposureConstraintLayout
 * holding a HwRecyclerView with id local_data_search_tag. Both inflate overloads build the view
 * tree and hand it to bind. bind finds the list and wraps root and list in one binding. rootView
 * and layout refer to the same root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LocalTagBinding implements ViewBinding {
   public final ExposureConstraintLayout rootView;
   public final ExposureConstraintLayout layout;
   public final HwRecyclerView tagList;

   @Override
   public final View getRoot() {
      return rootView;
   }

   public static LocalTagBinding inflate(LayoutInflater layoutInflater) {
      // With a null parent, the inflated root's layout params are not resolved against any parent.
      return inflate(layoutInflater, null, false);
   }

   public static LocalTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
      // The layout is always inflated detached and then added by hand. When z is true, viewGroup
      // must be non-null or addView throws a NullPointerException.
      View inflate = layoutInflater.inflate(R.layout.item_search_local_tag, viewGroup, false);
      if (z) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   public static LocalTagBinding bind(View view) {
      // The view passed in must be the layout root itself. Any other view type throws a
      // ClassCastException here.
      ExposureConstraintLayout exposureLayout = (ExposureConstraintLayout) view;
      HwRecyclerView recyclerView = (HwRecyclerView) ViewFinder.findChildViewById(R.id.local_data_search_tag, view);
      if (recyclerView != null) {
         return new LocalTagBinding(exposureLayout, exposureLayout, recyclerView);
      }
      // A missing list is reported with the resource name of the expected id, so the message names
      // the layout entry that was not found.
      String resourceName = view.getResources().getResourceName(R.id.local_data_search_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public LocalTagBinding(
      ExposureConstraintLayout rootLayout,
      ExposureConstraintLayout exposureLayout,
      HwRecyclerView hwRecyclerView
   ) {
      this.rootView = rootLayout;
      this.layout = exposureLayout;
      this.tagList = hwRecyclerView;
   }
}

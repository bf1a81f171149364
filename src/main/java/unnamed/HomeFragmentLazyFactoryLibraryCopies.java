package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

// Kept out of the build by hand (build-excludes.txt). Unchanged code of HomeFragmentLazyFactory:
// kinds 0, 1 and 3, which no file creates (the tree creates 4, 5, 6 and 9) and whose bodies name classes
// no file holds (HomeFragmentHelper, HomeFloorAdapter, HomeFloorBinder).
abstract class HomeFragmentLazyFactoryLibraryCopies {
    int index;
    HomeFragment fragment;

    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                return new HomeFragmentHelper(fragment);
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeFragmentBinding binding = fragment.binding;
                RecyclerView recycler = binding != null ? binding.recyclerView : null;
                RecyclerView.Adapter adapter = recycler != null ? recycler.getAdapter() : null;
                // Returns null if there is no binding or the adapter is of another type, so
                // callers must handle null.
                return adapter instanceof HomeFloorAdapter ? (HomeFloorAdapter) adapter : null;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return new HomeFloorBinder(fragment.binding, fragment.requireContext());
            default:
                return null;
        }
    }
}

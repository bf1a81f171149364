package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import kotlin.Unit;

// Kept out of the build by hand (build-excludes.txt). Kind 0 of HomeCustomSearchAction (same
// package), unchanged: the tree creates only kind 1 (BaseActivity3's search box setup),
// and HomeActivity.onToggle is held by no file.
abstract class HomeCustomSearchActionLibraryCopies {
    static Object invokeKind0(HomeActivity homeActivity, Object obj) {
        Unit unit = Unit.INSTANCE;
                ((Boolean) obj).booleanValue();
                HomeActivity.onToggle(homeActivity);
                return unit;
    }
}

/*
 * Holds one HomeActivity reference in a final field and adds no behavior of its own.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

public final class HomeActivityRef {
    public final HomeActivity activity;

    public HomeActivityRef(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}

/*
 * Holds one HomeActivity reference, set at construction, with no behavior of its own.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

public final class HomeActivityHolder {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}

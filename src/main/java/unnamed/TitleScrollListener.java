package unnamed;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.BasePermissionActivity;

/**
 * Pairs a privacy page with its title state, for ScrollTitleWebView to show or clear the page's
 * title while scrolling (as ServiceCenterActivity's DependencyPair does for ScrollWebView).
 */
public final class TitleScrollListener implements OnCustomScrollChangeListener {
    public final TitleState titleState;
    public final BasePermissionActivity activity;

    public TitleScrollListener(TitleState titleState, BasePermissionActivity activity) {
        this.titleState = titleState;
        this.activity = activity;
    }
}

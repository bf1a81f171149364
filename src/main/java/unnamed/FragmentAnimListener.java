package unnamed;

import androidx.fragment.app.FragmentManager;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;

/**
 * Listener of one HomeFragmentAnimWrapper: the fragment manager's lifecycle events of that fragment
 * (relayed by FragmentLifecycleAdapter) and its page animation events. Every hook does nothing
 * unless overridden.
 */
public abstract class FragmentAnimListener extends FragmentManager.FragmentLifecycleCallbacks {

    /** Called when the listener is registered on a wrapper. */
    public void onAnimWrapperChanged(HomeFragmentAnimWrapper wrapper) {
    }

    /** The page became visible to the user (resumed with its animation shown). */
    public void onAnimResume(HomeFragmentAnimWrapper fragment) {
    }

    /** The page stopped being visible to the user. */
    public void onAnimPause(HomeFragmentAnimWrapper fragment) {
    }

    /** The page was stopped. */
    public void onAnimStop(HomeFragmentAnimWrapper fragment) {
    }

    /** The page was hidden (true) or shown again (false). */
    public void onHidden(HomeFragmentAnimWrapper fragment, boolean hidden) {
    }

    /** The page's visibility changed, from hiding or from its animation state. */
    public void onFragmentVisibilityChanged(HomeFragmentAnimWrapper fragment, boolean visible) {
    }

    /** Cards on the page pause with it. */
    public void onPauseCard(HomeFragmentAnimWrapper fragment) {
    }

    /** Cards on the page resume with it. */
    public void onResumeCard(HomeFragmentAnimWrapper fragment) {
    }
}

/*
 * Base class for the home page animator, which is tied to a HomeAnimActivity's lifecycle. It
 * records how the page was entered: the source tag taken from the intent, a start type that
 * becomes "2" once the app goes to the background, and whether the launching URI allows animation.
 * trackEnterScene reports that state. handleNewIntent updates the state and then notifies the
 * listeners, while restoreInstanceState rebuilds it from the activity's current intent. The view
 * fields are assigned from outside and read through getters that throw while unset, and most
 * lifecycle callbacks are empty, with several left open for subclasses.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public abstract class BaseHomeAnimator implements ActivityLifecycle2 {

    /**
     * Host activity; it supplies the intent in restoreInstanceState and receives the transition
     * override in onUserLeaveHint.
     */
    public final HomeAnimActivity activity;
    /**
     * This and the three view fields below are assigned after construction; their getters throw an
     * UninitializedPropertyAccessException while the field is still null.
     */
    public LinearLayout mContentView;
    public HomePageBackgroundController mHomePageBg;
    public HomeLayout mSearchHomeView;
    public View mWallpaper;
    /** The search bar's container (rl_search_view), set with the other views by BaseActivity3. */
    public View searchLayout;

    /**
     * The HomeAnimController is built on the first getAnimator() call, so constructing this class
     * creates no animator.
     */
    public final Lazy animatorLazy;
    /**
     * Set to false when the launching URI carries searchAnim=0, or, in handleNewIntent only, when
     * DeviceUtil2.initialized is set.
     */
    public boolean animEnabled;
    /**
     * Function1 callbacks, each invoked in insertion order with the new intent at the end of
     * handleNewIntent.
     */
    public final ArrayList listeners;
    /**
     * Extra read from the latest intent; an empty value is what lets onUserLeaveHint apply the
     * wallpaper transition.
     */
    public String sourceTag;
    /**
     * Reported as start_type: "1" after construction and after restoreInstanceState, "2" after
     * onEnterBackground; handleNewIntent leaves it unchanged.
     */
    public String startType;

    public BaseHomeAnimator(HomeAnimActivity homeAnimActivity) {
        Intrinsics.checkNotNullParameter(homeAnimActivity, "activity");
        this.activity = homeAnimActivity;
        this.animatorLazy = LazyKt.lazy(new LazyViewFactory(this, 0));
        this.listeners = new ArrayList();
        this.startType = "1";
        this.sourceTag = "";
        this.animEnabled = true;
    }

    public final HomeAnimController getAnimator() {
        return (HomeAnimController) this.animatorLazy.getValue();
    }

    @Override 
    public void onAttachedWindow() {
    }

    @Override 
    public boolean onBackPressed() {
        return false;
    }

    @Override 
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override 
    public void onDestroy() {
    }

    @Override 
    public final void onLowMemory() {
    }

    @Override 
    public final void onMultiWindowChanged(boolean z, Configuration configuration) {
    }

    @Override 
    public void onPause() {
    }

    @Override 
    public void onPostCreate(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
    }

    @Override 
    public void onRelaunch() {
    }

    @Override 
    public void onStop() {
    }

    /**
     * Acts only when no source tag was found and ActivityLauncher.launchedWithTransition is set.
     * The flag is cleared even if the override fails, so the override is attempted at most once
     * per launch.
     */
    @Override 
    public final void onUserLeaveHint() {
        if (this.sourceTag.length() == 0 && ActivityLauncher.launchedWithTransition) {
            LogUtils.INSTANCE.i("HomeAnimator", "WindowManager_transition override in onStart");
            try {
                DeviceHelperDelegate helper = DeviceHelperDelegate.instance;
                // Any throwable from the device helper or the override is logged rather than
                // propagated, so leaving the activity is not interrupted.
                this.activity.overridePendingTransition(helper.delegate.getWallpaperCloseExit(), helper.delegate.getWallpaperOpenExit());
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("HomeAnimator", th);
            }
            ActivityLauncher.launchedWithTransition = false;
        }
    }

    @Override 
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override 
    public void saveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override 
    public void onEnterBackground() {
        this.startType = "2";
    }

    public void onResult(Object obj) {
    }

    @Override 
    public void handleNewIntent(Intent intent) {
        // Fields are updated before the listeners run, so each listener sees the new source tag
        // and animation flag.
        this.sourceTag = AppSearchHelper.getFromExtra(intent);
        String str = null;
        Uri data = intent != null ? intent.getData() : null;
        if (data != null) {
            str = ActivityRouter.getQueryParam(data, "searchAnim");
        }
        // A missing intent, URI or parameter leaves str null, which enables animation; only the
        // exact value "0" disables it.
        this.animEnabled = !Intrinsics.areEqual(str, "0");
        // This check overrides the URI's choice; restoreInstanceState does not apply it.
        if (DeviceUtil2.initialized) {
            this.animEnabled = false;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(intent);
        }
    }

    @Override 
    public final boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override 
    public void restoreInstanceState(Bundle bundle) {
        // Rebuilds the same state as handleNewIntent from the activity's current intent, resets
        // startType to "1" and notifies no listeners.
        this.sourceTag = AppSearchHelper.getFromExtra(this.activity.getIntent());
        this.startType = "1";
        Intent intent = this.activity.getIntent();
        Uri data = intent != null ? intent.getData() : null;
        String str = null;
        if (data != null) {
            str = ActivityRouter.getQueryParam(data, "searchAnim");
        }
        this.animEnabled = !Intrinsics.areEqual(str, "0");
    }

    public final LinearLayout getContentView() {
        LinearLayout linearLayout = this.mContentView;
        if (linearLayout != null) {
            return linearLayout;
        }
        // throwUninitializedPropertyAccessException always throws; the throw null after it only
        // satisfies the compiler's return check.
        Intrinsics.throwUninitializedPropertyAccessException("mContentView");
        throw null;
    }

    public final HomePageBackgroundController getHomePageBg() {
        HomePageBackgroundController homePageBackgroundController = this.mHomePageBg;
        if (homePageBackgroundController != null) {
            return homePageBackgroundController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mHomePageBg");
        throw null;
    }

    public final HomeLayout getSearchHomeView() {
        HomeLayout homeLayout = this.mSearchHomeView;
        if (homeLayout != null) {
            return homeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSearchHomeView");
        throw null;
    }

    public final View getWallpaperView() {
        View view = this.mWallpaper;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWallpaper");
        throw null;
    }

    @Override
    public final void onStart() {
    }

    /**
     * str is the take position, fromTag selects the enter scene, and z is reported inverted as
     * condition_value ("0" when true). Example: fromTag "widget" with z false reports enter_scene
     * "4" and condition_value "1".
     */
    public final void trackEnterScene(String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str2, "fromTag");
        LogUtils.INSTANCE.i("HomeAnimator", "setEnterSceneTrack from " + str2 + " takePosition:" + str);
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = new LinkedHashMap();
        // Unknown tags are reported as they are
        String str3 = str2;
        // fromTag was checked non-null above, so switching on it cannot fail; any tag outside
        // these seven is reported unchanged.
        switch (str2) {
            case "appmarket":
                str3 = "7";
                break;
            case "hiboard":
                str3 = "3";
                break;
            case "launcherSearchAnima":
                str3 = "2";
                break;
            case "launcherSearchEnd":
                str3 = "5";
                break;
            case "launcherSearchStart":
                str3 = "1";
                break;
            case "launcher_search_icon":
                str3 = "6";
                break;
            case "widget":
                str3 = "4";
                break;
            default:
                break;
        }
        map.put("enter_scene", str3);
        map.put("start_type", this.startType);
        map.put("take_position", str);
        map.put("condition_value", z ? "0" : "1");
        tracker2.trackEvent("881301179", map);
    }

}

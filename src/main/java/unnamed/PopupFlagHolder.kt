/*
 * Hosts a home-page banner floor that decides when its PendingCollector view model should load.
 * preloadVideo requests one launchTask(true) call. refreshScreen and swipeRefresh request
 * launchTask(false). refreshScreen is set on setup, reset, a new intent or a UserModeEvent.
 * createTriggerSource consumes these flags and returns the last job it started, so a later call
 * starts nothing until a flag is set again. init registers the floor with the activity and the
 * event bus. onDestroy removes the observer and, only when the activity is a LifeEventActivity2,
 * the activity registrations.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

/**
 * Home page banner floor.
 */
class PopupFlagHolder(
    private val activityX: HomeActivity,
    private val fragmentX: HomeFragment
) : FloorModule(activityX, fragmentX, "1006"), ActivityLifecycle2, SearchPanelCallbacks {
    private var refreshScreen = true
    private var preloadVideo = true
    var swipeRefresh = false
    private var userModeObserver: Observer<StateEvent>? = null

    init {
        // Without a lifecycle owner no observer is registered, so user-mode changes will not mark
        // the floor for refresh.
        val owner: LifecycleOwner? = findLifecycleOwner(activityX)
        if (owner != null) {
            val observer = Observer<StateEvent> { refreshScreen = true }
            userModeObserver = observer
            LiveEventBus.get("UserModeEvent", StateEvent::class.java).observe(owner, observer)
        }
        activityX.addComponent(this)
        activityX.addCallback(this as SearchPanelCallbacks)
    }


    override fun initPresenter() {
        super.initPresenter()
        // Re-arms both triggers so the next createTriggerSource both preloads and refreshes.
        preloadVideo = true
        refreshScreen = true
        swipeRefresh = false
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
    }


    override fun onMultiWindowChanged(b: Boolean, newConfig: Configuration?) {
    }

    override fun saveInstanceState(outState: Bundle) {
    }


    override fun provideAdapter(): BaseViewModel3 {
        // ViewModelProvider scoped to the activity hands back the same PendingCollector instance
        // on each call.
        return ViewModelProvider(activityX)[PendingCollector::class.java]
    }

    override fun refreshContent() {
        super.refreshContent()
        LogUtils.i("ABannerFloor", "ActivateBannerFloor resetStyle")
        preloadVideo = true
        refreshScreen = true
        swipeRefresh = false
    }

    override fun finish(): Boolean {
        return false
    }

    override fun onLowMemory() {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onBackPressed(): Boolean {
        return false
    }


    override fun onUserLeaveHint() {}
    override fun onDestroy() {
        if (activityX is LifeEventActivity2) {
            activityX.removeComponent(this)
            activityX.removeCallback(this as SearchPanelCallbacks)
        }
        userModeObserver?.let {
            LiveEventBus.get("UserModeEvent", StateEvent::class.java)
                .removeObserver(it)
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onPostCreate(savedInstanceState: Bundle) {
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onDismiss() {}
    override fun onRelease() {}
    override fun onAttachedWindow() {
    }

    override fun onDetachedWindow() {
    }

    fun onPostResume() {}

    fun onRestart() {}

    fun onContentChanged() {}

    fun onEnterAnimationComplete() {}

    fun onUserInteraction() {}


    fun onTrimMemory(level: Int) {
    }

    /**
     * A new intent only marks the floor. The load itself starts on the next createTriggerSource.
     */
    override fun handleNewIntent(intent: Intent?) {
        LogUtils.i("ABannerFloor", "onNewIntent_")
        refreshScreen = true
    }

    override fun onAttach(transition: PageTransition?) {
        activityX.lifecycleScope.launchSafely {
        }
    }

    override fun onDetach(transition: PageTransition?) {
        (adapter as PendingCollector).initialLoaded = false
    }

    override fun createTriggerSource(): Job? {
        // The preload is single-shot: its flag is cleared as the task is launched.
        var source = if (preloadVideo) {
            preloadVideo = false
            (adapter as PendingCollector).launchTask(true)
        } else {
            null
        }
        // A refresh overwrites the preload job as the return value. Right after initPresenter,
        // launchTask(true) and launchTask(false) both run, but only the second job is returned.
        if (refreshScreen || swipeRefresh) {
            LogUtils.i("ABannerFloor", "banner ad  refresh :onNewIntent:$refreshScreen swipeRefresh:$swipeRefresh")
            source = (adapter as PendingCollector).launchTask(false)
        }
        // Both refresh flags are cleared even when neither was set, so one request triggers at
        // most one refresh.
        refreshScreen = false
        swipeRefresh = false
        return source
    }

    override fun shouldOverrideIntent(intent: Intent?) = false
    override fun createPresenter(): CardContent {
        // The style id is read once here and passed to the new HomeViewModel.
        val advertisedStyle = BannerLoader.bannerStyleId
        return HomeViewModel(activityX, fragmentX, advertisedStyle)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}

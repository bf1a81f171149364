/*
 * A home page floor registered under "1003" that connects the home feeds view model and adapter to
 * the activity lifecycle, the search panel callbacks and the "appRecommend" event bus.
 * Construction registers the floor and its observers, and onDestroy removes them again.
 * createTriggerSource starts the feed load only on the first call after isFirstLoad has been reset
 * by construction, initPresenter or onDestroy. onPause, onResume and onStop drive the adapter's
 * video presenter to pause, resume or stop the current video.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.Job
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils

class HomeFeedsFloor(
    val activity: HomeActivity,
    @JvmField val fragment: HomeFragment
) : FloorModule(activity, fragment, "1003"),
    ActivityLifecycle2, SearchPanelCallbacks {

    /**
     * Each observer comes from ModelFactory with a different selector (0, 1 or 2). It is created
     * lazily, on first access during init, and the same instance is reused later so that
     * removeObserver can match it.
     */
    @Suppress("UNCHECKED_CAST")
    val pageStateObserver: Observer<Any?> by lazy(ModelFactory(this, 0) as () -> Observer<Any?>)
    @Suppress("UNCHECKED_CAST")
    val floorDataObserver: Observer<Any?> by lazy(ModelFactory(this, 1) as () -> Observer<Any?>)

    @Suppress("UNCHECKED_CAST")
    val recommendObserver: Observer<UserSettingValue> by lazy(ModelFactory(this, 2) as () -> Observer<UserSettingValue>)

    /**
     * Gates createTriggerSource. It is set to false after the first load and back to true by
     * onDestroy and initPresenter.
     */
    @JvmField
    var isFirstLoad = true

    @JvmField
    var decorAdapter: FloorDecorAdapter? = null
    @JvmField
    var triggerJob: Job? = null
    /**
     * Registers with activity, panel, event bus and fragment; onDestroy undoes the lifecycle,
     * panel, event bus and view-model registrations.
     */
    init {
        activity.addComponent(this)
        // The cast selects the SearchPanelCallbacks overload of addCallback.
        activity.addCallback(this as SearchPanelCallbacks)
        LiveEventBus.get(
            "appRecommend",
            UserSettingValue::class.java
        ).observeForever(recommendObserver)
        (adapter as HomeFeedsViewModel).errorState.observe(activity, pageStateObserver)
        (adapter as HomeFeedsViewModel).feedsAdLiveData.observe(activity, floorDataObserver)
        fragment.addAnimCallback(FragmentCallback(this, 5))
    }

    override fun onDestroy() {
        isFirstLoad = true
        // Component and panel callbacks are removed only when the activity is a LifeEventActivity.
        if (activity is LifeEventActivity) {
            activity.removeComponent(this)
            activity.removeCallback(this as SearchPanelCallbacks)
        }
        (adapter as HomeFeedsViewModel).errorState.removeObserver(pageStateObserver)
        (adapter as HomeFeedsViewModel).feedsAdLiveData.removeObserver(floorDataObserver)
        // An observeForever registration is not tied to any lifecycle, so this call is the only
        // thing that ends it.
        LiveEventBus.get("appRecommend", UserSettingValue::class.java).removeObserver(recommendObserver)
    }

    override fun handleNewIntent(intent: Intent?) {

    }

    fun onEnter() {
    }

    override fun onEnterBackground() {

    }

    fun onExit() {
    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    override fun restoreInstanceState(bundle: Bundle?) {

    }

    /**
     * Pauses the GL surface when the view has one, turns off keep-screen-on and stops playback
     * without releasing the player. It then tells the current holder it was paused and hides the
     * player view.
     */
    override fun onPause() {
        val feedsAdapter = presenter as HomeFeedsAdapter
        feedsAdapter.isPaused = false
        val videoPresenter = feedsAdapter.videoPresenter
        LogUtils.i("HfVideoPresenter", "onVideoPause")
        // With no current holder, the player is left untouched, but onPageHidden still runs.
        if (videoPresenter.currentVideoHolder != null) {
            val view = videoPresenter.playerView
            if (view != null) {
                (view.videoSurfaceView as? GLSurfaceView)?.onPause()
                val player = view.player
                if (player != null) {
                    view.keepScreenOn = false
                    player.playWhenReady = false
                    videoPresenter.currentVideoHolder?.onVideoPaused()
                }
                videoPresenter.playerView?.visibility = View.GONE
            }
        }
        feedsAdapter.onPageHidden()
    }

    override fun onResume() {
        val feedsAdapter = presenter as HomeFeedsAdapter
        feedsAdapter.videoPresenter.onResume()
    }

    override fun onStop() {
        val feedsAdapter = presenter as HomeFeedsAdapter
        // The paused flag is set before the current video is stopped.
        feedsAdapter.isPaused = true
        val videoPresenter = feedsAdapter.videoPresenter
        LogUtils.i("HfVideoPresenter", "onVideoStop")
        videoPresenter.stopCurrentVideo("onVideoStop", false)
    }

    override fun provideAdapter(): BaseViewModel3 {
        // The view model is scoped to the activity, so recreated floors within the same activity
        // get the same instance and its state.
        return ViewModelProvider(activity)[HomeFeedsViewModel::class.java]
    }

    override fun createPresenter(): CardContent {
        return HomeFeedsAdapter(activity, fragment)
    }

    /**
     * The first call returns the Job from launchTask(1) and clears the flag. Later calls return
     * null until the flag is reset. For example, initPresenter followed by two calls gives a Job
     * and then null.
     */
    override fun createTriggerSource(): Job? {
        LogUtils.i("HomeFeedsFloor", "isFirstLoad  $isFirstLoad")
        //在首页第一次进入floor进行更新
        return if (isFirstLoad) {
            isFirstLoad = false
            (adapter as HomeFeedsViewModel).launchTask(1)
        } else {
            null
        }
    }

    override fun initPresenter() {
        // Resets the load flag, the tracking URL and the view model state before
        // super.initPresenter. As a result, the next createTriggerSource call loads again.
        isFirstLoad = true
        HomeFeedCtrl.trackingUrl = ""
        (adapter as HomeFeedsViewModel).resetState()
        super.initPresenter()
    }

    fun onPageShown() {
    }

    override fun onDetachedWindow() {
    }

    override fun finish(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun onDirectionChanged(dir: Int) {
    }

    override fun onRelease() {
    }

    override fun onDetach(panel: PageTransition?) {
    }

    override fun onAttach(panel: PageTransition?) {
    }

    fun onSelect() {
    }

    override fun onDismiss() {
    }


    override fun onPostCreate(savedInstanceState: Bundle) {
    }

    override fun onStart() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onAttachedWindow() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun saveInstanceState(outState: Bundle) {
    }

    override fun onLowMemory() {
    }

    fun onExpand() {
    }

    override fun onUserLeaveHint() {
    }

    override fun onRelaunch() {
    }

    override fun onMultiWindowChanged(
        isInMultiWindowMode: Boolean,
        newConfig: Configuration?
    ) {
    }

    fun onDismiss2() {
    }

}

/*
 * Drives the home page's hot search floor (module id "1005"). Construction registers it with the
 * activity and the fragment, and onDestroy undoes the activity registrations. onAttach starts a
 * delayed job and observes the entry animation's end; the first true value cancels that job and
 * requests the hot list through the HotFloorBAdapter presenter. On fold screens and tablets, a
 * configuration change rebuilds the list's layout manager and requests the list again. Most other
 * lifecycle hooks are empty.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HotSearchFloorController(
    @JvmField val homeActivity: HomeActivity,
    @JvmField val fragment: HomeFragment
) : FloorModule(homeActivity, fragment, "1005"),
    ActivityLifecycle2, SearchPanelCallbacks {
    /**
     * Kept so that a repeated attach or an early animation end can cancel the pending wait.
     */
    private var animOnLifeJob: Job? = null
    /** The home page's entry animation end (HomeActivity.compactAnimEnd). */
    @JvmField
    val liveData: MutableLiveData<Boolean>? = homeActivity.compactAnimEnd

    /**
     * The animation ended before the wait started in onAttach ran out: the delayed start is not
     * needed any more, the list loads now.
     */
    @JvmField
    val observer: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                animOnLifeJob?.cancel(null)
                // Removing the observer stops later true values from loading the list again until
                // the next onAttach observes again.
                liveData?.removeObserver(this)
                loadHotList()
            }
        }
    }

    init {
        // These two registrations are removed in onDestroy when the activity is a
        // LifeEventActivity2.
        homeActivity.addComponent(this)
        homeActivity.addCallback(this as SearchPanelCallbacks)
        fragment.addAnimCallback(FragmentCallback(this, 7))
    }

    override fun onAttach(transition: PageTransition?) {
        LogUtils.i("HotSearchBFloor", "homePageAnimEndObserver")
        // A repeated attach cancels the previous wait, so at most one delayed job stays active.
        if (animOnLifeJob != null) {
            animOnLifeJob!!.cancel(null)
        }
        animOnLifeJob =
            homeActivity.lifecycleScope.launch { detachObserverAfterDelay(1100L, this@HotSearchFloorController) }


        // If compactAnimEnd already holds true, LiveData hands that value to the new observer once
        // the activity is started, and the list loads then. When liveData is null, nothing is
        // observed here.
        liveData?.observe(homeActivity, observer)
    }


    override fun onEnterBackground() {
    }

    fun onEnter() {
    }

    fun onExit() {
    }

    override fun onRelaunch() {
    }

    fun onFloorShow() {
    }

    override fun finish(): Boolean {
        return false

    }

    override fun onRelease() {

    }

    override fun onLowMemory() {
    }

    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean, configuration: Configuration?) {
    }

    /**
     * Scoped to the activity, so every user that takes the activity as owner shares the same
     * HotSearchViewModel.
     */
    override fun provideAdapter() =
        ViewModelProvider(homeActivity)[HotSearchViewModel::class.java]


    fun onFloorReset() {
    }

    fun onFloorHide() {

    }

    override fun handleNewIntent(intent: Intent?) {

    }

    fun onPageSelected(position: Int) {
    }

    override fun restoreInstanceState(bundle: Bundle?) {

    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    override fun saveInstanceState(savedInstanceState: Bundle) {
    }

    override fun onDismiss() {
    }

    fun onSelect() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val presenter = presenter as HotFloorBAdapter
        // Only fold screens and tablets react; the new layout manager suits the new width, and
        // screenRotate marks the repeated request.
        if (DeviceUtil2.isFoldScreenFlag() || DeviceUtil2.isPadOrTablet()) {
            // Binding or its list may not exist yet; the request below is still sent.
            if (presenter.binding != null && presenter.binding!!.recyclerView != null) {
                presenter.binding!!.recyclerView.layoutManager = presenter.createLayoutManager()
            }
            presenter.viewModel.launchTask(HotSearchReq(screenRotate = true))
        }
    }

    override fun onDetach(transition: PageTransition?) {
    }

    override fun onPostCreate(outState: Bundle) {
    }


    override fun onBackPressed() = false

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onDestroy() {
        val activity = homeActivity
        val HomeActivity =
            if (activity is LifeEventActivity2) activity else null
        HomeActivity?.removeCallback(this as SearchPanelCallbacks)
        if (activity is LifeEventActivity2) {
            activity.removeComponent(this)
        }
    }

    fun onRestart() {
    }


    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {

    }

    /**
     * loadHotList and onConfigurationChanged cast the presenter back to HotFloorBAdapter, so they
     * depend on this type.
     */
    override fun createPresenter(): CardContent {
        return HotFloorBAdapter(homeActivity, fragment)
    }

    override fun onStop() {
    }


    override fun createTriggerSource(): Job? {
        return null
    }

    /** Requests the hot list of this floor (the entry animation ended, or its wait ran out). */
    fun loadHotList(): Job = (presenter as HotFloorBAdapter).viewModel.launchTask(HotSearchReq(trigger = true))

    override fun onAttachedWindow() {
    }


    override fun onUserLeaveHint() {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

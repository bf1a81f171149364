package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.mainpage.presentation.view.guide.GuideDialog
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hnbubble.widget.HnBubblePop
import kotlinx.coroutines.Job

/**
 * The home page's guides, made by HomeFragment for its activity each time the page's view is set up
 * (so its observers live as long as that view). It follows the home page
 * (HomeFragmentCallback): when the page is shown again it refreshes the guide, and its teardown
 * goes with the page's view. A guide refresh (also on a guide config change or a privacy dismiss,
 * GuideEventObserver kind 1) runs GuideShowCoroutine: the "newFunc" guide dialog first, and once it
 * is closed (or when there is none) LayoutCallback kind 10 goes on with the dark-word guide and the
 * corner mark. The "searchInput" guide is a bubble on the search box when the keyboard opens after
 * the guides are done (GuideEventObserver kind 0). A back-home gesture is recorded (kind 2).
 */
class GuideController(@JvmField val activity: HomeActivity, @JvmField val callbackHost: HomeFragment) {
    @JvmField var fragmentVisible = false
    @JvmField var cancelled = false
    @JvmField var finished = false
    @JvmField var isImeShowing = false
    @JvmField var isGuideReady = false
    @JvmField var isDismissed = false
    @JvmField var isBubbleShowing = false
    @JvmField var isGestureBackHome = false
    @JvmField var guideJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val guideConfigObserver: Lazy<Observer<String>> = lazy { GuideEventObserver(this, 1) as Observer<String> }

    private var bubble: HnBubblePop? = null

    init {
        callbackHost.registerAnimListener(HomeFragmentCallback(this))
        LiveEventBus.get("GuideConfigChangeEvent", String::class.java).observeForever(guideConfigObserver.value)
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get("event_gesture_back_home", String::class.java)
            .observe(callbackHost.viewLifecycleOwner, GuideEventObserver(this, 2) as Observer<String>)
    }

    /** Shows the guides again from the start; a running pass is cancelled first. */
    fun refreshGuide() {
        guideJob?.cancel()
        finished = false
        guideJob = CoroutineLauncher.launch(activity.lifecycleScope, null, null, GuideShowCoroutine(this, null), 3)
    }

    /** The dialog guide is over: the input bubble may now show. */
    fun onGuideShown() {
        finished = true
        isGuideReady = true
    }

    /** The "searchInput" guide as a bubble under the search box, shown once. */
    fun showBubblePop() {
        val item = GuideConfigStore.INSTANCE.getConfigItem("searchInput") ?: return
        val anchor = activity.searchBar ?: return
        val pop = HnBubblePop(activity)
        pop.setMessage(item.content ?: item.title ?: "")
        pop.setAnchorView(anchor)
        pop.setOnBubbleDismissListener {
            isBubbleShowing = false
            isDismissed = true
            bubble = null
            // TypedDispatcher's bubble dismiss (any type but 25's "aiSearch"): the shown "searchInput"
            // guide is exposed with state 2.
            TypedDispatcher(0).onDismissed()
        }
        isBubbleShowing = true
        bubble = pop
        pop.show()
        GuideConfigStore.INSTANCE.exposeGuideItem("searchInput", item, 1)
    }

    companion object {
        /**
         * Shows the "newFunc" guide dialog; [callback] gets true once it is closed (ClosureRunnable,
         * only while the controller is neither cancelled nor finished). Without such a guide, or
         * when the activity is going away, the callback is told at once.
         */
        @JvmStatic
        fun showGuide(controller: GuideController, callback: (Any?) -> Any?) {
            val item = GuideConfigStore.INSTANCE.getConfigItem("newFunc")
            val activity = controller.activity
            if (item == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
                LogUtils.i("GuideObserver", "no newFunc guide to show")
                ClosureRunnable(controller, callback, 0).invoke()
                return
            }
            val dialog = SearchUiLambda(1, callback, item, controller).invoke() as GuideDialog
            if (!dialog.isStateSaved) {
                dialog.show(activity.supportFragmentManager, "GuideDialog")
            }
        }
    }
}

/**
 * The "darkWord" guide (LayoutCallback kind 10, after the dialog guide): a bubble with its text under
 * the search box, where the dark words show; it counts as exposed once shown.
 */
fun showDarkWordGuide(activity: HomeActivity, item: GuideConfig.GuideConfigItem) {
    if (activity.isFinishing) return
    val anchor = activity.searchBar ?: return
    val pop = HnBubblePop(activity)
    pop.setMessage(item.content ?: item.title ?: "")
    pop.setAnchorView(anchor)
    pop.show()
    GuideConfigStore.INSTANCE.exposeGuideItem("darkWord", item, 1)
}

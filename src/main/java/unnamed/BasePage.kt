package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A page of the home/result screens with a list: LifecycleDispatcher walks the holders of
 * [getRecyclerView]; HomeFragmentAnimWrapper calls [initView] once the page's view is ready.
 */
interface BasePage {
    fun getRecyclerView(): RecyclerView?

    fun getAnimRecyclerView(): RecyclerView? = getRecyclerView()

    fun initView() {}

    fun refreshResumedChildren() {}
}

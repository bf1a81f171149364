/*
 * Shows the result tags as a one-row RecyclerView adapter whose row holds a pager with one page
 * per tag. The tag list and the selected index come from ResultViewModel2's LiveData. Its
 * observers push new tags into TagContentAdapter and move the pager to the stored index. Binding
 * the row attaches the adapter and page callback once, and onDestroy detaches the observers and
 * the callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.TagData
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos

/**
 * The result page's tag content floor (23): one row holding the pager whose pages are the contents of the tags
 * (TagContentAdapter), kept on ResultViewModel2's tags and selected position; a page the user pages to selects its
 * tag (TagContentPageCallback). Its callers: ResultFragment makes it with the context and the page,
 * TagContentPageCallback reads bindingViewHolder, resultViewModel and getTagList, DialogInitAction kind 0 makes the
 * page callback.
 */
class TagContentFragment(
    private val context: Context,
    fragment: Fragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FeedStateCallback {

    @JvmField
    var bindingViewHolder: BindingViewHolder3? = null

    /**
     * The context must be a ViewModelStoreOwner (and below, a LifecycleOwner), or construction
     * throws a ClassCastException.
     */
    @JvmField
    var resultViewModel: ResultViewModel2? =
        ViewModelProvider(context as ViewModelStoreOwner)[ResultViewModel2::class.java]

    @Suppress("UNCHECKED_CAST")
    private val pageCallback by lazy(DialogInitAction(this, 0) as () -> TagContentPageCallback)

    /**
     * Declared after resultViewModel so that getTagList already sees the view model; in the other
     * order it would read null and start with no tags.
     */
    private val contentAdapter = TagContentAdapter(fragment).apply {
        tags = getTagList().orEmpty()
        fragmentManager = fragment.childFragmentManager
        localTagPosition = -1
    }

    /**
     * Swaps in the whole tag list, then reapplies the stored position, which the new list may now
     * cover.
     */
    private val tagObserver = Observer<TagData?> {
        contentAdapter.tags = it?.tags.orEmpty()
        contentAdapter.notifyDataSetChanged()
        selectPage()
    }

    private val positionObserver = Observer<Any?> { selectPage() }

    init {
        resultViewModel?.tagDataState?.observe(context as LifecycleOwner, tagObserver)
        resultViewModel?.tagPositionState?.observe(context as LifecycleOwner, positionObserver)
    }

    fun getTagList(): List<TagVos>? = resultViewModel?.tagDataState?.value?.tags

    private fun selectPage() {
        // Does nothing until the position is an Int and the row is bound.
        val position = resultViewModel?.tagPositionState?.value as? Int ?: return
        val pager = (bindingViewHolder?.binding as? TagContentBinding)?.pager ?: return
        // With 3 tags, position 3 is skipped; the pager only moves, without animation, when it is
        // not already on that page.
        if (position in 0 until contentAdapter.itemCount && pager.currentItem != position) {
            pager.setCurrentItem(position, false)
        }
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder3(TagContentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pager = ((holder as BindingViewHolder3).binding as TagContentBinding).pager
        // Only the first bind wires the pager, so the callback is registered once; later binds
        // only reselect the page.
        if (pager.adapter == null) {
            bindingViewHolder = holder
            pager.adapter = contentAdapter
            pager.registerOnPageChangeCallback(pageCallback)
        }
        selectPage()
    }

    override fun getPosition() = 23

    override fun reset() {
    }

    override fun onDestroy() {
        resultViewModel?.tagDataState?.removeObserver(tagObserver)
        resultViewModel?.tagPositionState?.removeObserver(positionObserver)
        (bindingViewHolder?.binding as? TagContentBinding)?.pager?.unregisterOnPageChangeCallback(pageCallback)
    }
}

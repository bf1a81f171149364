package unnamed

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/**
 * Base of the home hot word floor's presenter (HotFloorAdapter, floor 1004): one row whose view
 * the subclass creates (createView) and binds (bindItem), typed by the hot list's style
 * (getStyleViewType). The home page reaches it through onVisible/onInvisible (the subclass's
 * onShow/onHide) and onHeightChanged (the exposure re-check, onScrollJudge).
 */
abstract class ExposureAdapter(@JvmField val fastCreate: Boolean) : CardContent() {

    /** The floor's own exposure helper; the subclass binds it to the page while attached. */
    @JvmField
    var exposureHelper: RecyclerViewExposureHelper? = null

    /** The hot list config the floor shows (getPlaceholder). */
    val hotList: ActivePageCfg.HotList?
        get() = getPlaceholder() as? ActivePageCfg.HotList

    abstract fun createView(parent: ViewGroup): ViewBinding

    abstract fun bindItem(holder: HotWordViewHolder, position: Int)

    open fun onBindViewHolderPayloads(holder: HotWordViewHolder, position: Int, payloads: List<Any>) {
    }

    open fun onHolderAttached(holder: HotWordViewHolder) {
    }

    open fun onHolderDetached(holder: HotWordViewHolder) {
    }

    abstract fun getStyleViewType(position: Int): Int

    abstract fun getPlaceholder(): Any

    abstract fun getLayoutMode(): Int

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun onScrollJudge()

    abstract fun updateEffectiveArea(time: Int, percent: Int)

    abstract fun updateCoverRect(rect: Rect)

    abstract fun setHidden(hidden: Boolean)

    abstract fun showWithAnimation()

    abstract fun onConfigurationChanged()

    abstract fun onShow()

    abstract fun onHide()

    /** The home page became visible. */
    fun onVisible() = onShow()

    /** The home page was hidden. */
    fun onInvisible() = onHide()

    /** The home list that holds the floor scrolled (HomeScrollListener, floor 1004); the hot floor does nothing on it. */
    override fun onHostScrolled() {
    }

    /** The list above changed height: the floor's exposure is judged again. */
    fun onHeightChanged() = onScrollJudge()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotWordViewHolder =
        HotWordViewHolder(createView(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as HotWordViewHolder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The floor takes the whole row when the home list lays its items out in columns
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            onBindViewHolderPayloads(holder as HotWordViewHolder, position, payloads as List<Any>)
        }
    }

    override fun getItemViewType(position: Int): Int = getStyleViewType(position)

    /** The floor's one row, while the subclass's layout mode shows it (1), else none (0). */
    override fun getItemCount(): Int = getLayoutMode()

    /** Judges the row's exposure again (ExposureEventHandler, after items above the floor changed), as AdView.refresh does. */
    fun refresh() {
        exposureHelper?.compareExposure()
    }
}

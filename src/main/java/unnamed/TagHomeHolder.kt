/*
 * Adapts a single row that hosts a horizontal tag list, fed by the tagDataState LiveData of an
 * activity-scoped ResultViewModel2. Tag data arriving through the observer refills the inner
 * SearchTagAdapter and rebinds the row. Binding wires the inner list once, creates one exposure
 * helper and attaches exposure data to the row. Attach and detach events switch that helper on and
 * off, reset rewrites the row's reported position, and onDestroy unregisters the observer. The
 * context must be an Activity, a ViewModelStoreOwner and a LifecycleOwner, since it is cast to
 * each.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.TagData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureBindMapUpdate
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class TagHomeHolder(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Destroyable, FeedStateCallback {

    /**
     * Created on first use, either by the observer or by the first bind.
     */
    private val tagAppsAdapter by lazy { SearchTagAdapter(context as Activity) }
    /**
     * The last holder whose inner list received the adapter; reset reads its position.
     */
    private var tagHolder: TagViewHolder? = null

    /**
     * Non-null data hands the tags to the tag list and rebinds the row and refreshes zoom. Null hides the floor. Only this observer
     * writes hidden, and only to true, so later data keeps the count at 0.
     */
    private val observer = Observer<TagData?> { tagData ->
        tagData?.let {
            tagAppsAdapter.tags.clear()
            tagAppsAdapter.tags.addAll(it.tags)
            tagAppsAdapter.notifyDataSetChanged()
            notifyDataSetChanged()
            viewModel.updateZoom()
        } ?: kotlin.run {
            hidden = true
            notifyDataSetChanged()
        }
    }

    /**
     * Taken from the context's ViewModelStore, so other code using the same owner shares this
     * instance and its tagDataState.
     */
    private val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[ResultViewModel2::class.java]

    /**
     * Property initializers and init blocks run in declaration order, so this assignment runs
     * before the observer is registered below.
     */
    private var hidden = false

    /**
     * The registration is tied to the context's lifecycle, so data is delivered only while that
     * owner is active.
     */
    init {
        viewModel.tagDataState.observe(
            context as LifecycleOwner,
            observer
        )
    }

    /**
     * The floor has a single row, or none once hidden.
     */
    override fun getItemCount() = if (hidden) 0 else 1

    /**
     * The layout id doubles as the view type; onCreateViewHolder ignores viewType and inflates
     * this layout.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_search_local_tag

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_search_local_tag, parent, false)
        return TagViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagViewHolder) {
            // A holder is wired only once; rebinding the same holder keeps its adapter, while a
            // fresh holder gets wired and becomes tagHolder.
            if (holder.tagRecyclerView.adapter == null) {
                this.tagHolder = holder
                holder.tagRecyclerView.itemAnimator = null
                holder.tagRecyclerView.adapter = tagAppsAdapter
                holder.tagRecyclerView.isFocusableInTouchMode = false
            }
        }

        if (holder is TagViewHolder) {
            // The helper is built only while the field is null, so every later bind reuses the
            // helper tied to the first bound holder's inner list.
            exposureHelper ?: holder.tagRecyclerView?.let { view ->
                RecyclerViewExposureHelper(
                    "SearchTagAdapter",
                    view, 50, ExposureCallbacks()
                )
            }.also { exposureHelper = it }
            //曝光
            val mView: View = holder.itemView
            // Captured at bind time; reset recomputes floor_pos later from tagHolder.
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            val tagData = viewModel.tagDataState.value
            // Each step of the chain may yield null, in which case no tp_id, floor_id or floor_pos
            // entries are added.
            mView.findExposureView()?.exposureData()?.bindExposureData(
                "881301101",
                tagData,
                ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )
                ?.apply {
                    put("tp_id", "H02")
                    put("floor_id", "15")
                    put("floor_pos", absoluteAdapterPosition.toString())
                }
        }
    }

    override fun onCreate() {
        throw NullPointerException()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        // After removal, later tag data no longer rebinds or hides the row.
        viewModel.tagDataState.removeObserver(observer)
        tagAppsAdapter.onDestroy()
        LogUtils.i("SearchTagAdapter", "onDestroy")
    }

    override fun getPosition() = 27

    override fun refreshFloor() {
        throw NullPointerException()
    }

    override fun reset() {
        val exposureBindMapUpdate =
            tagHolder?.itemView?.findExposureView().exposureBindMapUpdate()
        // Falls back to 0 when there is no holder or the holder has no position: a row at position
        // 3 writes "3", and a row with NO_POSITION writes "0".
        exposureBindMapUpdate?.put("floor_pos", (tagHolder?.absoluteAdapterPosition?.takeIf { it != RecyclerView.NO_POSITION } ?: 0).toString())
    }

    /**
     * Set during binding; stays null until the first bind, so attach and detach events before that
     * do not reach any helper.
     */
    var exposureHelper: RecyclerViewExposureHelper? = null
    private var attachedHolder: RecyclerView.ViewHolder? = null

    /** The floor's row while it is attached to the window; null otherwise. */
    val attachedView: View?
        get() = attachedHolder?.itemView

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach and detach arrive in pairs per holder, switching exposure tracking on while the
        // row is on screen.
        exposureHelper?.onVisible()
        attachedHolder = holder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        exposureHelper?.onInvisible()
        attachedHolder = null
    }
}

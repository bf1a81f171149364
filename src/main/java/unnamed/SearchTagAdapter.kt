/*
 * Binds the result page's search tags, marks the selected one, and turns a tap into either a link
 * jump or a tag switch. The adapter takes its view models from the context, so the context must be
 * both a ViewModelStoreOwner and a LifecycleOwner. It observes tag position and error state
 * through TagAdapterObserver, and recomputes the icon size whenever configuration or error state
 * changes. Selecting a tag updates isSelected across the whole list, rebinds every row, tells the
 * view model and queues an idle handler on the main looper. onDestroy removes the two
 * TagAdapterObserver instances; the lambda observers stay bound to the lifecycle owner.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Looper
import android.os.MessageQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.data.remote.model.getTagId
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

class SearchTagAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Destroyable {
    /**
     * Backing list exposed to Java as a field; the adapter reads it by index and never copies it,
     * so changes appear only after a notify call.
     */
    @JvmField val tags = ArrayList<TagVos>()
    val tagViewModel: ResultViewModel2
    private val headViewModel: HomeViewModel2
    private val configViewModel: HomeViewModel2

    /**
     * The idle handler queued last by scheduleIdleSelection, kept so that the next call can remove
     * it first.
     */
    private var mIdleHandler: MessageQueue.IdleHandler? = null

    /**
     * Both observers share one class and differ only in the integer passed in; tagObserver watches
     * tagPositionState and stateObserver watches errorState.
     */
    private val tagObserver: TagAdapterObserver = TagAdapterObserver(this, 0)
    private val stateObserver: TagAdapterObserver = TagAdapterObserver(this, 1)
    /**
     * Icon size in pixels passed to setTagText; it stays 0 until observeHead runs after a config
     * or error update.
     */
    private var iconSize = 0f
    @JvmField
    var recyclerView: RecyclerView? = null

    init {
        // A context that is not a ViewModelStoreOwner, or not a LifecycleOwner for the errorState
        // observer below, makes construction throw ClassCastException.
        val owner = context as ViewModelStoreOwner
        tagViewModel = ViewModelProvider(owner).get(ResultViewModel2::class.java)
        // tagPositionState is observed only when a lifecycle owner is found, while errorState
        // below uses the context directly.
        context.findLifecycleOwner()?.let {
            tagViewModel.tagPositionState.observe(it, tagObserver)
        }
        headViewModel = ViewModelProvider(owner).get(HomeViewModel2::class.java)
        headViewModel.errorState.observe(context as LifecycleOwner, stateObserver)
        // Same owner and same class as headViewModel, so ViewModelProvider returns the same
        // instance for both fields.
        configViewModel = ViewModelProvider(owner).get(HomeViewModel2::class.java)
        context.findLifecycleOwner()?.let {
            configViewModel.configState.observe(it) {
                observeHead(configViewModel)
            }
            configViewModel.errorState.observe(it) {
                observeHead(configViewModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The tag at the view model's fetched position serves as the previous tag, both for the
        // click's business-id comparison and for the exposure's def_tag fields; an out-of-range or
        // non-Int value gives null.
        val oldTag: TagVos? = (tagViewModel.fetchTagPositionState.value as? Int)?.let {
            tags.getOrNull(it)
        }
        if (holder is TagViewHolder2) {
            val tagItem: TagVos? = tags.getOrNull(position)
            tagItem?.let {
                // Tag types 2 and 3 show fixed string resources; any other type shows its own
                // text, or an empty string when that text is null.
                val tagTitle = when (it.tagType) {
                    2 -> context.getString(
                        R.string.title_search_app,
                    )

                    3 -> context.getString(R.string.title_game_app)

                    else -> it.tag ?: ""
                }
                holder.nameView.setTagText(
                    tagTitle,
                    it.iconUrl.toString(),
                    iconSize.toInt(),
                    context.resources.getDimension(R.dimen.magic_text_size_body1),
                )
                val isSelected = it.isSelected
                val containerView = holder.itemContainer
                val indicator = holder.dividerView
                // Both branches set text color, indicator visibility and typeface, so a recycled
                // holder does not keep the other state.
                if (isSelected) {
                    holder.nameView.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse))
                    indicator.visibility = View.VISIBLE
                    indicator.background = context.resources.getDrawable(
                        R.drawable.ic_search_tag_default,
                        context.theme,
                    )
                    holder.nameView.typeface = Typeface.create(
                        context.resources.getString(R.string.magic_text_font_family_medium),
                        Typeface.NORMAL,
                    )
                } else {
                    holder.nameView.setTextColor(context.getColor(R.color.textview_blur_color))
                    BlurUtil2.applyItemBlur(containerView)
                    indicator.visibility = View.INVISIBLE
                    holder.nameView.typeface = Typeface.create(
                        context.resources.getString(R.string.magic_text_font_family_regular),
                        Typeface.NORMAL,
                    )
                }
                val iconUrl = tagItem.iconUrl
                // The icon shows when either a URL or a resource id exists; when both are set, the
                // URL wins.
                if ((!iconUrl.isNullOrEmpty()) || tagItem.iconResId != null) {
                    holder.iconView.visibility = View.VISIBLE
                    holder.iconView.loadImage(
                        if (!tagItem.iconUrl.isNullOrEmpty()) tagItem.iconUrl else tagItem.iconResId,
                        ZoomTransform(27),
                    )
                    holder.iconView.contentDescription = tagItem.iconDescription
                } else {
                    holder.iconView.visibility = View.GONE
                }

                // The listener captures this bind's position and tag, so it acts on the row as it
                // was bound.
                containerView.setOnClickListener {
                    // A tag with links (canJump 1) opens the first of them that starts instead of a
                    // page (the other version's tag click, TagClickListener kind 4: LinkJumpHelper.jump).
                    if (tagItem.canJump == 1) {
                        CoroutineDispatchUtils.openLinks(
                            context,
                            tagItem.linkInfos?.map {
                                LinkInfo(
                                    it.linkType?.toIntOrNull(), it.link, it.appName, it.pkgName, it.minVersionCode,
                                    it.minAndroidApiLevel, null, it.type, it.appId, it.path, it.key, it.priorityLevel,
                                )
                            },
                            LinkJumpInfo(
                                tpId = "H02", tpName = "result_page", supportDownload = tagItem.supportDownload,
                                pkgName = tagItem.pkgName, clickType = "9",
                            ),
                        )
                    } else if (position != tagViewModel.tagPositionState.value) {
                        // A tap on the current position does nothing. Otherwise the tag is
                        // selected locally, the view model's position and query suggestion are
                        // updated, and a recommendation request follows.
                        selectTag(position)
                        // The content pager follows the tapped tag (the other version's tag click,
                        // TagClickListener kind 4, asks it as updateFragment(position, "tag-click-item")).
                        tagViewModel.updateTagPos(position, "tag-click-item")
                        tagViewModel.updateQuerySug()

                        val currentBusinessId = tagItem.businessId ?: ""
                        val oldBusinessId = oldTag?.businessId ?: ""
                        // Missing business ids count as empty, so two tags without ids compare
                        // equal and give flow 4; tags with different ids give flow 2.
                        val flow = if (currentBusinessId == oldBusinessId) 4 else 2
                        tagViewModel.recommendDataRequest(
                            currentBusinessId,
                            oldBusinessId,
                            flow,
                            UpdateRecommendData.FROM_CLICK,
                        )
                    }
                }

                // Exposure data is bound only when the item view contains an exposure view; the
                // fields added below describe the tag, the previous tag and the request ids.
                holder.itemView.findExposureView()?.exposureData()
                    ?.bindExposureData(
                        "881301117",
                        tagItem,
                        ExposureStatusHelper,
                        null,
                        null,
                        2,
                        257,
                        AppConfig.instance.swFloorExposurePixel,
                    )?.apply {
                        put("tp_id", "H02")
                        put("tag_id", tagItem.businessId ?: "")
                        put("tag_name", tagItem.tag ?: "")
                        put("algo_id", tagItem.algoId ?: "")
                        put("algo_trace_id", tagItem.algoTraceId ?: "")
                        put("can_jump", tagItem.canJump?.toString() ?: "0")
                        put("position", position.toString())
                        put("card_source", tagItem.cardSource?.toString() ?: "")
                        put("event_type", "1")
                        put("tag_type", getTagTypeCode(tagItem))
                        // Without a previous tag, def_tag_type and def_tag_name are both empty.
                        put("def_tag_type", if (oldTag != null) getTagTypeCode(oldTag) else "")
                        put("def_tag_name", oldTag?.tag ?: "")
                        put("b_request_id", tagItem.bRequestId)
                        put(
                            "b_round_id",
                            Tracking.tracker.getRoundId(),
                        )
                        put("b_query", tagItem.bQuery)
                        put("b_query_type", tagItem.bQueryType)
                        put("req_id", tagItem.requestId)
                        put("web_req_id", tagItem.bRequestId)
                    }
            }
        }
    }

    /**
     * Recomputes iconSize from the view model's configuration, or from the context's own resources
     * when none is set, then rebinds every row so setTagText receives the new size.
     */
    fun observeHead(viewModel: HomeViewModel2) {
        (viewModel.configState.value as Configuration?)?.let {
            // configState carries the Configuration (as its other observers read it): the 20dip
            // icon size is resolved again under it, so a density or display size change applies.
            iconSize = context.createConfigurationContext(it).resources
                .getDimensionPixelSize(R.dimen.ui_20_dip).toFloat()
        } ?: let {
            iconSize = context.resources.getDimensionPixelSize(R.dimen.ui_20_dip).toFloat()
        }
        notifyItemRangeChanged(0, tags.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_local_tag_item, parent, false)
        return TagViewHolder2(view)
    }

    fun selectTag(position: Int) {
        // Out-of-range positions and an already selected tag return early, so repeated taps do not
        // notify the list again.
        if ((position >= 0 && position < tags.size)) {
            val selected: TagVos? = tags.getOrNull(position)
            if (selected != null) {
                if (selected.isSelected) {
                    return
                }
                LogUtils.i(TAG, "checkTagSelect $position")
                // Exactly one tag ends up selected; every row rebinds because the previously
                // selected row may be anywhere in the list.
                tags.forEachIndexed() { index, tag ->
                    tag.isSelected = index == position
                }
                notifyItemRangeChanged(0, tags.size)
                // When getTagId gives null, -1 is sent to the view model.
                val tagId = tags.getOrNull(position)?.let {
                    getTagId(it)
                } ?: -1L
                tagViewModel.updateAiTagSelected(tagId, "checkTagSelect")
                scheduleIdleSelection(position)
            }
        }
    }

    fun scheduleIdleSelection(position: Int) {
        // Only one idle handler is pending at a time: the previous one is removed before the
        // handler for this position is added.
        mIdleHandler?.let {
            Looper.getMainLooper().queue.removeIdleHandler(it)
        }
        mIdleHandler = IdleScrollHandler(this, position, 1).also { handler ->
            Looper.getMainLooper().queue.addIdleHandler(handler)
        }
    }

    override fun onCreate() {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        // The configState and errorState lambda observers were registered with a lifecycle owner
        // and are not removed here.
        tagViewModel.tagPositionState.removeObserver(tagObserver)
        headViewModel.errorState.removeObserver(stateObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared on detach so the adapter no longer holds the old RecyclerView.
        this.recyclerView = null
    }

    companion object {
        private const val TAG = "SearchTagItemAdapter"

        // Report code of the tag's kind
        @JvmStatic
        fun getTagTypeCode(tag: TagVos): String = when {
            // Checks run in order, so a tag matching several kinds gets the first matching code,
            // and a tag matching none gets "2".
            tag.isLocal -> "0"
            tag.isWeb -> "1"
            tag.isAISo -> "3"
            tag.isWebAISo -> "7"
            tag.isAppTag() -> "4"
            tag.isGameTag() -> "5"
            else -> "2"
        }
    }
}

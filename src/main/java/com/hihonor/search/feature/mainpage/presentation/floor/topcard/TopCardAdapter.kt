/*
 * Adapts one top-card floor into a RecyclerView row, showing at most one row and choosing its
 * holder from the card template and the page style code. The constructor registers the adapter and
 * the installer on the context's lifecycle and subscribes to package add and remove events. The
 * no-argument onDestroy() undoes each of these registrations, so it has to run before the adapter
 * is dropped. Bound holders are remembered so rebindExposureData can rebuild exposure tracking for
 * one nested card, while attach and detach post and cancel each holder's exposure check.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.topcard

import unnamed.Utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AdTrackerHub
import unnamed.AppInstallerFactory
import unnamed.InstallerType
import unnamed.BlurUtil2
import unnamed.CoroutineRecyclerAdapter
import unnamed.FeedStateCallback
import unnamed.HomeViewModel2
import unnamed.ImageLoader3
import unnamed.RecommendedServiceCardViewHolder
import unnamed.RecommendedServiceHelper
import unnamed.ResultPageController
import unnamed.ResultViewModel2
import unnamed.ItemTopCardAppBinding
import unnamed.TopAppCardData
import unnamed.TopAppCardDefStyleAdapter
import unnamed.TopAppCardHorizontalViewBinding
import unnamed.TopAppCardHorizontalViewHolder
import unnamed.TopAppCardViewHolder2
import unnamed.TopCardAdapter2
import unnamed.TopCardData
import unnamed.TopCardItem
import unnamed.TopCardObserver
import unnamed.TopCardTracker
import unnamed.TopCardViewHolder
import unnamed.TopCardViewHolder2

@NBSInstrumented
class TopCardAdapter(
    val context: Context,
    @JvmField internal val cardData: TopCardData,
    private val lifecycleOwner: LifecycleOwner,
    private val appRecoVM: AppRecoViewModel,
    private val exposureHelper: RecyclerViewExposureHelper?
) : CoroutineRecyclerAdapter(),
    FeedStateCallback,
    DefaultLifecycleObserver {
    /**
     * Last bound vertical app-card holder, read by rebindExposureData; onViewRecycled clears it so
     * a recycled view is not reused for tracking.
     */
    internal var topAppHolder: TopAppCardViewHolder2? =
        null
    /**
     * Last bound horizontal app-card holder; it is set only in onBindViewHolder and read by
     * rebindExposureData.
     */
    private var topAppHorizontalHolder: TopAppCardHorizontalViewHolder? =
        null
    /**
     * Created on first access, which happens in init when it is added as a lifecycle observer; it
     * is removed again in the no-argument onDestroy().
     */
    private val appInstaller by lazy { AppInstallerFactory.get(InstallerType.PRIMARY) }
    /**
     * These two observer instances are kept as fields because removeObserver in onDestroy() must
     * receive the same objects that init registered with observeForever, and those registrations
     * are not tied to any lifecycle.
     */
    private val packageRemovedObserver = TopCardObserver(this, 0)
    private val packageAddedObserver = TopCardObserver(this, 1)

    /** The adapter base's attach step (FeedStateCallback's Destroyable has one too). */
    override fun onAttach() = super<CoroutineRecyclerAdapter>.onAttach()

    /**
     * The cast here is unconditional, so a context that is not a ViewModelStoreOwner throws
     * ClassCastException on first use; only view type 7 reaches this value.
     */
    private val tagViewModel by lazy {
        ViewModelProvider(
            context as ViewModelStoreOwner
        ).get(ResultViewModel2::class.java)
    }

    init {
        Utils.findLifecycleOwner(context)?.lifecycle?.addObserver(this)
        Utils.findLifecycleOwner(context)?.lifecycle?.addObserver(appInstaller)
        val homeStateViewModel = (context as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it)[HomeViewModel2::class.java]
        }
        // Any configState emission rebinds the whole adapter; the observation ends together with
        // lifecycleOwner.
        homeStateViewModel?.configState?.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
        LiveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, String::class.java).observeForever(
            packageRemovedObserver
        )
        LiveEventBus.get(Intent.ACTION_PACKAGE_ADDED, String::class.java)
            .observeForever(packageAddedObserver)
    }

    /**
     * 摘要：模板 4、5 统一映射为 7（应用置顶卡片），其余模板原样返回。
     * 参数：position (Int) 位置。
     * 返回值：Int 映射后的 template。
     * 异常：无。
     */
    override fun getItemViewType(position: Int): Int {
        // Downstream effect: template 4 or 5 becomes 7 and gets an app-card holder, 6 stays 6 and
        // gets the recommended service holder, and any other value, such as 3, falls through to
        // TopCardViewHolder2 in onCreateViewHolder.
        return when (val template = cardData.template) {
            4, 5 -> 7

            else -> template
        }
    }

    /**
     * All cards share one row: a null or empty mCardData gives 0 items, so no holder is ever
     * created, while a list of any size gives exactly 1.
     */
    override fun getItemCount() = if (cardData.mCardData.isNullOrEmpty()) 0 else 1

    /**
     * Lifecycle destruction does nothing here; cleanup runs only through the no-argument
     * onDestroy().
     */
    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onDestroy() {
        // Recycle first, then drop the forever event observers and both lifecycle observers that
        // init registered.
        onRecycle()
        LiveEventBus.get(Intent.ACTION_PACKAGE_REMOVED, String::class.java)
            .removeObserver(packageRemovedObserver)
        LiveEventBus.get(Intent.ACTION_PACKAGE_ADDED, String::class.java)
            .removeObserver(packageAddedObserver)
        Utils.findLifecycleOwner(context)?.lifecycle?.removeObserver(this)
        Utils.findLifecycleOwner(context)?.lifecycle?.removeObserver(appInstaller)
        AdTrackerHub.report("0", false)
    }

    override fun reset() {
        throw NullPointerException()
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onCreate() {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        LogUtils.i("TopCardAdapter", "onBindViewHolder, position:$position")
        (holder as TopCardViewHolder).bindFloorExposureData(cardData.mCardData.orEmpty())
        // Remember the holder so rebindExposureData can reach its nested list later; every holder
        // was already cast to TopCardViewHolder above, so all created types must extend it.
        if (holder is TopAppCardViewHolder2) this.topAppHolder = holder
        else if (holder is TopAppCardHorizontalViewHolder) this.topAppHorizontalHolder = holder
        // Horizontal holders get no blurred background; for view type 7 the blur goes on the rvApp
        // child instead of the whole item, and requireViewById throws if that child is missing.
        if (holder !is TopAppCardHorizontalViewHolder) {
            val viewType = getItemViewType(position)
            var contentView: View = holder.itemView
            if (viewType == 7) {
                contentView = contentView.requireViewById<View>(R.id.rvApp)
            }
            BlurUtil2.setCardBackgroundWithDefaults(contentView, true)
        }
    }

    /**
     * 摘要：根据 viewType 创建对应类型的 ViewHolder。
     * 参数：parent (ViewGroup) 父布局；viewType (Int) 类型标识。
     * 返回值：ViewHolder 创建的 ViewHolder 对象。
     * 异常：无。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.i("TopCardAdapter", "onCreateViewHolder $viewType")
        return when (viewType) {
            6 -> RecommendedServiceCardViewHolder(
                parent,
                RecommendedServiceHelper()
            )

            7 -> {
                // isFold is true when the selected tag is an app or game tag, or when fold style
                // is enabled; && binds tighter than ||, so with no selected tag only the
                // fold-style flag decides.
                val selectTag = tagViewModel.tagDataState.value?.tags?.find { it.isSelected }
                val isFold = selectTag != null && selectTag.isAppTag() || selectTag != null && selectTag.isGameTag() || ResultPageController.isFoldStyleEnabled(false)
                // The flag is written into every card before the holder exists, and it is also
                // passed into TopAppCardData below.
                cardData.mCardData?.forEach {
                    it.isFold = isFold
                }
                val styleCode = ResultPageController.getStyleCode(false)
                // Two style codes choose the horizontal holder, which receives the style code
                // itself; every other code builds TopAppCardData for the vertical holder.
                when (styleCode) {
                    "app_top_card_1002", "app_top_card_1003" -> TopAppCardHorizontalViewHolder(
                        parent, exposureHelper, lifecycleOwner, styleCode
                    )

                    else -> {
                        // The reqId comes from the first card only and is empty when the list is
                        // null or empty.
                        val topAppCardData = TopAppCardData(
                            cardData.isCurrentPage,
                            cardData.mCardData?.map {
                                // Each card is wrapped with type 2 when its application or game
                                // card reports isOrderGame, otherwise with type 1.
                                TopCardItem(
                                    if (it.applicationCard?.isOrderGame() == true || it.gameCard?.isOrderGame() == true) 2 else 1,
                                    it
                                )
                            } ?: emptyList(),
                            null,
                            cardData.subResource,
                            isFold,
                            cardData.mCardData?.firstOrNull()?.reqId.orEmpty(),
                            cardData.intentId,
                            null
                        )
                        TopAppCardViewHolder2(parent, topAppCardData, appRecoVM, exposureHelper)
                    }
                }
            }

            else -> TopCardViewHolder2(parent, exposureHelper)
        }
    }

    override fun getPosition(): Int = 22

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder as TopCardViewHolder)
        // The exposure check is posted once the holder attaches; the matching removal in
        // onViewDetachedFromWindow keeps a detached holder from firing.
        holder.itemView.post(holder.exposureRunnable)
    }

    /**
     * 摘要：当 View 从 attached 状态移除时调用，移除曝光监听器。
     * 参数：holder (ViewHolder) 目标 ViewHolder。
     * 返回值：无。
     * 异常：无。
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder as TopCardViewHolder)
        holder.itemView.removeCallbacks(holder.exposureRunnable)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as TopCardViewHolder).onRecycled()
        // Clearing topAppHolder stops rebindExposureData from touching a view that has been
        // recycled.
        topAppHolder = null
        LogUtils.i("TopCardAdapter", "onViewRecycled")
        // Only the first card's brand express ad is released, in line with the single-row layout.
        val itemData = cardData.mCardData?.firstOrNull()
        itemData?.contentCard?.brandAdWrapper?.brandExpressAd?.release()
        super.onViewRecycled(holder)
    }

    /**
     * Re-arms exposure for one nested card. Its exposureStatus is reset to false, the child view
     * at itemData.index is looked up in whichever app-card list is bound, and its tracker is
     * stored under index minus one. Example: index 3 finds the view at position 3 and stores its
     * tracker under key 2. With a null index or no bound holder, only the reset and the final
     * onScroll happen.
     */
    fun rebindExposureData(itemData: TopCardVos) {
        itemData.applicationCard?.exposureStatus = false
        topAppHolder?.let { holder ->
            itemData.index?.let { position ->
                val binding = holder.binding as ItemTopCardAppBinding
                val adapter = binding.appList.adapter as? TopAppCardDefStyleAdapter
                val layoutManager = binding.appList.layoutManager
                val view = layoutManager?.findViewByPosition(position)
                // If the child is scrolled out of view, nothing is stored and only a warning is
                // logged.
                if (view != null) {
                    adapter?.exposureMap?.put(
                        position - 1,
                        TopCardTracker.bindTopCardExposure(
                            view,
                            itemData,
                            position - 1
                        )
                    )
                } else {
                    LogUtils.w("TopAppCardViewHolder", "reBindExposureData failed")
                }
            }
        }

        topAppHorizontalHolder?.let { holder ->
            itemData.index?.let { position ->
                val binding = holder.binding as TopAppCardHorizontalViewBinding
                val adapter = binding.recyclerView.adapter as? TopCardAdapter2
                val layoutManager = binding.recyclerView.layoutManager
                val view = layoutManager?.findViewByPosition(position)
                if (view != null) {
                    adapter?.exposureMap?.put(
                        position - 1,
                        TopCardTracker.bindTopCardExposure(
                            view,
                            itemData,
                            position - 1
                        )
                    )
                } else {
                    LogUtils.w("TopAppCardHorizontalViewHolder", "reBindExposureData failed")
                }
            }
        }
        // Trigger an exposure pass so the re-armed card can be reported again.
        exposureHelper?.onScroll()
    }
}

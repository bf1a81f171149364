/*
 * Backs a feed RecyclerView of InfoStream items. The DiffUtil callback decides item identity by
 * infoClass. getNormalItemViewType turns each item's infoClass, coverMode or ad subType into a
 * view-type int, and onCreateNormalViewHolder maps that int to one of the open factory methods
 * that inflate a layout. onBindNormalViewHolder then hands the item to the holder. exposureManager
 * has to be set before holders for classes 205 and 202 are created, because it is passed in at
 * construction. The refresh and remove methods work on getCurrentList(), either notifying rows in
 * place or resubmitting a filtered copy.
 */
package com.hihonor.feed.ui.channel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemLittleVideoCardListBinding
import com.hihonor.feed.databinding.ItemRightCoverBinding
import com.hihonor.feed.databinding.ItemThreeCoverBinding
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.channel.viewholder.AdBigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdVideoViewHolder
import com.hihonor.feed.ui.channel.viewholder.BigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.DoubleCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.LittleVideoViewHolder
import com.hihonor.feed.ui.channel.viewholder.NormalViewHolder
import com.hihonor.feed.ui.channel.viewholder.RightCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.ThreeCoverViewHolder
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NumberUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.databinding.DataBindingUtil

/**
 * 频道新闻单中所有item数据适配器
 * 包括：普通新闻，新闻专题单，广告单sdk、广告单sdk视频
 */
open class BaseChannelCategoryAdapter(
    lifecycleOwner: LifecycleOwner? = null,
    var topTab: TopTab? = null
) : BaseAdapter<InfoStream>(lifecycleOwner, object : DiffUtil.ItemCallback<InfoStream>() {
    /**
     * Items of different infoClass are never the same item. Within one class the identity key
     * depends on the class, so two "999" ads with equal adData.itemName count as the same row even
     * if other fields differ, and areContentsTheSame then decides whether to rebind.
     */
    override fun areItemsTheSame(oldItem: InfoStream, newItem: InfoStream): Boolean {
        if (oldItem.infoClass != newItem.infoClass) {
            return false
        }
        // Kotlin == on nullable values treats null == null as true, so two "105" items that both
        // lack bodyJson or uniformModel are treated as the same item.
        return when (oldItem.infoClass) {
            "105" -> oldItem.bodyJson?.uniformModel == newItem.bodyJson?.uniformModel
            "205" -> oldItem.bodyJson?.infos == newItem.bodyJson?.infos
            "202" -> oldItem.moreVideoData == newItem.moreVideoData
            "999" -> oldItem.adData?.itemName == newItem.adData?.itemName
            else -> oldItem.uniqueId() == newItem.uniqueId()
        }
    }

    override fun areContentsTheSame(oldItem: InfoStream, newItem: InfoStream): Boolean {
        // Content equality relies entirely on InfoStream's equals, so any field it ignores will
        // not trigger a rebind.
        return oldItem == newItem
    }
}) {

    // The reference is handed to DoubleCoverViewHolder and LittleVideoViewHolder when they are
    // created, so holders built before this is assigned keep the earlier value.
    var exposureManager: ExposureManager? = null
    /**
     * 是否有频道
     */
    open fun isChannelPage() = false

    /**
     * 是否是head
     */
    open fun isChoice() = false

    // Only NormalViewHolder subclasses are bound, so the blank fallback holder from
    // onCreateNormalViewHolder gets no data.
    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder, pos: Int, item: InfoStream) {
        when (holder) {
            is NormalViewHolder<*> -> {
                // 设置广告数据的客户端来源
                item.adData?.source = clientName
                // getPair and isChannelPage are open hooks, so subclasses change the exposure
                // table and channel flag here without overriding the bind itself.
                holder.bindViewHolder(pos, item, getPair(), topTab, isChannelPage = isChannelPage())
            }
        }
    }

    /**
     * 返回对应的曝光表
     */
    open fun getPair(): Pair<String, String> {
        return TpMap.MAIN_PAGE_TP_PAIR
    }

    /**
     * 包括 品专公行+广告
     */
    override fun getNormalItemViewType(pos: Int): Int {
        // A position outside the current list yields -1, which no creation branch matches.
        val model = getCurrentList().getOrNull(pos) ?: return -1
        return when (model.infoClass) {
            "101", "102",
            "103" -> {
                // Worked example: a "102" item with coverMode 3 gets GRAPHIC_RIGHT_COVER (1013);
                // coverMode 0 gets GRAPHIC_NO_COVER (1010), which also ends up in the right-cover
                // holder.
                when (model.coverMode()) {
                    0 -> GRAPHIC_NO_COVER
                    1 -> GRAPHIC_BIG_COVER
                    2 -> GRAPHIC_THREE_COVER
                    3 -> GRAPHIC_RIGHT_COVER
                    else -> -1
                }
            }

            "105" -> {
                // The view type is the class code itself, here 105, with -1 only if parsing fails.
                val type = NumberUtils.toIntSafely("105")
                type ?: -1
            }

            "205" -> {
                // Class 205 becomes view type 205, which onCreateNormalViewHolder matches to the
                // double-cover holder.
                val type = NumberUtils.toIntSafely("205")
                type ?: -1
            }

            "30001" -> USER_QUESTION_INVESTIGATION //问卷调查
            "999" -> {
                // Ads are split further by their SDK payload rather than by infoClass.
                getAdRealType(model)
            }
            "202" -> {
                // Class 202 becomes view type 202, matched in onCreateNormalViewHolder to the
                // little-video holder.
                val type = NumberUtils.toIntSafely("202")
                type ?: -1
            }
            else -> -1
        }
    }


    /**
     * 根据sdk广告数据返回对应的item类型
     */
    private fun getAdRealType(item: InfoStream): Int {
        // The video check takes precedence, so an ad with video and subType 4 becomes
        // AD_TYPE_VIDEO (303), not the big cover.
        if (item.adData?.data?.hasVideo() == true) {
            return AD_TYPE_VIDEO
        }
        //否则就只能通过subType来区分
        Logger.d(TAG, "getAdRealType item type ${item.adData?.data?.subType}")
        // Worked example: subType 5 gives AD_TYPE_LITTLE_COVER (302). Any other subType, or
        // missing ad data, gives -1.
        return when (item.adData?.data?.subType) {
            4 -> AD_TYPE_BIG_COVER //大背板
            6 -> AD_TYPE_THREE_COVER
            5 -> AD_TYPE_LITTLE_COVER
            else -> -1
        }
    }

    override fun onCreateNormalViewHolder(viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        // GRAPHIC_NO_COVER and GRAPHIC_RIGHT_COVER share one holder and layout.
        return when (viewType) {
            GRAPHIC_NO_COVER, GRAPHIC_RIGHT_COVER -> createRightCoverViewHolder(parent, layoutInflater)
            AD_TYPE_BIG_COVER -> createAdBigCoverViewHolder(parent, layoutInflater)
            AD_TYPE_THREE_COVER -> createAdThreeCoverViewHolder(parent, layoutInflater)
            AD_TYPE_LITTLE_COVER -> createAdLittleCoverViewHolder(parent, layoutInflater)
            AD_TYPE_VIDEO -> createAdVideoViewHolder(parent, layoutInflater)

            GRAPHIC_BIG_COVER -> createBigCoverViewHolder(parent, layoutInflater)
            GRAPHIC_THREE_COVER -> createThreeCoverViewHolder(parent, layoutInflater)
            // These branches compare viewType with the parsed Int?, and a null result simply never
            // matches.
            NumberUtils.toIntSafely("202") -> {
                createLittleVideoViewHolder(parent, layoutInflater)
            }
            NumberUtils.toIntSafely("205") -> {
                createDoubleCoverViewHolder(parent, layoutInflater)
            }
            else -> {
                Logger.e("invalid viewType")
                // A holder must be returned, so unknown types get an empty View row instead of
                // throwing.
                object : RecyclerView.ViewHolder((View(layoutInflater.context))) {}
            }
        }
    }

    /**
     * 微创新广告大背板
     */
    open fun createAdBigCoverViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): AdBigCoverViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. action and
        // sceneCode are passed through from BaseAdapter.
        return AdBigCoverViewHolder(DataBindingUtil.inflate(layoutInflater,
            R.layout.item_ad_big_cover,
            parent,
            false), action, sceneCode)
    }

    /**
     * 微创新广告视频
     */
    open fun createAdVideoViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): AdVideoViewHolder {
        return AdVideoViewHolder(DataBindingUtil.inflate(layoutInflater,
            R.layout.item_ad_video,
            parent,
            false), action, sceneCode)
    }

    /**
     * 微创新广告 小图
     */
    open fun createAdLittleCoverViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): AdLittleCoverViewHolder {
        return AdLittleCoverViewHolder(DataBindingUtil.inflate(layoutInflater,
            R.layout.item_ad_little_cover,
            parent,
            false), action, sceneCode)
    }

    /**
     * 微创新广告 三图
     */
    open fun createAdThreeCoverViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): AdThreeCoverViewHolder {
        return AdThreeCoverViewHolder(DataBindingUtil.inflate(layoutInflater,
            R.layout.item_ad_three_cover,
            parent,
            false), action, sceneCode)
    }

    /**
     * 大图
     */
    open fun createBigCoverViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): BigCoverViewHolder {
        Logger.d(TAG, "createBigCoverViewHolder")
        return BigCoverViewHolder(DataBindingUtil.inflate(layoutInflater,
            R.layout.item_big_cover,
            parent,
            false), action, sceneCode)
    }

    /**
     * 商卡
     */
    open fun createDoubleCoverViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): DoubleCoverViewHolder {
        Logger.d(TAG, "createDoubleCoverViewHolder")
        // Unlike the other factories, this holder receives the current exposureManager instead of
        // sceneCode.
        return DoubleCoverViewHolder(DataBindingUtil.inflate(layoutInflater,
            R.layout.item_double_cover_card_list,
            parent,
            false), action, exposureManager)
    }

    /**
     * 小视频
     */
    open fun createLittleVideoViewHolder(parent: ViewGroup,
        layoutInflater: LayoutInflater): LittleVideoViewHolder {

        Logger.d(TAG, "createLittleVideoViewHolder")
        // This one inflates through the generated binding class and also gets recyclerViewOrNull
        // as it stands at creation time.
        return LittleVideoViewHolder(ItemLittleVideoCardListBinding.inflate(layoutInflater,
            parent,
            false),
            action,
            exposureManager,
            this.recyclerViewOrNull,
            sceneCode
        )
    }

    /**
     * 右图
     */
    open fun createRightCoverViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RightCoverViewHolder {
        Logger.d(TAG, "createRightCoverViewHolder")
        val binding: ItemRightCoverBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_right_cover,
                parent,
                false
            )
        return RightCoverViewHolder(binding, action, sceneCode)
    }

    /**
     * 三图
     */
    open fun createThreeCoverViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ThreeCoverViewHolder {
        Logger.d(TAG, "createThreeCoverViewHolder")
        val binding: ItemThreeCoverBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_three_cover,
                parent,
                false
            )
        return ThreeCoverViewHolder(binding, action, sceneCode)
    }

    companion object {
        private const val TAG = "BaseChannelCategoryAdapter"
    }

    /**
     * 刷新所有小图广告item
     */
    fun refreshAdLittleView() {
        // Any exception during iteration is caught and only logged, leaving rows unrefreshed.
        try {
            getCurrentList().forEachIndexed { index, data ->
                if (data.adData?.data?.subType == 5) {
                    Logger.e("refreshAdLittleView index $index")
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            Logger.e("refreshAdLittleView error")
        }
    }

    fun refreshAdVideo() {
        Logger.d("refreshAdVideo")
        try {
            getCurrentList().forEachIndexed { index, data ->
                if (data.coverMode() == 3) {
                    data.isOpenTahitiOrPad = DeviceUtils.isOpenTahitiOrPad()
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            Logger.e("refreshAdVideo error")
        }
    }

    fun removeAllAdView() {
        Logger.d("removeAllAdView")
        try {
            // A mutable copy is taken so the shown list is not edited in place, and the filtered
            // result is then submitted through setNewData.
            val currentList = getCurrentList().toMutableList()
            val toRemoveList = currentList.filter { it.infoClass== "999"}
            currentList.removeAll(toRemoveList)
            setNewData(currentList,true)
        } catch (e: Exception) {
            Logger.e("removeAllAdView error")
        }
    }

    // Assigns the same public field as exposureManager and has the same creation-time limits.
    fun setRecyclerViewExposureManager(exposureManager: ExposureManager?){
        this.exposureManager = exposureManager
    }
}

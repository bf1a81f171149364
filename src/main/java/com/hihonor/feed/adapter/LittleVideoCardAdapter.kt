/*
 * Shows a horizontal row of little video cards through a RecyclerView adapter whose data-binding
 * layout receives each item along with fixed context from the constructor: parent row position,
 * category ids and versions, questionnaire flag and click action. Each bind also loads the item's
 * first cover image and attaches fresh exposure tracking data. setData swaps the whole list and
 * redraws every card. The top tab set through seTopTab is read only when a card binds, so cards
 * bound earlier keep their old tab id until rebound.
 */
package com.hihonor.feed.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.databinding.ItemLittleVideoCardBinding
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class LittleVideoCardAdapter(
    val parentPosition:Int,
    val action:NoDoubleClickAction?,
    val categoryId:String,
    val categoryDrawId:String,
    val categoryVersion:Long?,
    val categoryDrawVersion:Long?,
    val pair: Pair<String, String>?=null,
    val needQuestionnaireCount: Boolean? = false
) : RecyclerView.Adapter<LittleVideoCardAdapter.ViewHolder>() {
    companion object{
        private const val TAG="LittleVideoCardAdapter"
    }
    /**
     * Stays null until seTopTab is called; bind then passes an empty tab id and a null tab to
     * tracking.
     */
    private var topTab: TopTab?=null

    val list= mutableListOf<InfosJson>()

    /**
     * Falls back to the main page pair when the constructor pair is null.
     */
    private fun getPair(pair: Pair<String, String>?): Pair<String, String> {
        return pair?:TpMap.MAIN_PAGE_TP_PAIR
    }
    inner class ViewHolder(var binding: ItemLittleVideoCardBinding):RecyclerView.ViewHolder(binding.root){
        init {
            // Set once per holder, since the action is fixed for the adapter's lifetime.
            binding.clickAction = action
        }

         fun bind(item: InfosJson,position: Int){
             Logger.d(TAG, "url_log:%s",item)
             binding.item=item
             binding.parentPosition=parentPosition
             binding.position=position
             binding.categoryId=categoryId
             binding.categoryDrawId=categoryDrawId
             binding.categoryVersion=categoryVersion
             binding.categoryDrawVersion=categoryDrawVersion
             binding.tabId= topTab?.topTabId?:""
             binding.needQuestionnaireCount=needQuestionnaireCount
             // Only the first cover image (index 0) is used; a null URL goes straight to
             // loadFeedImage.
             loadImageUrl(binding.videoBg,coverImageUrl(item,0))
             binding.contentView.exposureBindData = (
                 ExposureItemTrackData(getPair(pair),item.toDomainModel(),
                     position.toString(),
                     topTab,
                     null,
                     topTab?.topTabId?:"",
                     "2011",
                     null,parentPosition.toString()))
             // Applies bindings now so a recycled view does not briefly show the previous item's
             // values.
             binding.executePendingBindings()

        }


}
    private fun loadImageUrl(view: HwImageView, url: Any?) {
        view.clipToOutline=true
        view.loadFeedImage(url){
            context = view
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
            // Cross-fade is turned off when AndroidUtil.isLowMagicVersion71 is true.
            crossFade = !AndroidUtil.isLowMagicVersion71
            // RGB_565 keeps no alpha and uses 2 bytes per pixel instead of 4.
            format = Bitmap.Config.RGB_565
        }
    }

    /**
     * Returns null when any level is null, the list is empty or index is past the end; with one
     * image, index 0 gives its URL and index 1 gives null.
     */
    private fun coverImageUrl(item: InfosJson,index:Int): String? {
        val coverImageList=item.body?.content?.coverImage?.coverImageList
        if(coverImageList?.isNotEmpty() == true){
            if(index<coverImageList.size)
                return coverImageList[index].url
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLittleVideoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Tags the holder with its position for instrumentation before binding.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        holder.bind(list[position],position)
    }

    override fun getItemCount(): Int {
         Logger.d(TAG, "url_log:%s",list.size)
        return list.size
    }
    fun seTopTab(topTab: TopTab?){
        this.topTab=topTab
    }

    /**
     * Rebinds every card with no diffing, so it suits whole-list swaps.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<InfosJson>) {
        this.list.clear()
        this.list.addAll(newList)
        notifyDataSetChanged()
    }
}

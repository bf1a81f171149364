package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/**
 * The app grid of the top card list's similar-apps card (TopAppCardDefStyleAdapter, view type 3).
 * [pageLoader] holds all the card's apps and its page cursor; the card's state callback
 * (LayoutCallback kind 25) picks a page of them and
 * submits it here. Each app is bound as the secondary recommendation card's apps are.
 */
class TopAppRecoAdapter(
    @JvmField val pageLoader: CardData,
    private val exposureHelper: RecyclerViewExposureHelper?
) : ListAdapter<CardVos, RecyclerView.ViewHolder>(SameCard) {

    /** Exposure data per shown position, shared with the holders. */
    private val boundRecords = HashMap<Int, ExposureDatas>()

    /** The row the apps are recommended for (the source app's name), as the app cards read it. */
    private val sourceRow = ItemInfo(name = pageLoader.appName)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SecRecAppCardViewHolder(
            SecRecAppCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            boundRecords, exposureHelper, pageLoader.moduleName
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vos = getItem(position)
        if (holder !is SecRecAppCardViewHolder) return
        val cardData = AppCardData(sourceRow, vos, position)
        holder.bindCard(cardData, position)
        CardReporter.bindAppCardExposure(cardData, holder.itemView, position, pageLoader.moduleName)
            ?.let { boundRecords[position] = it }
        exposureHelper?.onScroll("onBindViewHolder")
    }

    private object SameCard : DiffUtil.ItemCallback<CardVos>() {
        override fun areItemsTheSame(oldItem: CardVos, newItem: CardVos): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: CardVos, newItem: CardVos): Boolean = oldItem == newItem
    }
}

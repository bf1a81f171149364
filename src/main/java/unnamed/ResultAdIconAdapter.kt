/*
 * Serves ad entries held in `ads` to a RecyclerView and shows at most `visibleCount` of them.
 * setData replaces the list without notifying the adapter. copyAndLoadAds diffs a snapshot of the
 * old list against the new list on the IO dispatcher, then swaps the list and dispatches the
 * updates on the main thread. Recycling a view destroys the icon ad of that view's entry, and
 * onDestroy destroys the icon ads of every entry. Both bind paths feed exposure tracking.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ResultAdIconAdapter(
    context: Context,
    val exposureHelper: RecyclerViewExposureHelper?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Destroyable {

    val ads = ArrayList<GoogleAdData>()

    /**
     * Caps getItemCount. It starts at 0, so nothing shows until it is set; for example, 5 ads with
     * visibleCount 3 show 3 items.
     */
    var visibleCount = 0

    /**
     * Holds the pending diff. It is cancelled when a newer list arrives or on destroy, so a stale
     * result is not applied.
     */
    private var diffJob: Job? = null

    override fun getItemCount(): Int {
        return ads.size.coerceAtMost(visibleCount)
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy releaseAllAds icon ad size=${ads.size}")
        // Cancelling first also cancels the diff's main-thread child if it has not run yet, so it
        // cannot refill `ads` after the clear.
        diffJob?.cancel()
        diffJob = null
        ads.forEach {
            it.iconAd?.destroy()
            it.iconAd = null
        }
        ads.clear()
        visibleCount = 0
    }

    /**
     * The ad object stays in the list after its view is recycled; only its icon ad is destroyed. A
     * view that only leaves the window keeps its ad, as the cache shows it again without a rebind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as GoogleAdViewHolder
        vh.adData?.iconAd?.destroy()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GoogleAdViewHolder(parent, this, exposureHelper).apply {
            ViewHolderTouchBinder.bindTouchListener(this)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoogleAdViewHolder).run {
            ListUtils.getOrNull(position, ads)?.let {
                bind(it, position)
                setExposureData(it, position, itemCount)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        holder as GoogleAdViewHolder
        // An Int payload is read as flags: only when bit 1 is set is exposure data set again
        // before the rebind. Any other payload, or none, leads to a full bind.
        val flag = ListUtils.firstOrNull(payloads)
        if (flag is Int) {
            val data = ListUtils.getOrNull(position, ads) ?: return
            if ((flag and 1) == 1) {
                holder.setExposureData(data, position, itemCount)
            }
            holder.bind(data, position)
        } else {
            ListUtils.getOrNull(position, ads)?.let {
                holder.bind(it, position)
                holder.setExposureData(it, position, itemCount)
            }
        }
        exposureHelper?.onScroll()
    }

    /**
     * Sends no change notification itself.
     */
    fun setData(adList: List<GoogleAdData>) {
        LogUtils.i(TAG, "setData ${adList.size}")
        ads.clear()
        ads.addAll(adList)
    }

    fun copyAndLoadAds(adList: List<GoogleAdData>) {
        // The copy is taken on the calling thread, so the background diff is unaffected by later
        // changes to `ads`.
        val oldList = ArrayList(ads)

        diffJob?.cancel()
        diffJob = MainScope().launch(Dispatchers.IO) {
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size
                override fun getNewListSize(): Int = adList.size

                override fun areItemsTheSame(oldP: Int, newP: Int): Boolean {
                    return oldList[oldP] == adList[newP]
                }

                override fun areContentsTheSame(oldP: Int, newP: Int): Boolean {
                    // Compares against the snapshot, not the live list.
                    return oldList[oldP] == adList[newP]
                }

                override fun getChangePayload(oldP: Int, newP: Int): Any =
                    if (oldList[oldP].exposureStatus == adList[newP].exposureStatus) 1 else 0
            }, false)

            // Swapping the list and dispatching together on the main thread keeps the list
            // consistent with the diff while RecyclerView applies it.
            launch(Dispatchers.Main) {
                ads.clear()
                ads.addAll(adList)
                diffResult.dispatchUpdatesTo(this@ResultAdIconAdapter)
            }
        }
    }

    companion object {
        private const val TAG = "ResultAdIconAdapter"
    }
}

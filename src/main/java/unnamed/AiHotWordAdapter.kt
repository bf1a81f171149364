/*
 * Turns a list of recommended words into recycler rows, each showing the word, an optional icon
 * from a URL, and the text color and background given as resource ids in the constructor. Each row
 * gets a click dispatcher. While a row is bound, the exposure data found under its root is filled
 * with the line and item positions, the word, a tp_id and a req_id. The req_id comes from an
 * activity-scoped EventViewModel's sessionId. The view model and tp_id are resolved once per
 * adapter from the activity found for the context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.AiRecommendWord
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class AiHotWordAdapter(
    private val context: Context,
    private val items: List<AiRecommendWord>,
    @JvmField val linePos: Int,
    @JvmField val listener: ((View, Any?, Int) -> Any?)?,
    private val textColorRes: Int,
    private val backgroundRes: Int
) : BaseRecyclerAdapter() {

    /**
     * Null when the activity is not a ViewModelStoreOwner, in which case req_id becomes an empty
     * string. The provider is built on the activity, so adapters in the same activity get the same
     * instance.
     */
    @JvmField
    val hotWordViewModel = (ActivityUtils.findActivity(context) as? ViewModelStoreOwner)?.let { ViewModelProvider(it).get(EventViewModel::class.java) }

    /**
     * "H43" only when the activity is a MultiWindowActivity whose isYoyoAgent is true; any other
     * activity, or none, gives "H37".
     */
    @JvmField
    val tpId =if ((ActivityUtils.findActivity(context) as? MultiWindowActivity)?.isYoyoAgent == true) "H43" else "H37"

    override fun getRowCount(): Int = items.size

    override fun createBinding(parent: ViewGroup): AisoHotWordItemBinding = AisoHotWordItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.aiso_hot_word_item, null))

    override fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
        // If necessary, handle partial refresh logic here.
    }

    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        // The position wraps around the list, so with 5 items position 7 shows item 2.
        val item = items[position % items.size]
        val binding = holder.binding as AisoHotWordItemBinding

        // Set Text Color
        binding.tvContent.setTextColor(context.getColor(textColorRes))

        // Set Background
        binding.aiHistoryItem.setBackgroundResource(backgroundRes)

        // Set Text
        binding.tvContent.text = item.word ?: ""

        // load Icon
        val iconView = binding.ivIcon
        // Both a null and an empty URL count as having no icon.
        if (!item.iconUrl.isNullOrEmpty()) {
            iconView.visibility = View.VISIBLE
            iconView.loadImage(item.iconUrl)
        } else {
            // The icon is hidden for items without an icon URL and shown again for items that have one.
            iconView.visibility = View.GONE
        }
        // Set Click Listener
        binding.root.setOnClickListener(ClickDispatcher(this, item, position, 3))
        // This is the raw adapter position, not the wrapped index, so with 5 items position 7
        // reports "7" while showing item 2.
        val rowPosition = "$position"
        val exposureView =binding
            .root.findExposureView()
        //进行曝光
        exposureView?.exposureData()?.let {
            val bindExposureData=  it.bindExposureData("881301010066",item, ExposureStatusHelper,null,null,0, 256)

            // The extra keys are written only when bindExposureData returns a non-null result.
            bindExposureData?.let {
                // Falls back to an empty string when there is no view model or its sessionId is
                // null.
                val sessionId=hotWordViewModel?.sessionId?:""
                it["tp_id"] = tpId
                it["req_id"] = sessionId
                it["display_word"] = item.word?:""
                it["line_pos"] = "$linePos"
                it["item_pos"] = rowPosition
            }
        }
    }
}

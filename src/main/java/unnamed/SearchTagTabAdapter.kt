/*
 * Binds tag tab items into a RecyclerView, each showing a localized name with its left padding, a
 * selected or unselected style, a click handler and exposure tracking. A full bind does all of
 * these, while a partial bind reruns only the parts named in a payload list. Styling a selected
 * item also launches a coroutine in the adapter's scope to scroll to it.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.domain.model.TabModel
import kotlinx.coroutines.launch

class SearchTagTabAdapter(
    private val context: Context,
    @JvmField
    var tab: ResultModel.Tab,
    @JvmField
    val defTab: TabModel,
    @JvmField
    val vm: ResultViewModel
) : CoroutineRecyclerAdapter2<TabModel>(DiffItemCallback(10)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated with the parent's own parent as the root for layout parameters,
        // without attaching it.
        val binding = ItemSearchLocalTagBinding.inflate(
            LayoutInflater.from(parent.context), parent.parent as ViewGroup?, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        val binding = bindingHolder.binding as ItemSearchLocalTagBinding
        val item = getItem(position)

        binding.localDataSearchTagName.setTagText(
            item.getLocalizedName(context),
            null,
            item.padding.left,
            context.resources.getDimension(R.dimen.magic_text_size_body1)
        )

        applyState(bindingHolder, position)

        // The click dispatcher gets the position captured at bind time along with the item and
        // this adapter.
        binding.localDataSearchTagLayout.setOnClickListener(ClickDispatcher(position, item, this))

        // Exposure tracking is bound with defTab and the tab query's bReqTrack.
        ExposureTracker.bind(
            bindingHolder.itemView,
            position,
            item,
            defTab,
            tab.query.bReqTrack
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val bindingHolder = holder as BindingViewHolder<*>
        payloads.toString()
        // No payloads means a full rebind through the superclass.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(bindingHolder, position, payloads)
            return
        }

        val item = getItem(position)
        // Only the first payload is read, and it must be a list; anything else ends the partial
        // bind with no change.
        val payloadList = payloads.firstOrNull() as? List<*> ?: return

        for (payload in payloadList) {
            // Each known key reruns one part of the full bind: Padding the tag text, SelectTab the
            // styling, ExposureStatus the tracking; other keys are ignored.
            when (payload) {
                "Padding" -> {
                    (bindingHolder.binding as ItemSearchLocalTagBinding).localDataSearchTagName.setTagText(
                        getItem(position).getLocalizedName(context),
                        null,
                        item.padding.left,
                        context.resources.getDimension(R.dimen.magic_text_size_body1)
                    )
                }
                "SelectTab" -> {
                    applyState(bindingHolder, position)
                }
                "ExposureStatus" -> {
                    ExposureTracker.bind(
                        bindingHolder.itemView,
                        position,
                        item,
                        defTab,
                        tab.query.bReqTrack
                    )
                }
            }
        }
    }

    /**
     * Styles the item by its isSelected flag: selected gets the inverse primary text color, a
     * visible divider, the medium font and a scroll to its position; unselected gets the blur text
     * color and item blur, an invisible divider that keeps its space, and the regular font.
     */
    fun applyState(holder: BindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemSearchLocalTagBinding
        if (getItem(position).isSelected) {
            binding.localDataSearchTagName.setTextColor(
                context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse)
            )
            binding.localDataSearchTagDivider.visibility = View.VISIBLE
            binding.localDataSearchTagDivider.background = context.resources.getDrawable(
                R.drawable.ic_search_tag_default,
                context.theme
            )
            val typeface = Typeface.create(
                context.resources.getString(R.string.magic_text_font_family_medium),
                Typeface.NORMAL
            )
            binding.localDataSearchTagName.setTypeface(typeface)
            // The cast lets a ScrollToPositionCoroutine instance run as the coroutine body in the
            // adapter's own scope.
            launch(block = ScrollToPositionCoroutine(this, position, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        } else {
            val text = binding.localDataSearchTagName
            text.setTextColor(context.getColor(R.color.textview_blur_color))
            BlurUtil2.applyItemBlur(binding.localDataSearchTagLayout)
            binding.localDataSearchTagDivider.visibility = View.INVISIBLE
            val typeface = Typeface.create(
                context.resources.getString(R.string.magic_text_font_family_regular),
                Typeface.NORMAL
            )
            binding.localDataSearchTagName.setTypeface(typeface)
        }
    }
}

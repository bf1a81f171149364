/*
 * Shows a single-item hint card for one AI answer floor, picking its text from the shared
 * AisoResultViewModel entries stored under stateCode. The two observers registered in init rebind
 * the item whenever the search stage or error changes, and bindItem reads the current stage and
 * error back from the view model to choose the text, visibility and top margin. clear, which
 * onDestroy calls, unregisters both observers. When the context is not a ViewModelStoreOwner there
 * is no view model, so only the visibility reset and the background are applied.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils

/**
 * 大模型UI适配器
 *
 */
class AiHintAdapter(
    val context: Context,
    private val title: String,
    @JvmField val stateCode: Int
) : BaseCardAdapter(context), Titled {

    private val type: String = "hint"

    override fun getTitle(): String = title

    /**
     * Returns the fixed tag "hint", not a web address.
     */
    override fun getUrl(): String = type

    /**
     * Activity-scoped view model shared with the other floors, so floorTexts and floorErrors hold
     * every floor's state and stateCode picks this floor's entry.
     */
    @JvmField
    val viewModel: AisoResultViewModel? = if (context is ViewModelStoreOwner) {
        ViewModelProvider(context)[AisoResultViewModel::class.java]
    } else {
        null
    }

    /**
     * Both observers (ChangeObserver) keep the emitted stage or error under this floor's stateCode
     * and rebind the single item, so onBindViewHolder reads them from the view model.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val searchStageObserver = ChangeObserver(this, 0) as Observer<Int>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val errorObserver = ChangeObserver(this, 1) as Observer<AiError?>

    init {
        LogUtils.d("AiHintAdapter", "ViewModel init: ${viewModel.toString()}")
        // Observers are attached only when a lifecycle owner can be found for the context;
        // otherwise the card never rebinds on its own.
        ContextUtils.getLifecycleOwner(context)?.also { owner ->
            viewModel?.searchStageView?.observe(owner, searchStageObserver)
            viewModel?.errorStateView?.observe(owner, errorObserver)
        }
    }

    override fun getItemViewType(): Int = 1

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemAiHintBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_hint, parent, false)
        )
    }

    /**
     * Builds the card from the stage stored under stateCode in floorTexts. If there is no stage,
     * the root stays visible with whatever text it already had, and only the background is
     * reapplied.
     */
    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        val binding = holder.binding as ItemAiHintBinding
        binding.root.visibility = View.VISIBLE
        viewModel?.floorTexts?.get(stateCode)?.let { hintState ->
            var hasMultipleHeadCards = false
            viewModel?.let { model ->
                if (model.isThenAskSupported()) {
                    // Counts entries whose code is "head". For example, codes [head, text, head]
                    // give 2, so hasMultipleHeadCards becomes true. This count is only taken when
                    // follow-up questions are supported.
                    val headCount = model.floorFunctionList.count { it?.code == "head" }
                    if (headCount > 1) {
                        hasMultipleHeadCards = true
                    }
                }
            }
            // Any stage other than 9, 10, 7 or 8 hides the whole card.
            when (hintState) {
                9 -> {
                    binding.root.visibility = View.VISIBLE
                    binding.txtAiHint.visibility = View.VISIBLE
                    binding.txtAiHint.text = context.getString(R.string.aiso_hint_abort_search_again)
                    updateTopMargin(binding)
                }

                10, 7 -> {
                    binding.root.visibility = View.VISIBLE
                    viewModel?.let { model ->
                        val errorCode = model.floorErrors[stateCode] as? AiError
                        val hint = when {
                            // An "HS-002" error is shown as network disconnected only on a
                            // follow-up (more than one head card). Otherwise it maps to an empty
                            // hint below, which hides the text.
                            hasMultipleHeadCards && errorCode?.code == "HS-002" -> {
                                context.getString(R.string.notice_view_network_disconnected)
                            }

                            else -> {
                                // Each listed code maps to a string resource, and any other code,
                                // including a null error, falls back to the
                                // third-party-unavailable text.
                                when (errorCode?.code) {
                                    "RISK-200001",
                                    "023000011",
                                    "HISP-101101101021" -> context.getString(R.string.aiso_hint_risk)

                                    "023000151" -> context.getString(R.string.local_ai_tips_service_busy)
                                    "ICS-100003",
                                    "ICS-100005",
                                    "ICS-100009",
                                    "ICS-100019",
                                    "HISP-101101101004",
                                    "HISP-101101101005",
                                    "HISP-101101101006",
                                    "HISP-101101101007",
                                    "HISP-101101101008" -> {
                                        context.getString(R.string.aiso_hint_high_frequency)
                                    }

                                    "HS-002" -> {
                                        ""
                                    }

                                    else -> {
                                        context.getString(R.string.aiso_hint_third_party_unavailable)
                                    }
                                }
                            }
                        }
                        LogUtils.d(
                            "onBindViewHolder",
                            "STATE_CODE_AI_ERROR=$hint==========" + model.floorErrors[stateCode]
                        )
                        // The root stays visible even when the text is hidden, so the card keeps
                        // its background and margin.
                        if (hint.isEmpty()) {
                            binding.txtAiHint.visibility = View.GONE
                        } else {
                            binding.txtAiHint.visibility = View.VISIBLE
                            binding.txtAiHint.text = hint
                        }
                        updateTopMargin(binding)

                    }
                }

                8 -> {
                    // 无结果提示仅在追问（存在多个 head 卡片）时展示
                    if (hasMultipleHeadCards) {
                        binding.root.visibility = View.VISIBLE
                        binding.txtAiHint.visibility = View.VISIBLE
                        binding.txtAiHint.text = context.getString(R.string.aiso_hint_no_result)
                    } else {
                        binding.root.visibility = View.GONE
                    }
                }

                else -> {
                    // Hidden views keep their old text, which the next matching stage overwrites.
                    binding.root.visibility = View.GONE
                }
            }
        }
        // Background colour depends only on the template id, and it is applied on every bind
        // whatever the stage was.
        val shape = if (getTpId() == "H02") {
            R.color.aiso_floor_bg_color
        } else {
            R.color.magic_listcard_bg
        }
        binding.root.background = DrawableUtils.createGradientDrawable(
            color = shape,
            cornerFlags = 11,
            context = binding.root.context,
            radii = floatArrayOf(context.resources.getDimension(R.dimen.magic_corner_radius_large)),
        )
    }

    /**
     * Payload updates change nothing, so only full rebinds refresh the hint.
     */
    override fun bindPayloads(
        holder: BindingViewHolder3,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }

    /**
     * The adapter always contributes exactly one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The root's layoutParams must already be MarginLayoutParams, since the cast fails otherwise.
     * The margin is 16dip while the model is loading and 32dip otherwise, so it has to be
     * recomputed on each bind that shows text.
     */
    private fun updateTopMargin(binding: ItemAiHintBinding){
        if (viewModel?.loading == true) {
            // 大模型loading时使用较小的上边距
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
            }
        }else{
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_32_dip)
            }
        }
    }

    /**
     * Removing both observers stops later stage or error changes from rebinding this adapter after
     * it is dropped.
     */
    override fun clear() {
        viewModel?.searchStageView?.removeObserver(searchStageObserver)
        viewModel?.errorStateView?.removeObserver(errorObserver)
    }

    override fun onDestroy() {
        clear()
    }
}

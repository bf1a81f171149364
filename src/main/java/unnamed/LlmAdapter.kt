package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.aiso.data.model.AisoLLM

/**
 * The model list of AiSoLLmDialog, one LlmDialogItemBinding row per model (name, description, radio
 * button). The row at initialSelection starts checked; a tap checks the row and hands its position and
 * model code to onItemClick (the dialog reports it, passes the code on and closes).
 */
class LlmAdapter(
    private val context: Context,
    private val dataSource: List<AisoLLM>,
    initialSelection: Int,
    private val onItemClick: (Int, String) -> Unit,
) : RecyclerView.Adapter<LlmAdapter.LlmViewHolder>() {

    /** The listed models, as the row click reads them. */
    val items: List<AisoLLM> get() = dataSource

    private var selectedPosition = initialSelection

    class LlmViewHolder(val binding: LlmDialogItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LlmViewHolder =
        LlmViewHolder(LlmDialogItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = dataSource.size

    override fun onBindViewHolder(holder: LlmViewHolder, position: Int) {
        val llm = dataSource[position]
        holder.binding.apply {
            title.text = llm.llmName.orEmpty()
            description.text = llm.llmDesc.orEmpty()
            checkBox.isChecked = position == selectedPosition
            root.setOnClickListener {
                val clicked = holder.bindingAdapterPosition
                if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
                checkBox.isChecked = true
                selectedPosition = clicked
                onItemClick(clicked, items.getOrNull(clicked)?.llmCode.orEmpty())
            }
        }
    }
}

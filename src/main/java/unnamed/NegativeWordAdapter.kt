package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * The negative-feedback dialog's reasons in one row: each shows its word, a click checks it and
 * unchecks the others (TagClickListener's negative-word branch), and the checked one is the reason
 * the dialog confirms with.
 */
class NegativeWordAdapter(
    private val recyclerView: RecyclerView,
    private val dialog: NegSecondConfirmDialog
) : RecyclerView.Adapter<NegativeWordAdapter.WordHolder>() {

    class WordHolder(val textView: HwTextView) : RecyclerView.ViewHolder(textView)

    private val words: List<NegativeWord>
        get() = dialog.negativeWords.orEmpty()

    /** The checked reason, or null when none is checked. */
    fun getSelectReason(): NegativeWord? = words.firstOrNull { it.isCheck }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        val textView = HwTextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.ui_8_dip)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return WordHolder(textView)
    }

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        val word = words[position]
        holder.textView.text = word.wordDesc
        holder.textView.isSelected = word.isCheck
        holder.textView.setTextColor(
            recyclerView.context.getColor(
                if (word.isCheck) R.color.magic_badge_red else R.color.magic_color_text_primary
            )
        )
        holder.textView.setOnClickListener(TagClickListener(dialog, word, this, position, -1))
    }

    override fun getItemCount(): Int = words.size
}

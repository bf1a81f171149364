package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord

/**
 * The satisfaction survey's reason list: one row per negative-feedback word. A tap toggles the
 * word's [NegativeWord.isCheck], shows the row selected or not, and tells [callback] the word's code
 * (its text when it has no code) and whether it was selected before the tap.
 */
class NegativeWordHolder(
    private val context: Context,
    private val words: List<NegativeWord>,
    private val callback: WordClickCallback,
) : RecyclerView.Adapter<NegativeWordHolder.WordViewHolder>() {

    class WordViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = words.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder =
        WordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_satisfaction_reason, parent, false) as TextView)

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val word = words[position]
        holder.textView.text = word.wordDesc
        showChecked(holder.textView, word.isCheck)
        holder.textView.setOnClickListener {
            val wasChecked = word.isCheck
            word.isCheck = !wasChecked
            showChecked(holder.textView, word.isCheck)
            callback.onWordClick(word.wordCode ?: word.wordDesc ?: "", wasChecked)
        }
    }

    private fun showChecked(view: TextView, checked: Boolean) {
        view.isSelected = checked
        view.setBackgroundColor(if (checked) Color.parseColor("#FFCFE3FF") else Color.parseColor("#FFF2F2F2"))
    }
}

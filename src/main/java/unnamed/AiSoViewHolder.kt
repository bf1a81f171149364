package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The "ask the AI" card's holder (AiSoStrategy): its binding and the list position it was last bound at. */
class AiSoViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var boundPosition = RecyclerView.NO_POSITION
}

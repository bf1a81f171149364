package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/** A fallback list's title row (tab_fallback_text_title); TabFallBackAdapter sets its text and top margin. */
class TabFallbackTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tv_fallback_title)
}

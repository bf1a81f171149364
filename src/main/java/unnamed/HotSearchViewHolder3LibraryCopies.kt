// HotSearchViewHolder3LibraryCopies.kt: HotSearchViewHolder3.setLoading moved here unchanged, kept out of the
// build (build-excludes.txt). No file calls it, and its body calls a shrunk library name
// (coroutineRuntimeFlags) that no class of the tree or its libraries holds.
package unnamed

import android.widget.TextView
import com.hihonor.search.R

private abstract class HotSearchViewHolder3LibraryCopies {
    abstract val itemView: android.view.View

    fun setLoading(loading: Boolean) {
        itemView.context.coroutineRuntimeFlags(
            loading,
            itemView.findViewById<TextView>(R.id.tv_app_name)
        )
    }
}

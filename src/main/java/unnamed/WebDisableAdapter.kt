/*
 * A single-row adapter: the one row is a TextView built in code, centred and full width, so there
 * is no layout file and only one view type. Each bind sets the same string resource into it.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/**
 * The web tab's page when the device has no WebView (WebDisableFragment): one row that says web
 * search is not available.
 */
class WebDisableAdapter : RecyclerView.Adapter<WebDisableAdapter.Holder>() {
    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * There is always exactly one row, so onBindViewHolder only sees position 0 and can ignore the
     * position.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        // The ui_48_dip dimension in whole pixels for this display, applied equally on all four
        // sides.
        val padding = parent.resources.getDimensionPixelSize(R.dimen.ui_48_dip)
        textView.setPadding(padding, padding, padding, padding)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.setText(R.string.web_disable_tip)
    }
}

/*
 * Lists title and content pairs in a RecyclerView. setData replaces the adapter's own copy of the
 * items and redraws every row, and each bound row reads its two texts by position from that copy.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/** Shows the agreement page's title and description pairs, in list order. */
class AgreementAdapter : RecyclerView.Adapter<WelcomeViewHolder>() {
    private val items = ArrayList<WelcomeItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<WelcomeItem>) {
        // The items are copied, so later changes to the caller's list reach the rows only when
        // setData is called again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomeViewHolder =
        WelcomeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.agreement_welcome_item, parent, false))

    override fun onBindViewHolder(holder: WelcomeViewHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.contentView.text = items[position].content
    }

    override fun getItemCount(): Int = items.size
}

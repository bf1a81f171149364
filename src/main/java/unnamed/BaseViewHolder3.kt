package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData

/** The app suggestion card's holder under the name the adapter (AppCardAdapter) gives it. */
typealias AppCardViewHolder = BaseViewHolder3

/**
 * One app of the home page's app suggestion card (the cells SearchViewFactory builds for
 * item_search_card_app and its ad forms, view types 15, 13 and 14): the icon in its frame and the
 * app name below it. AppCardAdapter fills name and icon after [bind]; the long-press menu anchors
 * on [appFrame]; the row margins go on [nameView] and [labelView] (the icon frame, the cell's top
 * view).
 */
open class BaseViewHolder3(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val appFrame: FrameLayout? = itemView.findViewById(R.id.app_frame)

    @JvmField
    val iconView: ImageView = itemView.findViewById(R.id.app_item_icon)

    @JvmField
    val nameView: TextView = itemView.findViewById(R.id.app_item_name)

    @JvmField
    val labelView: View = appFrame ?: iconView

    /** Shows the name the suggestion carries (its label, else the package name) and keeps it for the reports. */
    open fun bind(data: SuggestData, pkgName: String) {
        val name = data.suggestText1?.takeIf { it.isNotEmpty() } ?: pkgName
        nameView.text = name
        itemView.contentDescription = name
    }
}

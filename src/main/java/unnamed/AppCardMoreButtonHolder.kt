package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppCardLayoutManager

/**
 * The top app card's expand row (used by its caller, TopAppCardViewHolder2): the card starts
 * folded to its first row or unfolded as the card data says; a click on the row folds or unfolds the
 * grid (TopAppCardLayoutManager.useFirstRowHeight), turns the arrow and, in list mode, hides the
 * divider under a single shown row (GroupDividerDecoration.hideSingleRow).
 */
class AppCardMoreButtonHolder {

    fun bindMoreComponent(
        moreIcon: View,
        expandLayout: View,
        recyclerView: RecyclerView,
        folded: Boolean,
        isListMode: Boolean
    ) {
        applyState(moreIcon, recyclerView, folded, isListMode)
        expandLayout.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as? TopAppCardLayoutManager ?: return@setOnClickListener
            applyState(moreIcon, recyclerView, !layoutManager.useFirstRowHeight, isListMode)
        }
    }

    private fun applyState(moreIcon: View, recyclerView: RecyclerView, folded: Boolean, isListMode: Boolean) {
        (recyclerView.layoutManager as? TopAppCardLayoutManager)?.useFirstRowHeight = folded
        if (recyclerView.itemDecorationCount > 0) {
            (recyclerView.getItemDecorationAt(0) as? GroupDividerDecoration)?.hideSingleRow = folded && isListMode
        }
        moreIcon.rotation = if (folded) 0f else 180f
        recyclerView.requestLayout()
    }
}

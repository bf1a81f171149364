package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo

/**
 * The game tag list's row for a plain app or a preorder game (written from ResultListAdapter, which
 * wraps the row's own holder in it): it shows the wrapped holder's view and hands it every bind,
 * position change and recycle.
 */
class GameTagContainerViewHolder(
    parent: ViewGroup,
    presenterParent: PresenterParent,
    config: GameItemTracker,
    activity: Activity,
    val gameTagAbstractViewHolder: BaseGameTagViewHolder,
) : BaseGameTagViewHolder(gameTagAbstractViewHolder.binding, presenterParent, activity) {

    override fun onItemBound(position: Int, itemInfo: ItemInfo) = gameTagAbstractViewHolder.onItemBound(position, itemInfo)

    override fun onPositionChanged(position: Int) = gameTagAbstractViewHolder.onPositionChanged(position)

    override fun cancelJobs() {
        gameTagAbstractViewHolder.cancelJobs()
        super.cancelJobs()
    }
}

package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Gives the history view provider for a page style; the tree holds no provider (the history floors
 * build their own views in HistoryStyleHolder's subclasses), so there is none to give.
 */
object HistoryViewProviderFactory {
    fun getHistoryViewProvider(activity: FragmentActivity, style: Any?): HistoryViewProvider? = null
}

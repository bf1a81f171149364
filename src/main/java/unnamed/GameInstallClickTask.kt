package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The item click of an expanded game center entry whose app is installed or can be downloaded
 * (ItemClickListener): the holder's app click for the item, opening the app or going through
 * the market, reported as an item click.
 */
class GameInstallClickTask(
    val installButton: AppInstallButton?,
    val viewHolder: RecomBaseViewHolder,
    val view: View,
    val itemType: Int,
    val itemValue: ExpGameCenterItemData,
    val position: Int,
    val callback: Int?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // ItemClickListener's itemType is the holder's position, its position the item index and its
        // callback the match count (RecomBaseViewHolder's bind passes them in that order).
        viewHolder.handleAppClick(installButton, itemValue, view.context, itemType, position, callback, true, true, false)
    }
}

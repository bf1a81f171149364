/*
 * Forwards a click on the target view to the holder's onItemClick with a forced refresh and an
 * empty package name; a null view throws NullPointerException.
 */
package unnamed

import android.view.View

class ViewVisibilityJob(
    private val host: TopAppCardDefStyleViewHolder,
    private val targetView: View?,
    private val callback: AppData2,
) {
    suspend operator fun invoke() {
        host.onItemClick(
            view = targetView!!,
            item = callback,
            forceRefresh = true,
            pkgName = "",
        )
    }
}

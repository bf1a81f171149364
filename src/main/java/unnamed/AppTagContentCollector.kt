/*
 * Stores the incoming paging data on the fragment as its pending value, then passes the same data
 * to the fragment's view model to submit.
 */
package unnamed

import androidx.paging.PagingData
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment

class AppTagContentCollector(private val fragment: ResultAppTagFragment) {
    suspend fun collect(flow: PagingData<ItemInfo>) {
        fragment.pendingJob = flow
        val viewModel = fragment.viewModel
        viewModel.submitData(flow)
    }
}

package unnamed

import androidx.paging.PagingData
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment

class FeedsLoadJob(private val fragment: ResultFeedsFragment) : suspend (Any?) -> Unit {

    /** Takes the paging data the combine step gives (the feed pages without the discarded feeds). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(payload: Any?) {
        // Suspends until this paging data is replaced or collection is cancelled.
        fragment.getFeedsAdapter().submitData(payload as PagingData<ResultFeed>)
    }

}

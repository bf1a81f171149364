package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment

class FeedsLoadJob(private val fragment: ResultFeedsFragment) {

    suspend fun run(payload: FlowHolder) {
        // Suspends until this paging data is replaced or collection is cancelled.
        fragment.getFeedsAdapter().submitData(payload)
    }

}

package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.util.ArrayList

class LocalTabCollector(
    private val query: Query,
    private val viewModel: LocalTabViewModel,
    private val fromCache: Boolean,
    private val markEnabled: Boolean
) {

    suspend fun collect() {
        // A blank query skips loading and emits an empty result so the local tab is cleared.
        if (!StringUtils3.isBlankText(query.value)) {
            val contentValue = viewModel.localState.value
            // A request whose reqNo is not newer than the one already held is treated as stale and
            // dropped, so out-of-order replies never overwrite fresher content.
            if (contentValue.query.reqNo >= query.reqNo) {
                LogUtils.i(
                    "LocalTabViewModel",
                    StringUtils4.concatLong("req-", query.reqNo, " is expired")
                )
                return
            }
            BlockFlow(
                LocalTabLoader(
                    query,
                    AppSearchHelperHolder(AppSearchHelper()),
                    null,
                    fromCache
                )
            ).collect(StateMarkingCollector(viewModel, markEnabled))
        } else {
            viewModel.localState.emit(
                ContentCombineData(
                    query,
                    ArrayList()
                )
            )
        }
    }
}

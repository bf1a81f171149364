package unnamed

import android.content.Context
import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest
import com.hihonor.search.feature.mainpage.data.local.model.ResultData

/**
 * A local search controller (LocalSearchConverter, the brain-kit one): runs the request and turns
 * the answer into display floors. Used by its subclass and callers.
 */
abstract class BaseLocalSearchController {
    abstract suspend fun searchLocalData(
        context: Context,
        request: LocalSearchRequest,
        isNotify: Boolean,
    ): ResultData
}

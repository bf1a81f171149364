package unnamed

import androidx.lifecycle.Observer

/**
 * The LiveData observer HotFloorAdapter hangs on HotSearchViewModel.state (used by that
 * caller). A ListResult goes to block as it is; the view model's load (SearchRequestParams, what
 * BaseViewModel3.fetchSuspend publishes) arrives as ListResult.Success of its items. The int is
 * the caller's kind number; the plain observer passes every value on.
 */
class ThrottledObserver<R : ListResult<*>>(kind: Int, private val block: (R) -> Unit) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (value) {
            is ListResult<*> -> block(value as R)
            is SearchRequestParams -> block(ListResult.Success(value.items) as R)
        }
    }
}

/*
 * Fetches the activity-scoped HotSearchViewModel for the fragment. Index 0 returns it, and any
 * other index clears its hasCache flag and returns Unit. Both branches cast the fragment's
 * activity, which throws if that activity is null.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelLazyInit(
    val fragment: HotSearchFragment,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 ->
                ViewModelProvider(fragment.activity as ViewModelStoreOwner).get(HotSearchViewModel::class.java)

            else -> {
                ViewModelProvider(fragment.activity as ViewModelStoreOwner).get(HotSearchViewModel::class.java).hasCache = false
                Unit
            }
        }
}

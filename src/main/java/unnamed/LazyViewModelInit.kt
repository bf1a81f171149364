/*
 * Lazy factory function whose invoke builds a value chosen by the type code. Type 1 fetches the
 * HomeViewModel2 scoped to the hosting activity, and 0 or any other code wraps the strategy in an
 * action object.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelInit(
    private val strategy: WebpageStrategy2,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> IndexedAction(strategy, 2)
            1 -> {
                val binding = strategy.binding as GeneralTabWebpageBinding
                // The cast assumes the binding root's context is a ViewModelStoreOwner; any other
                // context throws ClassCastException.
                val activity = binding.root.context as ViewModelStoreOwner
                ViewModelProvider(activity).get(HomeViewModel2::class.java)
            }
            else -> WebpageStrategyAction(strategy, 1)
        }
    }
}

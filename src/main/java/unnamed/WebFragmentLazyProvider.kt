/*
 * Lazily supplies one of two values for a result web fragment. For index 0 it resolves
 * HomeViewModel2 through the context of the fragment's binding root, and for any other index it
 * builds a ResultWebObserver.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment

/**
 * @property fragment web 片段
 * @property index 区分返回的对象：0 为 ViewModel，其余为 [ResultWebObserver]
 */
class WebFragmentLazyProvider(
    private val fragment: ResultWebFragment,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The cast throws ClassCastException if the root view's context is not a
                // ViewModelStoreOwner.
                val binding = fragment.binding
                ViewModelProvider(binding.root.context as ViewModelStoreOwner)[HomeViewModel2::class.java]
            }
            else -> ResultWebObserver(fragment, 2)
        }
    }
}

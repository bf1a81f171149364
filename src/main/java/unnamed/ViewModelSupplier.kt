/*
 * Supplies a ViewModel on demand, scoped to the binding root's context, which must be a
 * ViewModelStoreOwner: index 0 gives ResultViewModel, 1 AisoResultViewModel, and any other index
 * LocalTabViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelSupplier(
    private val viewBinding: GeneralTabLocalAisoBinding,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> ViewModelProvider(viewBinding.root.context as ViewModelStoreOwner)[ResultViewModel::class.java]
        1 -> ViewModelProvider(viewBinding.root.context as ViewModelStoreOwner)[AisoResultViewModel::class.java]
        else -> ViewModelProvider(viewBinding.root.context as ViewModelStoreOwner)[LocalTabViewModel::class.java]
    }
}

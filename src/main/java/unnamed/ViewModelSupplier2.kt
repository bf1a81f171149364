package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R

class ViewModelSupplier2(private val host: HomeAdapter, private val arity: Int) : Function0<Any> {
    /**
     * Arity 0 gives the HomeViewModel2 scoped to the host's context, which must be a
     * ViewModelStoreOwner. Any other arity gives a pixel dimension.
     */
    override fun invoke(): Any = when (arity) {
        0 -> {
            ViewModelProvider(host.context as ViewModelStoreOwner).get(HomeViewModel2::class.java)
        }
        else -> {
            CommonUtils.getDimensionPixelSize(host.context, R.dimen.magic_dimens_default_start)
        }
    }

}

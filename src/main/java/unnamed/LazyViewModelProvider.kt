/*
 * One Function0 serving three lazy slots of an AiSearchAdapter: id 0 yields the HomeViewModel2
 * scoped to the adapter's context, which must be a ViewModelStoreOwner; id 1 yields an
 * AdapterActionHandler; any other id yields a GridSpanSizeLookup5.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelProvider(private val `this$0`: AiSearchAdapter, private val `$id`: Int) :
    Function0<Any> {
    override operator fun invoke(): Any {
        when (`$id`) {
            0 -> {
                return ViewModelProvider(`this$0`.context as ViewModelStoreOwner).get(
                    HomeViewModel2::class.java)
            }

            1 -> {
                return AdapterActionHandler(`this$0`, 8)
            }

            else -> {
                return GridSpanSizeLookup5(`this$0`, 0)
            }
        }
    }
}

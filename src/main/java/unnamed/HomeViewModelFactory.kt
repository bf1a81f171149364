/*
 * A no-argument provider whose result depends on requireCapability. A value of 0 or 1 gives a
 * DiffCallbackFactory around Feature with 1 or 2. Any other value returns the HomeViewModel2 held
 * by the ViewModelProvider of Feature.activity.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

class HomeViewModelFactory(
    @JvmField val Feature: HotFloorBAdapter,
    @JvmField val requireCapability: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (requireCapability) {
            0 -> return DiffCallbackFactory(Feature, 1)
            1 -> return DiffCallbackFactory(Feature, 2)
            else -> {
                val activity: HomeActivity? = Feature.activity
                val obj = ViewModelProvider(activity as ViewModelStoreOwner).get(HomeViewModel2::class.java)
                return obj
            }
        }
    }
}

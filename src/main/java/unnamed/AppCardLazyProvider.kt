/*
 * Supplies one lazily computed value chosen by index: for 0, the HomeViewModel2 scoped to the
 * owner's activity; for 1, the "not interested" label; for any other index, it reports negative
 * feedback and returns Unit.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R

class AppCardLazyProvider(
    private val owner: AppCardAdapter,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> ViewModelProvider(owner.activity as ViewModelStoreOwner)[HomeViewModel2::class.java]
            1 -> owner.activity.getString(R.string.feeds_neg_words_not_interested)
            else -> {
                AppCardAdapter.reportNegativeFeedback(null, "52", null, true)
                Unit
            }
        }
    }
}

package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment

/**
 * Lazy initializers of ResultFragment, picked by kind: 0 binds the fragment's view
 * (FragmentResultBinding of R.layout.fragment_result), null while the fragment has no view; any
 * other kind gives null.
 */
class ResultFragmentInitializer(
    private val fragment: ResultFragment,
    private val kind: Int,
) : () -> FragmentResultBinding? {
    override fun invoke(): FragmentResultBinding? =
        when (kind) {
            0 -> fragment.view?.let { FragmentResultBinding.bind(it) }
            else -> null
        }
}

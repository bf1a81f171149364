package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment

/**
 * One deferred action per caseId over the fragment; cases 0 to 3 return Unit, 4 and 5 build
 * objects, and any other id returns the apps the list holds now.
 */
class ResultAppTagLazyProvider(
    val fragment: ResultAppTagFragment,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                fragment.apply { exposureHelper?.onScroll() }
                return Unit
            }
            1 -> {
                fragment.apply { resultsAdapter?.onRetry?.invoke() }
                return Unit
            }
            2 -> {
                fragment.viewModel.retry()
                return Unit
            }
            3 -> {
                fragment.updateQuery(fragment.getQuery())
                return Unit
            }
            4 -> {
                val activity = fragment.requireActivity()
                // case 6 falls through to the paging source lookup below
                val pagingSourceProvider = ResultAppTagLazyProvider(fragment, 6)
                val swCloudAd = fragment.swCloudAd
                return ResultAppPagingAdapter(activity, pagingSourceProvider, swCloudAd)
            }
            5 -> {
                val activity = fragment.requireActivity()
                return AppTagViewFactory(activity)
            }
            else -> {
                // The apps the list holds now (the secondary card, TopAppRecoVH, reads them).
                val pagingSource = fragment.viewModel.snapshot().items
                return pagingSource
            }
        }
    }
}

/*
 * When invoked, runs the fragment action chosen by actionId. Ids 0 to 3 act on the fragment and
 * return Unit, while 4 and 5 build a new paging adapter or observer. Any other id builds a host
 * from the fragment's context, and requireContext throws when the fragment isn't attached.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment

class ResultFeedsFragmentAction(
    private val fragment: ResultFeedsFragment,
    private val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (actionId) {
        0 -> {
            fragment.getFeedsAdapter().retry()
            Unit
        }
        1 -> {
            fragment.launchAutoPlay(true)
            Unit
        }
        2 -> {
            fragment.exposureHelper?.onScroll()
            fragment.sendPageEvent(PageEvent.SCROLLED)
            Unit
        }
        3 -> {
            fragment.recommendAdapter?.onRetry?.invoke()
            Unit
        }
        4 -> {
            ResultFeedPagingAdapter(
                fragment.eventDispatcherLazy.value,
                fragment.noticeViewModel,
                fragment.spanCount
            )
        }
        5 -> {
            ResultFeedsObserver(fragment, 2)
        }
        else -> {
            val attachedContext = fragment.requireContext()
            ResultFeedsFragmentHost(fragment, attachedContext)
        }
    }
}

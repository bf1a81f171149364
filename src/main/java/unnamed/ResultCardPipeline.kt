package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import kotlin.coroutines.Continuation

/**
 * How SearchLoadCoroutine joins its brand-ad request with its head request (the transform of their zip; used by
 * that caller): a brand card that came is appended to the head's top cards; the head's online model is the result.
 * The fetch request, the view model and the continuation the Java caller passes are not read.
 */
class ResultCardPipeline(
    @Suppress("UNUSED_PARAMETER") request: FetchOnlineData,
    @Suppress("UNUSED_PARAMETER") viewModel: ResultViewModel2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(brandCard: Any?, head: Any?): Any? {
        val model = head as OnlineSearchModel?
        val card = brandCard as ContentCard?
        val top = model?.topCardModel
        if (card != null && top != null) {
            model.topCardModel = TopCardData(
                top.template, top.topTitle, CardListUtils.appendCard(top.cards.orEmpty(), card), top.query, top.templateCode
            )
        }
        return model
    }
}

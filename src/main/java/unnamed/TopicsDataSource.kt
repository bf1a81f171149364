/*
 * Adapts the Android Topics API to a suspending emitter. emit builds a platform request, suspends
 * until TopicsManager delivers a result, and maps each returned topic to a TopicKey. Subclasses
 * may override buildRequest; the default sets only the ads SDK name.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class TopicsDataSource(
    private val mTopicsManager: TopicsManager,
) : SuspendEmitter() {

    /**
     * 发射处理函数，用于处理主题数据源的请求并生成响应
     *
     * @param value TopicsRequest类型，包含获取主题所需的所有请求参数
     * @return TopicsResponse类型，包含通过数据源获取的主题列表
     */
    override suspend fun emit(
        value: GetTopicsRequest2
    ): TopicsResponse {
        val request = buildRequest(value)
        // Runnable::run delivers the callback on whichever thread the manager uses. An error
        // outcome resumes emit by throwing that exception.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(request, Runnable::run, continuation.asOutcomeReceiver())
        }
        val topics = ArrayList<TopicKey>()
        // Topic order is preserved, and an empty response gives an empty TopicsResponse.
        for (topic in response.topics) {
            topics.add(TopicKey(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }
        return TopicsResponse(topics)
    }

    /**
     * 构建获取话题的请求。
     *
     * @param request 获取话题的请求。
     * @return 获取话题的请求实例。
     */
    open fun buildRequest(request: GetTopicsRequest2): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }
}

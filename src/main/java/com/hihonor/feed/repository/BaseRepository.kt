/*
 * Provides a shared request pipeline for repositories. postRequest bounds the whole call with a
 * timeout, runs on the IO dispatcher, optionally checks connectivity, fills a default session
 * start mode and then runs the caller's API block. Exceptions from the block are mapped through
 * getException. Any response whose code is not "1" becomes an ApiException carrying its code and
 * cnMessage.
 */
package com.hihonor.feed.repository

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.net.FeedApiService
import com.hihonor.feed.net.FeedHttpApi
import com.hihonor.feed.net.model.ApiException
import com.hihonor.feed.net.model.BaseRequest
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.ResponseTemplate
import com.hihonor.feed.net.model.getException
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Base repository
 *
 */
open class BaseRepository {

    val feedApi: FeedHttpApi by lazy {
        FeedApiService.instance
    }

    /**
     * Read once, when the repository is constructed.
     */
    val clientName: String = HiFeedManager.getClientName()
    var bizStrategy: BizStrategyiesJson? = null
    var experiment: ExperimentJson? = null

    internal fun checkNetwork() {
        if (!NetworkStateManager.isNetworkAvailable()) {
            Logger.i(TAG, "errorCode:300000003 message:no network")
            throw ApiException("300000003", "no network")
        }
    }

    /**
     * Computed once per instance. A null setting and an exception while reading it both default to
     * checking the network.
     */
    internal val isCheckNetwork by lazy {
        try {
            HiFeedManager.getRequestCheckNetwork() ?: true
        } catch (e: Exception) {
            Logger.d(TAG, "isCheckNetwork error:%s", e)
            true
        }
    }

    internal fun setCommonParameters(request: BaseRequest) {
        val sessionStartMode = request.sessionStartMode
        if (sessionStartMode.isNullOrEmpty()) {
            request.sessionStartMode = HiFeedManager.getSessionStartMode()
        }
    }

    /**
     * A non-null id becomes a single x-request-nonce header entry, and null gives an empty map.
     */
    fun getRequestIdMap(requestId: String?): Map<String, String> {
        return if (requestId != null) {
            mapOf("x-request-nonce" to requestId)
        } else {
            HashMap()
        }
    }

    suspend fun <B : BaseRequest, T> postRequest(
        request: B,
        timeoutMillis: Long = 15000L,
        block: suspend (B) -> ResponseTemplate<T>?
    ): T? {
        // The timeout covers the network check, the block and validation together. When it
        // expires, withTimeout throws TimeoutCancellationException.
        return withTimeout(timeoutMillis) {
            withContext(Dispatchers.IO) {
                Logger.d(TAG, "isCheckNetwork:%s", isCheckNetwork)
                if (isCheckNetwork) {
                    checkNetwork()
                }
                setCommonParameters(request)
                // Only Exception is caught here; it is converted to an ApiException and logged
                // before being rethrown.
                val template = try {
                    block(request)
                } catch (exception: Exception) {
                    Logger.d(TAG, "exception:%s", exception)
                    val apiException = getException(exception)
                    Logger.i(
                        TAG,
                        "errorCode:" + apiException.errCode + " message:" + apiException.message
                    )
                    throw apiException
                }
                // Success requires code "1". A null template also fails, with a null code and
                // message. The returned data may still be null.
                if (template == null || template.code != "1") {
                    throw ApiException(
                        errCode = template?.code,
                        errorMsg = template?.cnMessage
                    )
                }
                template.data
            }
        }
    }

    fun setBizStrategyOrExperiment(bizStrategy: BizStrategyiesJson?, experiment: ExperimentJson?) {
        this.bizStrategy = bizStrategy
        this.experiment = experiment
    }

    companion object {
        private const val TAG = "BaseRepository"
    }
}

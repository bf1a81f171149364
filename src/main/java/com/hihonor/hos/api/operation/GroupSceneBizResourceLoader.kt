/*
 * Sends a scene business resource request described by a SceneBizResourceParam and reports
 * failures through a GroupSceneBizResourceLoadedListener. The Builder holds only the listener;
 * build wraps it in a BuilderHolder that loadSceneBizResource reads on each call and passes to
 * RemoteCommonResourceCallback for the asynchronous response. Checks run in order: SDK
 * initialization, required parameters, then network, and each failure calls onCommonResFailed with
 * a code and an empty message and sends nothing. Unlike the booth loaders, the request carries no
 * booth list, version code or event time.
 */
package com.hihonor.hos.api.operation

import android.os.Bundle
import com.hihonor.hos.api.global.GroupSceneBizResourceLoadedListener
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.NetworkUtils
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import unnamed.BuilderHolder
import unnamed.BundleUtils2
import unnamed.HosGlobalClient
import kotlin.Lazy
import unnamed.RemoteCommonResourceCallback

class GroupSceneBizResourceLoader private constructor(builder: Builder) {

    private val resourceLoaderInf = BuilderHolder(builder)

    fun loadSceneBizResource(param: SceneBizResourceParam) {
        val checkInit = HosGlobal.checkInit()
        val builder = resourceLoaderInf.builder
        val resourceLoadedListener: GroupSceneBizResourceLoadedListener
        val errorCode: Int
        if (!checkInit) {
            HosLog.e("GroupSceneBizResourceLoader->loadSceneBizResource:  has not init")
            resourceLoadedListener = builder.getGroupSceneBizResourceLoadedListener()
            // 40025 takes precedence over parameter errors because validation runs only after
            // initialization passes.
            errorCode = 40025
        } else {
            // apiVersion, bizCode and requestId must be non-empty; for example an empty bizCode
            // yields code 260 here, before the network is checked. The other fields are not
            // validated.
            if (param.apiVersion.isEmpty() || param.bizCode.isEmpty() || param.requestId.isEmpty()) {
                HosLog.e("GroupSceneBizResourceLoader->loadSceneBizResource:  param error")
                // Reports and returns directly instead of falling through to the shared failure
                // call at the end.
                builder.getGroupSceneBizResourceLoadedListener().onCommonResFailed(260, "")
                return
            }
            val lazyValue: Lazy<Any?> = HosGlobalClient.sharedManager
            if (NetworkUtils.isNetworkAvailable(HosGlobalClient.getSharedClient().getContext())) {
                HosLog.i("GroupSceneBizResourceLoader->doLoadRemoteResource start")
                val map = HashMap<String, Any?>()
                // bodyParam, pathParam and queryParam are put in as given, even when null or
                // empty; only extra is conditional.
                map["apiVersion"] = param.apiVersion
                map["bizCode"] = param.bizCode
                map["bodyParam"] = param.bodyParam
                map["pathParam"] = param.pathParam
                map["queryParam"] = param.queryParam
                map["requestId"] = param.requestId
                val extraData: Bundle? = param.extraData
                if (extraData != null) {
                    // The Bundle is converted to a map so it can be serialized to JSON along with
                    // the other parameters.
                    map["extra"] = BundleUtils2.toMap(extraData)
                }
                val params = map.toJson()
                HosLog.d("GroupSceneBizResourceLoader->loadSceneBizResource->param:%s", params)
                val request = HosRequest.Builder().setMethod("remoteSceneBizRes").setParams(params).build()
                // Enqueued asynchronously under method remoteSceneBizRes; returning here keeps the
                // failure callback from also firing.
                HosCallClient.getInstance().newCall(request).enqueue(RemoteCommonResourceCallback(resourceLoaderInf))
                return
            }
            HosLog.e("GroupSceneBizResourceLoader->loadSceneBizResource:  has not network")
            resourceLoadedListener = builder.getGroupSceneBizResourceLoadedListener()
            errorCode = 768
        }
        // Shared exit for the not-initialized (40025) and offline (768) branches; the message
        // argument is always empty here.
        resourceLoadedListener.onCommonResFailed(errorCode, "")
    }

    class Builder {
        /**
         * Any failure path calls the getter, which throws if
         * setGroupSceneBizResourceLoadedListener was never called.
         */
        private lateinit var resourceLoadedListener: GroupSceneBizResourceLoadedListener

        /**
         * Takes no arguments and performs no validation, so an unset listener surfaces only when
         * loadSceneBizResource first reads it.
         */
        fun build(): GroupSceneBizResourceLoader {
            HosLog.d("$TAG->build")
            return GroupSceneBizResourceLoader(this)
        }

        fun getGroupSceneBizResourceLoadedListener(): GroupSceneBizResourceLoadedListener = resourceLoadedListener

        fun setGroupSceneBizResourceLoadedListener(
            resourceLoadedListener: GroupSceneBizResourceLoadedListener
        ): Builder {
            this.resourceLoadedListener = resourceLoadedListener
            return this
        }

        companion object {
            const val TAG = "GroupSceneBizResourceLoader.Builder"
        }
    }
}

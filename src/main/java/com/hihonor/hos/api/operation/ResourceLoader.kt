/*
 * Fetches operation resources for a list of booths and reports failures to a
 * ResourceLoadedListener, following the same steps as GroupResourceLoader. The Builder gathers
 * booths and listener, build wraps it in a ResourceLoaderBuilderHolder, and loadResource reads
 * both from that holder on each call. A call first requires SDK initialization, then a network
 * connection; failures are reported synchronously with 40025 or 768, while success enqueues a
 * remoteResourceData request whose reply goes to GenericResponseCallback with argument 0.
 */
package com.hihonor.hos.api.operation

import android.os.Bundle
import com.hihonor.hos.api.global.HosConst
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.NetworkUtils
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import unnamed.BundleUtils2
import unnamed.GenericResponseCallback
import unnamed.HosGlobalClient
import unnamed.ResourceLoaderBuilderHolder
import kotlin.Lazy

class ResourceLoader private constructor(builder: Builder) {

    private val resourceLoaderInf = ResourceLoaderBuilderHolder(builder)

    fun loadResource(resourceReqParam: ResourceReqParam) {
        val checkInit = HosGlobal.checkInit()
        val builder = resourceLoaderInf.builder
        val resourceLoadedListener: ResourceLoadedListener
        val errorCode: Int
        // Initialization takes priority: 40025 is reported even if the device is also offline.
        if (!checkInit) {
            HosLog.e("ResourceLoader->loadResource:%s", "has not init")
            resourceLoadedListener = builder.getResourceLoadedListener()
            errorCode = 40025
        } else {
            val lazyValue: Lazy<Any?> = HosGlobalClient.sharedManager
            // The offline check runs only for an initialized SDK and yields 768.
            if (NetworkUtils.isNetworkAvailable(HosGlobalClient.getSharedClient().getContext())) {
                val map = HashMap<String, Any?>()
                // Fixed version string sent with every request, identical to the one
                // GroupResourceLoader sends.
                map["sdkVersionCode"] = "90016300"
                map["cityCode"] = resourceReqParam.cityCode
                // Example: isRequestLocation false sends HosConst.Switch.OFF.state.
                map["isRequestLocation"] =
                    (if (resourceReqParam.isRequestLocation) HosConst.Switch.ON else HosConst.Switch.OFF).state
                map["boothInfo"] = builder.getBooths()
                map["switches"] = resourceReqParam.switches
                map["eventTime"] = System.currentTimeMillis()
                val appFeatureCode = resourceReqParam.appFeatureCode
                // The key is omitted when null, unlike cityCode and switches, which are always put
                // in the map.
                if (appFeatureCode != null) {
                    map["appFeatureCode"] = appFeatureCode
                }
                val extraData: Bundle? = resourceReqParam.extraData
                if (extraData != null) {
                    map["extra"] = BundleUtils2.toMap(extraData)
                }
                val params = map.toJson()
                HosLog.d("ResourceLoader->loadResource->param:%s", params)
                val request = HosRequest.Builder().setMethod("remoteResourceData").setParams(params).build()
                // Differs from GroupResourceLoader only in the callback's second argument, 0 here
                // versus 2 there; returning skips the failure path.
                HosCallClient.getInstance().newCall(request).enqueue(GenericResponseCallback(resourceLoaderInf, 0))
                return
            }
            HosLog.e("ResourceLoader->loadResource:%s", "has not network")
            resourceLoadedListener = builder.getResourceLoadedListener()
            errorCode = 768
        }
        // Both failure branches end here with the listener and code they assigned.
        resourceLoadedListener.onResourceFailed(errorCode)
    }

    class Builder {
        private lateinit var boothInfoList: List<BoothInfo>
        /**
         * Failure paths read this through getResourceLoadedListener, which throws if the setter
         * was never called.
         */
        private lateinit var resourceLoadedListener: ResourceLoadedListener

        /**
         * Assigns the booths, then builds; build is the only place that sets them.
         */
        fun build(boothInfoList: List<BoothInfo>): ResourceLoader {
            HosLog.d("$TAG->build")
            this.boothInfoList = boothInfoList
            return ResourceLoader(this)
        }

        fun getBooths(): List<BoothInfo> = boothInfoList

        fun getResourceLoadedListener(): ResourceLoadedListener = resourceLoadedListener

        /**
         * Returns this for chaining, e.g. Builder().setResourceLoadedListener(l).build(booths).
         */
        fun setResourceLoadedListener(resourceLoadedListener: ResourceLoadedListener): Builder {
            this.resourceLoadedListener = resourceLoadedListener
            return this
        }

        companion object {
            const val TAG = "ResourceLoader.Builder"
        }
    }
}

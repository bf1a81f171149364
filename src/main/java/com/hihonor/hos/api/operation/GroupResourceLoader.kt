/*
 * Sends a remote request for the resources of a set of booths and routes the outcome to a
 * GroupResourceLoadedListener. The Builder collects the booth list and the listener, build hands
 * the Builder to a GroupLoadRequest holder, and loadResource reads both back from that holder on
 * each call. loadResource checks SDK initialization, then network availability, and on either
 * failure calls onResourceFailed directly on the caller's thread. Otherwise it serializes the
 * request parameters to JSON and enqueues an asynchronous remoteResourceData call whose response
 * goes to GenericResponseCallback.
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
import unnamed.GroupLoadRequest
import unnamed.HosGlobalClient
import kotlin.Lazy

class GroupResourceLoader private constructor(builder: Builder) {

    /**
     * Holder through which loadResource reaches the Builder; the same holder is passed to the
     * response callback when a request is enqueued.
     */
    private val resourceLoaderInf = GroupLoadRequest(builder)

    fun loadResource(resourceReqParam: ResourceReqParam) {
        val checkInit = HosGlobal.checkInit()
        val builder = resourceLoaderInf.builder
        val resourceLoadedListener: GroupResourceLoadedListener
        val errorCode: Int
        // Initialization is checked first: an uninitialized SDK reports 40025 even when the
        // network is also down, and no request is built.
        if (!checkInit) {
            HosLog.e("GroupResourceLoader->loadResource:  has not init")
            resourceLoadedListener = builder.getResourceLoadedListener()
            errorCode = 40025
        } else {
            val lazyValue: Lazy<Any?> = HosGlobalClient.sharedManager
            // Network is checked only after init passes; offline reports 768 without contacting
            // the service.
            if (NetworkUtils.isNetworkAvailable(HosGlobalClient.getSharedClient().getContext())) {
                val map = HashMap<String, Any?>()
                map["sdkVersionCode"] = "90016300"
                map["cityCode"] = resourceReqParam.cityCode
                // The boolean is sent as the state of HosConst.Switch.ON or OFF rather than as a
                // raw true/false.
                map["isRequestLocation"] =
                    (if (resourceReqParam.isRequestLocation) HosConst.Switch.ON else HosConst.Switch.OFF).state
                // Booths are read from the Builder at call time, as assigned by build.
                map["boothInfo"] = builder.getBooths()
                map["switches"] = resourceReqParam.switches
                map["eventTime"] = System.currentTimeMillis()
                // appFeatureCode and extra are added only when non-null, so with both null the
                // JSON has six keys: sdkVersionCode, cityCode, isRequestLocation, boothInfo,
                // switches and eventTime.
                val appFeatureCode = resourceReqParam.appFeatureCode
                if (appFeatureCode != null) {
                    map["appFeatureCode"] = appFeatureCode
                }
                val extraData: Bundle? = resourceReqParam.extraData
                if (extraData != null) {
                    map["extra"] = BundleUtils2.toMap(extraData)
                }
                val params = map.toJson()
                HosLog.d("GroupResourceLoader->loadResource->param:%s", params)
                val request = HosRequest.Builder().setMethod("remoteResourceData").setParams(params).build()
                // The response is handled asynchronously, and the return skips the failure
                // callback below. The second argument is 2 here, while ResourceLoader passes 0 to
                // the same callback class.
                HosCallClient.getInstance().newCall(request).enqueue(GenericResponseCallback(resourceLoaderInf, 2))
                return
            }
            HosLog.e("GroupResourceLoader->loadResource: has not network")
            resourceLoadedListener = builder.getResourceLoadedListener()
            errorCode = 768
        }
        // Reached only from the two failure branches, each of which assigned both the listener and
        // the code.
        resourceLoadedListener.onResourceFailed(errorCode)
    }

    class Builder {
        /**
         * build assigns the booths, but reading resourceLoadedListener before
         * setResourceLoadedListener throws UninitializedPropertyAccessException.
         */
        private lateinit var boothInfoList: List<BoothInfo>
        private lateinit var resourceLoadedListener: GroupResourceLoadedListener

        /**
         * Stores the booths on this Builder and creates a loader around it; build does not check
         * that the listener was set.
         */
        fun build(boothInfoList: List<BoothInfo>): GroupResourceLoader {
            HosLog.d("$TAG->build")
            this.boothInfoList = boothInfoList
            return GroupResourceLoader(this)
        }

        fun getBooths(): List<BoothInfo> = boothInfoList

        fun getResourceLoadedListener(): GroupResourceLoadedListener = resourceLoadedListener

        fun setResourceLoadedListener(resourceLoadedListener: GroupResourceLoadedListener): Builder {
            this.resourceLoadedListener = resourceLoadedListener
            return this
        }

        companion object {
            const val TAG = "GroupResourceLoader.Builder"
        }
    }
}

/*
 * Exposes one entry point that forwards requests either to a shared client object or to
 * HosCallClient, building HosRequest objects whose method name and JSON params pick the remote
 * operation. Synchronous calls return a HosResponse through execute(). Tracking events use
 * enqueue(null), so their outcome never reaches the caller. init must run first: it stores a weak
 * Context reference in the shared client, which checkInit and getHosAppInfo read. The
 * recent-service calls share one flow: reject empty input with code 40036, run
 * recentServiceOperateCheck, and contact the service only when that check succeeds.
 */
package com.hihonor.hos.api.global

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle

import com.hihonor.hos.api.operation.model.CommonConfigInfo
import com.hihonor.hos.api.operation.model.CommonReport
import com.hihonor.hos.confusion.LongStore
import com.hihonor.hos.utils.AppLogger
import com.hihonor.hos.utils.HosHAUtils
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.ProviderUtils
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import com.hihonor.hos_sdk_base.ipc.model.HosResponse
import com.squareup.moshi.JsonAdapter

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

import unnamed.BundleUtils2
import unnamed.HosGlobalClient
import unnamed.MoshiProvider
import unnamed.ReportClientHolder
import unnamed.ShowIdHolder

/**
 * Holds no fields of its own; state lives in the shared client from HosGlobalClient and in
 * ShowIdHolder.showIdMap, so all callers see the same Context and showIds.
 */
object HosGlobal {
    /**
     * 获取展位配置
     *
     * @param params 请求参数
     * @param boothConfigListener 结果回调
     */
    fun getBoothConfig(
        params: Map<String, Any>,
        boothConfigListener: BoothConfigListener
    ) {
        // The map is forwarded unchanged, and results arrive only through boothConfigListener.
        HosGlobalClient.getSharedClient().getBoothConfig(params, boothConfigListener)
    }

    fun getBoothConfig(
        boothConfigListener: BoothConfigListener
    ) {
        // Same as the overload above, but passes null in place of the params map.
        HosGlobalClient.getSharedClient().getBoothConfig(null, boothConfigListener)
    }

    /**
     * 是否已调用过初始化（持有的Context仍然有效）
     */
    fun checkInit(): Boolean {
        // Because init keeps the Context only through a WeakReference, this becomes false again
        // once that Context is collected, even after init was called.
        return HosGlobalClient.getSharedClient().getContext() != null
    }

    /**
     * 通用配置查询（同步调用）
     *
     * @param params 请求参数，JSON字符串
     * @return 查询结果
     */
    fun commonConfig(params: String): HosResponse {
        HosLog.debug("HosGlobal->commonConfig->params:%s", params)
        // Asks for a zipped response, as queryRecentServices does; deleteRecentService and the
        // tracking calls do not.
        val request = HosRequest.Builder().setMethod("hosCommonConfigMethod").setParams(params)
            .setIsZipExpected(true).build()
        return HosCallClient.getInstance().newCall(request).execute()
    }

    /**
     * 公共埋点接口
     *
     * @param report 埋点内容对象
     * @param byProvider 是否通过provider模式调用
     */
    fun commonEvent(report: CommonReport, byProvider: Boolean = false) {
        HosLog.info("HosGlobal->commonEvent->report:%s", report)
        // LinkedHashMap keeps insertion order, so the JSON lists eventFlag, eventSource,
        // eventType, eventData and then eventId.
        val map = LinkedHashMap<String, Any?>()
        map["eventFlag"] = "1"
        map["eventSource"] = report.eventSource
        map["eventType"] = report.eventType
        map["eventData"] = report.eventData
        val eventId = report.eventId
        // A null eventId leaves the key out entirely rather than sending it as null.
        if (eventId != null) {
            map["eventId"] = eventId
        }
        HosLog.info("HosGlobal->commonEvent->params:%s", map.toJson())
        // Reusing the same key keeps its position; the map that is sent always carries "0", and
        // the "1" version is only logged.
        map["eventFlag"] = "0"
        HosLog.info("HosGlobal->commonEvent->params:%s", map.toJson())
        // The provider path needs both byProvider and an available provider; otherwise the event
        // goes out asynchronously, so byProvider=true does not guarantee a synchronous report.
        if (byProvider && ProviderUtils.isProviderAvailable()) {
            // 同步上报并记录返回码
            val request = HosRequest.Builder().setMethod("exeCommonEventTrack")
                .setParams(map.toJson()).build()
            // The response code is only logged, never returned.
            HosLog.debug(
                "HosGlobal->onReportByProvider code: "
                        + ReportClientHolder.reportClient.newCall(request).execute().code
            )
        } else {
            val request = HosRequest.Builder().setMethod("exeCommonEventTrack")
                .setParams(map.toJson()).build()
            // enqueue(null) registers no callback, so failures are not reported back.
            ReportClientHolder.reportClient.newCall(request).enqueue(null)
        }
    }

    /**
     * 删除一个最近访问的卡片
     *
     * @param id 唯一卡片ID
     * @return 删除结果
     */
    fun deleteRecentService(id: String): HosResponse {
        val client = HosGlobalClient.getSharedClient()
        var response: HosResponse
        // Empty or whitespace-only ids, for example "  ", return code 40036 with empty strings and
        // make no remote call.
        if (id.isEmpty() || id.isBlank()) {
            response = HosResponse(40036, "", "")
        } else {
            // When the check fails, its response is returned as is, so the caller sees the check's
            // error instead of a delete result.
            response = client.recentServiceOperateCheck()
            if (response.isSuccess) {
                // For id "abc" the params become a JSON object with mode "delete" and id "abc".
                val params = mapOf("mode" to "delete", "id" to id).toJson()
                HosLog.debug("HosGlobal->deleteRecentService->params:%s", params)
                val request = HosRequest.Builder().setMethod("recentService").setParams(params).build()
                response = HosCallClient.getInstance().newCall(request).execute()
            }
        }
        return response
    }

    /**
     * 获取推荐位资源
     * 异步调用
     */
    @Throws(JSONException::class)
    fun getCommonResources(
        param: String,
        recommendResListener: RecommendResListener
    ) {
        HosGlobalClient.getSharedClient().getCommonResources(param, null, recommendResListener)
    }

    /**
     * 获取已安装应用的版本信息
     *
     * @param indexList 指定的包名KEY，为空时返回全部
     * @return 以KEY为键、versionCode为值的JSON字符串，未初始化时为null
     */
    @Throws(JSONException::class)
    fun getHosAppInfo(indexList: MutableList<String>? = null): String? {
        val client = HosGlobalClient.getSharedClient()
        AppLogger.info("log_hos_sdk->" + "HosGlobal->getHosAppInfo->start->indexList:" + indexList)
        val context = client.getContext()
        var result: String? = null
        if (context != null) {
            val pkgMap: Map<String, String>
            // A null or empty indexList selects every appPkgMap entry; otherwise only listed keys
            // are kept, and listed keys absent from appPkgMap are silently dropped.
            if (indexList != null && !indexList.isEmpty()) {
                val filtered = LinkedHashMap<String, String>()
                // appPkgMap maps a KEY to a package name; the output JSON is keyed by KEY, not by
                // package name.
                for ((key, value) in client.appPkgMap) {
                    if (indexList.contains(key)) {
                        filtered[key] = value
                    }
                }
                pkgMap = filtered
            } else {
                pkgMap = client.appPkgMap
            }
            val json = JSONObject()
            // Reads the Context again instead of reusing context; if it yields no PackageManager,
            // result stays null.
            val packageManager: PackageManager? = client.getContext()?.packageManager
            if (packageManager != null) {
                for ((key, pkgName) in pkgMap) {
                    var packageInfo: PackageInfo?
                    try {
                        packageInfo = packageManager.getPackageInfo(pkgName, 0)
                    } catch (e: Exception) {
                        AppLogger.error("log_hos_sdk->" + "HosGlobal->getHosAppInfo->pkgName:" + pkgName + ",e:" + e.message)
                        AppLogger.stackTrace(e)
                        packageInfo = null
                    }
                    AppLogger.debug(
                        "log_hos_sdk->HosGlobal->getPackageInfoByName->pkgName:%s,pkgInfo is not null:%s",
                        pkgName, packageInfo != null
                    )
                    if (packageInfo != null) {
                        // The version is stored as a string, so versionCode 1200 becomes "1200".
                        val versionCode = packageInfo.longVersionCode.toString()
                        AppLogger.debug(
                            "log_hos_sdk->HosGlobal->pkg2AppInfo->pkgName:%s,versionCode:%s,versionName:%s",
                            packageInfo.packageName, versionCode, packageInfo.versionName
                        )
                        json.put(key, versionCode)
                    }
                }
                // If no package is found the result is "{}", which differs from null (not
                // initialised, or no PackageManager).
                result = json.toString()
            }
        } else {
            AppLogger.error("log_hos_sdk->HosGlobal->getHosAppInfo:%s", "has not init")
        }
        return result
    }

    /**
     * 获取HOS服务版本号，失败时返回0
     */
    fun getHosManagerVersionCode(): Long {
        // 0 is also the failure value, so callers cannot tell a failure apart from a service that
        // reports 0.
        var versionCode = 0L
        try {
            // Reuses the synchronous commonConfig path with a CommonConfigInfo built from
            // "getVersionCode" and an empty string.
            val response = commonConfig(CommonConfigInfo("getVersionCode", "").toJson())
            val data: String = response.data
            // LongStore().type supplies the Type from which Moshi builds a Long adapter, so data
            // must parse as a bare JSON number.
            val adapter: JsonAdapter<Long> = MoshiProvider.moshi.adapter(LongStore().type)
            val value = adapter.fromJson(data)
            if (value != null) {
                versionCode = value
            }
        } catch (e: Exception) {
            HosLog.error("HosGlobal->getHosManagerVersionCode e " + e.message)
        }
        return versionCode
    }

    /**
     * 获取推荐位资源
     */
    @Throws(JSONException::class)
    fun getRecommendResources(
        body: String,
        bundle: Bundle,
        recommendResListener: RecommendResListener
    ) {
        // Same path as getCommonResources, except the caller's bundle is passed instead of null.
        HosGlobalClient.getSharedClient().getCommonResources(
            body,
            bundle,
            recommendResListener
        )
    }

    /**
     * 生成随机UUID作为请求ID
     */
    fun getRequestId(): String {
        // Each call returns a fresh random UUID, and nothing stores it.
        return UUID.randomUUID().toString()
    }

    /**
     * 获取卡片的showId
     *
     * @param cardUniqueTag 卡片唯一标识
     * @param eventType "-1"：生成并保存新的showId；"0"或"1"：返回已保存的showId；其他返回空串
     */
    fun getShowId(cardUniqueTag: String, eventType: String): String {
        // Example: getShowId("card1", "-1") stores and returns a new id X; a later
        // getShowId("card1", "0") returns X; any other eventType, or "0" for an unknown tag,
        // returns "".
        return when (eventType) {
            "-1" -> {
                val showId = HosHAUtils.createShowId()
                // Calling again with "-1" for the same tag replaces the earlier showId.
                ShowIdHolder.showIdMap[cardUniqueTag] = showId
                showId
            }
            "0", "1" -> ShowIdHolder.showIdMap[cardUniqueTag] ?: ""
            else -> ""
        }
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        val client = HosGlobalClient.getSharedClient()
        // Only a weak reference is kept, so the caller must keep this Context alive or later calls
        // behave as if init never ran.
        client.contextRef = WeakReference(context)
        // Calling init again replaces the stored reference and runs initHosBase again.
        HosCallClient.getInstance().initHosBase(context)
    }

    /**
     * 新增一条最近访问的服务
     *
     * @param service 服务数据
     * @return 新增结果
     */
    fun insertRecentService(service: Bundle): HosResponse {
        val client = HosGlobalClient.getSharedClient()
        val response: HosResponse
        // An empty Bundle returns 40036 without the check or any remote call.
        if (service.isEmpty) {
            response = HosResponse(40036, "", "")
        } else {
            val checkResponse = client.recentServiceOperateCheck()
            response = if (!checkResponse.isSuccess) checkResponse
            else client.insertRecentServices(listOf(BundleUtils2.toMap(service)).toJson())
        }
        return response
    }

    /**
     * 以JSON字符串写入最近访问的服务
     */
    fun insertRecentServices(services: String): HosResponse {
        // This method does no empty check and no recentServiceOperateCheck itself; the string goes
        // straight to the shared client.
        return HosGlobalClient.getSharedClient().insertRecentServices(services)
    }

    /**
     * 查询最近访问的卡片
     *
     * @param bundle 查询的条件
     * @return 查询结果
     */
    fun queryRecentServices(bundle: Bundle): HosResponse {
        val client = HosGlobalClient.getSharedClient()
        var response: HosResponse
        if (bundle.isEmpty) {
            response = HosResponse(40036, "", "")
        } else {
            response = client.recentServiceOperateCheck()
            if (response.isSuccess) {
                val map = BundleUtils2.toMap(bundle)
                // mode is set after conversion, so any "mode" key in the caller's bundle is
                // overwritten with "query".
                map["mode"] = "query"
                val params = map.toJson()
                HosLog.debug("HosGlobal->queryRecentServices->params:%s", params)
                val request = HosRequest.Builder().setMethod("recentService").setParams(params)
                    .setIsZipExpected(true).build()
                response = HosCallClient.getInstance().newCall(request).execute()
            }
        }
        return response
    }

    /**
     * 点击埋点
     *
     * @param uniqueId 卡片标识
     * @param useJsEngineEvent 是否使用 js 引擎
     * @param bundle 扩展参数
     */
    fun recordClickEvent(
        uniqueId: String,
        useJsEngineEvent: Boolean,
        bundle: Bundle?
    ) {
        HosLog.info("HosGlobal->recordClickEvent start")
        // A null bundle yields an empty map, so only the three fields below are sent.
        val map: HashMap<String, Any?> = if (bundle != null) BundleUtils2.toMap(bundle) else HashMap()
        // These keys are written after the bundle's entries, so they override bundle entries of
        // the same name.
        map["uniqueId"] = uniqueId
        map["eventTime"] = System.currentTimeMillis()
        map["useJsEngineEvent"] = useJsEngineEvent
        val params = map.toJson()
        HosLog.debug("HosGlobal->recordClickEvent->params:%s", params)
        val request = HosRequest.Builder().setMethod("exeClickTrack").setParams(params).build()
        // Goes through HosCallClient rather than ReportClientHolder.reportClient, which
        // commonEvent uses, and registers no callback.
        HosCallClient.getInstance().newCall(request).enqueue(null)
    }

    /**
     * 拓展埋点
     *
     * @param uniqueId 卡片标识
     * @param useJsEngineEvent 是否使用 js 引擎
     * @param bundle 扩展参数
     */
    fun recordSpecialEvent(
        uniqueId: String,
        useJsEngineEvent: Boolean,
        bundle: Bundle?
    ) {
        HosLog.info("HosGlobal->recordSpecialEvent start")
        // Identical to recordClickEvent except for the method name exeSpecialEventTrack.
        val map: HashMap<String, Any?> = if (bundle != null) BundleUtils2.toMap(bundle) else HashMap()
        map["uniqueId"] = uniqueId
        map["eventTime"] = System.currentTimeMillis()
        map["useJsEngineEvent"] = useJsEngineEvent
        val params = map.toJson()
        HosLog.debug("HosGlobal->recordSpecialEvent->params:%s", params)
        val request = HosRequest.Builder().setMethod("exeSpecialEventTrack").setParams(params).build()
        HosCallClient.getInstance().newCall(request).enqueue(null)
    }

    /**
     * 解除与HOS服务的绑定
     */
    fun unbindService() {
        HosLog.info("unbindService")
        HosLog.info("HosGlobal->unbindService")
        // Leaves the Context stored by init in place within this method.
        HosCallClient.getInstance().unBindService()
    }

}

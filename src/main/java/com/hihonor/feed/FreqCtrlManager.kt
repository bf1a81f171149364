/*
 * Filters feed items by frequency-control rules and reports frequency-control events. Each item's
 * frequency-control entries become request params keyed by the item's hashCode string. The params
 * are sent as JSON through the shared FreqCtrlHosUseCase, and the identifiers returned with
 * trigger=true are matched back by that same hashCode string to drop items. Empty params, a failed
 * call or no triggered results all return the input unfiltered. Reporting reads stored frequency
 * lists from MMKV by launchId, and splitData regroups launches and streams into BaseInfoStream
 * entries that the filters accept.
 */
package com.hihonor.feed

import com.hihonor.feed.data.bean.BaseInfoStream
import com.hihonor.feed.data.bean.FreqCtrlFilterParams
import com.hihonor.feed.data.bean.FreqCtrlFilterResult
import com.hihonor.feed.data.bean.FreqCtrlInfo
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.RequestFreControlInfo
import com.hihonor.feed.net.model.InfoLaunchesJson
import com.hihonor.feed.track.FreqCtrlHosUseCase
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.TypeToken
import com.hihonor.servicecore.utils.toJson
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object FreqCtrlManager {

    private const val TAG = "FreqCtrlManager"

    /**
     * One lazily created use case serves every filter request and every report call in this
     * object.
     */
    val mFreqReportManager by lazy {
        FreqCtrlHosUseCase()
    }


    /**
     * Input and output of the two-list filter. The uniform list is optional; when it is null or
     * empty, only the base list drives the request.
     */
    data class FreqCtrlData(
        val baseInfoStreamList: List<BaseInfoStream>?,
        val uniformBaseInfoStreamList: List<InfoStream>? = null
    )

    /**
     * Holds the first surviving base item together with the whole filtered uniform list, not only
     * its first element.
     */
    data class FilterResult(
        val baseInfoStream: BaseInfoStream?,
        val uniformFilterList: List<InfoStream>? = null
    )

    /**
     * 接收外部传入的资讯列表，并根据频控接口返回的结果对列表元素进行筛选后，返回过滤后列表的第一条数据
     *
     * @param baseInfoStreamList 原始信息流列表
     * @return 第一条有效数据
     */
    suspend fun filterAndReturnFirstData(baseInfoStreamList: List<BaseInfoStream>?): BaseInfoStream? {
        /**
         * Returns null when the input is null or empty, or when every item was removed by a
         * triggered rule.
         */
        return freqCtrlFilter(baseInfoStreamList).firstOrNull()
    }

    /**
     * 接收外部传入的资讯列表，并根据频控接口返回的结果对列表元素进行筛选后，返回过滤后的第一条数据与过滤后的广告列表
     *
     * @param filterData 原始信息流列表与广告原始信息流列表
     * @return 过滤后的第一条数据与广告列表
     */
    suspend fun filterAndReturnFirstData(filterData: FreqCtrlData): FilterResult {
        // Only the base list is narrowed to its first element; the uniform list is passed back
        // whole, filtered or untouched depending on which branch freqCtrlFilter took.
        val freqCtrlFilter = freqCtrlFilter(filterData)
        return FilterResult(
            freqCtrlFilter.baseInfoStreamList?.firstOrNull(),
            freqCtrlFilter.uniformBaseInfoStreamList
        )
    }

    /**
     * 频控列表筛选：通过频控列表生成参数发起请求判定其是否触发频控
     *
     * @param baseInfoStreamList 外部传入的资讯列表数据
     * @return 过滤后的资讯列表数据
     */
    private suspend fun freqCtrlFilter(baseInfoStreamList: List<BaseInfoStream>?): List<BaseInfoStream> {
        // JSON building, the request and the list matching all run on the Default dispatcher, not
        // on the caller's dispatcher.
        return withContext(Dispatchers.Default) {
            Logger.d(
                TAG,
                "start freqCtrlFilter originBaseInfoStreamAppList = ${baseInfoStreamList?.size}"
            )
            // 处理频控的入参
            val freqCtrFilterParams = buildFreqRequestParams(baseInfoStreamList)
            // Empty means no item carried a non-empty frequency-control list, so there is nothing
            // to ask about and the request is skipped.
            if (freqCtrFilterParams.isEmpty()) {
                Logger.d(TAG, "freqCtrFilterParams is empty")
                // 如果频控判断的入参为空，则返回原始list
                return@withContext baseInfoStreamList ?: emptyList()
            }
            // The params list is wrapped and serialized, so each entry's identifier (a hashCode
            // string) is what the service sees.
            val callParams = RequestFreControlInfo(freqCtrFilterParams).toJson()
            val hosExecuteCall = mFreqReportManager.hosExecuteCall(callParams)
            // A failed call does not remove anything: the caller gets the unfiltered list, so
            // frequency control is not applied on errors.
            if (!hosExecuteCall.isSuccess) {
                Logger.e(
                    TAG,
                    "freqCtrlFilter request failure, msg = ${hosExecuteCall.message} , code = ${hosExecuteCall.code}"
                )
                // 如果请求频控接口失败，则返回原始数组
                return@withContext baseInfoStreamList ?: emptyList()
            }
            // 找到hosResponse的data中所有触发的数据
            val freqCtrlTriggerInfoList = confirmFreqDataList(hosExecuteCall.data)
            // Also empty when data was null or unparseable, because confirmFreqDataList swallows
            // parse errors and returns an empty list.
            if (freqCtrlTriggerInfoList.isEmpty()) {
                Logger.d(TAG, "There are no triggered data or data format filed, return original data")
                return@withContext baseInfoStreamList ?: emptyList()
            }
            // 根据触发频控的数据筛选，未触发频控的原始数据加入过滤集合
            return@withContext filterData(baseInfoStreamList, freqCtrlTriggerInfoList)
        }
    }

    /**
     * 接收外部传入的资讯列表，并根据频控接口返回的结果对列表元素进行筛选后，返回过滤后的列表
     *
     * @param filterData 原始信息流列表与广告原始信息流列表
     * @return 触发频控过滤后的数据
     */
    private suspend fun freqCtrlFilter(filterData: FreqCtrlData): FreqCtrlData {
        val baseInfoStreamList = filterData.baseInfoStreamList
        val uniformBaseInfoStreamList = filterData.uniformBaseInfoStreamList
        return withContext(Dispatchers.Default) {
            Logger.d(
                TAG,
                "start freqCtrlFilter originBaseInfoStreamAppList = ${baseInfoStreamList?.size}" +
                    ",uniformBaseInfoStreamList = ${uniformBaseInfoStreamList?.size} "
            )
            // 处理频控的入参
            val freqCtrFilterParams = when {
                // Ad params come first, then base params, in one combined request. Both lists
                // share one identifier space, so a triggered identifier is checked against base
                // and uniform items alike.
                uniformBaseInfoStreamList.isNullOrEmpty().not() -> {
                    val buildFreqRequestParamsFromAD =
                        buildFreqRequestParamsFromAD(uniformBaseInfoStreamList)
                    val buildFreqRequestParams = buildFreqRequestParams(baseInfoStreamList)
                    buildFreqRequestParamsFromAD + buildFreqRequestParams
                }

                else -> buildFreqRequestParams(baseInfoStreamList)
            }
            // Returning filterData unchanged here keeps all uniform entries, including those whose
            // infoClass is not "20000" or "105"; filterUniformData keeps those as well.
            if (freqCtrFilterParams.isEmpty()) {
                // The same filterData instance is returned, so the caller sees the exact lists it
                // passed in.
                Logger.d("${TAG}freqCtrlFilter", "freqCtrFilterParams is empty")
                // 如果频控判断的入参为空，则返回原始list
                return@withContext filterData
            }
            val callParams = RequestFreControlInfo(freqCtrFilterParams).toJson()
            val hosExecuteCall = mFreqReportManager.hosExecuteCall(callParams)
            // On failure both lists come back unfiltered, as in the single-list variant.
            if (!hosExecuteCall.isSuccess) {
                Logger.e(
                    "${TAG}freqCtrlFilter",
                    "freqCtrlFilter request failure, msg = ${hosExecuteCall.message} , code = ${hosExecuteCall.code}"
                )
                // 如果请求频控接口失败，则返回原始数据
                return@withContext filterData
            }
            // 找到hosResponse的data中所有触发的数据
            val freqCtrlTriggerInfoList = confirmFreqDataList(hosExecuteCall.data)
            // Reached when no result had trigger=true or the data could not be parsed; both lists
            // are returned as given.
            if (freqCtrlTriggerInfoList.isEmpty()) {
                Logger.d(
                    "${TAG}freqCtrlFilter",
                    "There are no triggered data or data format filed, return original data"
                )
                return@withContext filterData
            }
            // 根据触发频控的数据筛选，未触发频控的原始数据加入过滤集合
            return@withContext FreqCtrlData(
                filterData(baseInfoStreamList, freqCtrlTriggerInfoList),
                filterUniformData(uniformBaseInfoStreamList, freqCtrlTriggerInfoList)
            )
        }
    }

    /**
     * 对可触发频控内容的上报
     *
     * @param eventType 上报的事件类型
     * @param launchId banner数据上报需要用到 launchId查询本地存储频控上报实体
     * @param extParam 拓展字段
     */
    fun reportFreq(eventType: String, launchId: String?, extParam: String? = "") {
        // Without a launchId there is no key to look up the stored frequency list, so nothing is
        // reported.
        if (launchId.isNullOrEmpty()) {
            Logger.d(TAG, "Current launchId is null or empty, do not record FreqEvent")
            return
        }
        // Runs fire-and-forget in a new IO scope. The MMKV read happens off the caller's thread,
        // and the lookup result, possibly null, is passed on as is.
        CoroutineScope(Dispatchers.IO).launch {
            val bannerFreqList = getBannerFreqListByLaunchId(launchId)
            mFreqReportManager.reportFreqCtrlEvent(eventType, bannerFreqList, extParam)
        }
    }

    /**
     * 对可触发频控内容的上报
     *
     * @param eventType 上报的事件类型
     * @param freqList 频控列表数据 (如果传空或null则默认不上报)
     * @param extParam 拓展字段
     */
    fun reportFreq(eventType: String, freqList: List<FreqCtrlInfo>?, extParam: String? = "") {
        // Unlike the launchId overload, this one reports synchronously on the caller's thread.
        if (freqList.isNullOrEmpty()) {
            Logger.d(TAG, "freqInfoList is null or empty, do not record FreqEvent")
            return
        }
        // toList hands over a new list, so later changes to the caller's list are not seen by the
        // report.
        mFreqReportManager.reportFreqCtrlEvent(eventType, freqList.toList(), extParam)
    }

    /**
     * 将外部传入的资讯列表数据对频控部分数据重新整理为规定的数据格式数组，方法内部会对List进行过滤，不存在频控数据的实体不会加入到list
     *
     * @param baseInfoStreamList 外部传入的资讯列表数据
     * @return 频控入参list
     */
    internal fun buildFreqRequestParams(baseInfoStreamList: List<BaseInfoStream>?): List<FreqCtrlFilterParams> {
        // Produces at most one param per input item, in input order.
        val freqCtrFilterParams = mutableListOf<FreqCtrlFilterParams>()
        baseInfoStreamList?.forEach {
            // Only the id and flag of each entry are carried into fresh FreqCtrlInfo objects.
            val mapNotNull = it.frequencyCtrlInfoList?.map { freqCtrlInfo ->
                FreqCtrlInfo(freqCtrlInfo.frequencyCtrlId, freqCtrlInfo.frequencyCtrlFlag)
            }
            // 如果频控列表为null或empty则过滤掉该条数据
            if (!mapNotNull.isNullOrEmpty()) {
                // The identifier is the item's hashCode as a decimal string; for example, hashCode
                // 12345 becomes "12345". The items must not change between this step and
                // filterData, or the identifiers will no longer match. The !! cannot throw here
                // because isNullOrEmpty has just ruled out null.
                freqCtrFilterParams.add(FreqCtrlFilterParams(it.hashCode().toString(), mapNotNull!!))
            }
        }
        return freqCtrFilterParams
    }

    /**
     * Ad variant: the frequency list is read from uniformModel.launchInfo, and only items with
     * infoClass "20000" or "105" are considered.
     */
    internal fun buildFreqRequestParamsFromAD(baseInfoStreamList: List<InfoStream>?): List<FreqCtrlFilterParams> {
        val freqCtrFilterParams = mutableListOf<FreqCtrlFilterParams>()
        baseInfoStreamList?.forEach {
            // 只处理infoClass为"20000"或"105"的数据
            if (it.infoClass != "20000" && it.infoClass != "105") {
                // Acts as a continue: items of other classes contribute no params.
                return@forEach
            }
            val mapNotNull = it.uniformModel?.launchInfo?.frequencyCtrlInfoList?.map { freqCtrlInfo ->
                FreqCtrlInfo(freqCtrlInfo.frequencyCtrlId, freqCtrlInfo.frequencyCtrlFlag)
            }
            // 如果频控列表为null或empty则过滤掉该条数据
            if (!mapNotNull.isNullOrEmpty()) {
                // Keyed by the InfoStream hashCode, which filterUniformData recomputes for
                // matching.
                freqCtrFilterParams.add(FreqCtrlFilterParams(it.hashCode().toString(), mapNotNull!!))
            }
        }
        return freqCtrFilterParams
    }

    /**
     * 通用的频控上报：通过launchId从指定的MMKV中读取频控列表后进行上报
     *
     * @param eventType 频控事件
     * @param launchId 资讯launchId
     * @param accountId 读取频控数据所用的MMKV id
     * @param extParam 上报扩展字段
     */
    fun commonReportFreq(
        eventType: String,
        launchId: String?,
        accountId: String?,
        extParam: String? = ""
    ) {
        // Runs synchronously. accountId selects which MMKV store is read, unlike reportFreq, which
        // always reads one fixed store.
        if (launchId.isNullOrEmpty()) {
            Logger.d(TAG, "commonReportFreq launchId.isNullOrEmpty")
            return
        }
        // May be null when nothing is stored under launchId or the stored JSON does not parse to a
        // frequency list.
        val commonGetFreqCtrlInfo = commonGetFreqCtrlInfo(launchId, accountId)
        mFreqReportManager.reportFreqCtrlEvent(eventType, commonGetFreqCtrlInfo, extParam)
    }

    /**
     * 通过launchId 读取对应存储的频控内容
     */
    private fun commonGetFreqCtrlInfo(launchId: String?, mmKvId: String?): List<FreqCtrlInfo>? {
        // Repeats the caller's guard so the lookup never runs with an empty key.
        if (launchId.isNullOrEmpty()) {
            Logger.d("$TAG commonGetFreqCtrlInfo launchId.isNullOrEmpty")
            return null
        }
        var freqList: List<FreqCtrlInfo>? = null
        // Reads the string stored under launchId in the store named by mmKvId, with a null
        // default. If no value is found, freqList stays null.
        FeedMMKVHelper.instance
            .decodeString(mmKvId, 2, launchId, null)
            ?.let { forYouCacheString ->
                freqList = MoshiUtils.fromJson(forYouCacheString, InfoLaunchesJson::class.java)?.frequencyCtrlInfoList
            }
        return freqList
    }

    /**
     * 通过频控service返回的Result，转成请求回来的数据
     *
     * @param resultData 频控Result
     * @return 触发频控(trigger=true)的结果列表
     */
    internal fun confirmFreqDataList(resultData: String?): List<FreqCtrlFilterResult> {
        // Any parse error is caught and turned into an empty list, which freqCtrlFilter treats as
        // "nothing triggered" and answers with unfiltered data.
        return try {
            val dataList: List<FreqCtrlFilterResult> = if (resultData != null) {
                val type: Type =
                    object : TypeToken<List<FreqCtrlFilterResult>>() {}.type
                // Moshi returns null for a JSON null literal; the elvis turns that into an empty
                // list.
                val adapter = MoshiUtils.moshiBuild.adapter<List<FreqCtrlFilterResult>>(type)
                adapter.fromJson(resultData) ?: emptyList()
            } else {
                emptyList()
            }

            // Logs every result, including those that were not triggered, before filtering.
            dataList.forEach {
                Logger.d("$TAG", "trigger result --> freqId: ${it.frequencyCtrlId}, trigger type: ${it.trigger}")
            }
            // 找出所有的trigger=true的数据
            return dataList.filter { it.trigger == true }
        } catch (e: java.lang.Exception) {
            // Logs the exception and falls back to an empty list.
            Logger.e(TAG, e)
            return emptyList()
        }
    }

    /**
     * 根据触发频控的数据，过滤掉原始列表中的触发数据
     *
     * @param baseInfoStreamList 原始的资讯列表
     * @param frequencyCtrlTriggerInfoList 触发频控的列表
     * @return 修改过滤后的原始资讯列表
     */
    internal fun filterData(
        baseInfoStreamList: List<BaseInfoStream>?,
        frequencyCtrlTriggerInfoList: List<FreqCtrlFilterResult>
    ): List<BaseInfoStream> {
        // Keeps an item only when no triggered identifies equals its hashCode string. For example,
        // items with hashes 11 and 22 and a trigger list of ["22"] give back only the first item.
        // Items with equal hashCodes share one identifier, so one trigger removes all of them. The
        // check scans the trigger list once per item.
        val originBaseInfoStreamAppList = mutableListOf<BaseInfoStream>()
        baseInfoStreamList?.forEach { baseInfoStream ->
            // 找出frequencyCtrlTriggerInfoList中的identifies字段与baseInfoStream`hashCode`相同的数据
            // 如果没有找到，则identifiesTrigger为null
            val identifiesTrigger = frequencyCtrlTriggerInfoList.firstOrNull {
                it.identifies == baseInfoStream.hashCode().toString()
            }
            // 没有触发的频控，说明需要保留原始数据
            if (identifiesTrigger == null) {
                originBaseInfoStreamAppList.add(baseInfoStream)
            }
        }
        // 打印过滤后的size
        Logger.i(TAG, "After filter size: ${originBaseInfoStreamAppList.size}")
        return originBaseInfoStreamAppList
    }

    /**
     * Items with infoClass other than "20000" or "105" are kept without checking; the rest are
     * dropped when their hashCode string appears among the triggered identifiers. The original
     * order is kept.
     */
    internal fun filterUniformData(
        uniformBaseInfoStreamList: List<InfoStream>?,
        frequencyCtrlTriggerInfoList: List<FreqCtrlFilterResult>
    ): List<InfoStream> {
        val originBaseInfoStreamAppList = mutableListOf<InfoStream>()
        val triggerInfoStreamList = mutableListOf<InfoStream>()
        uniformBaseInfoStreamList?.forEach { baseInfoStream ->
            // 只处理infoClass为"20000"或"105"的数据
            if (baseInfoStream.infoClass != "20000" && baseInfoStream.infoClass != "105") {
                originBaseInfoStreamAppList.add(baseInfoStream)
                return@forEach
            }
            // 找出frequencyCtrlTriggerInfoList中的identifies字段与baseInfoStream`hashCode`相同的数据
            // 如果没有找到，则infoStreamResult为null
            val infoStreamResult = frequencyCtrlTriggerInfoList.firstOrNull {
                // Only items with infoClass "20000" or "105" reach this check; all other entries
                // are kept in the returned list unchecked.
                it.identifies == baseInfoStream.hashCode().toString()
            }
            // 没有触发的频控，说明需要保留原始数据
            if (infoStreamResult == null) {
                originBaseInfoStreamAppList.add(baseInfoStream)
            } else {
                triggerInfoStreamList.add(baseInfoStream)
            }
        }
        // 打印过滤后的size
        Logger.i("${TAG}filterUniformData", "After filter size: ${originBaseInfoStreamAppList.size}")
        return originBaseInfoStreamAppList
    }

    /**
     * banner查询频控数据需要 launchId查询本地存储频控上报实体
     */
    internal fun getBannerFreqListByLaunchId(launchId: String?): List<FreqCtrlInfo>? {
        // Banner lookups always read the fixed "feed_freq_ctrl_key" store; commonGetFreqCtrlInfo
        // reads a store chosen by the caller instead.
        if (launchId.isNullOrEmpty()) {
            Logger.d(TAG, "Current launchId is null or empty , return null")
            return null
        }
        var freqList: List<FreqCtrlInfo>? = null
        FeedMMKVHelper.instance
            .decodeString("feed_freq_ctrl_key", 2, launchId, null)
            ?.let { forYouCacheString ->
                freqList = MoshiUtils.fromJson(forYouCacheString, InfoLaunchesJson::class.java)?.frequencyCtrlInfoList
            }
        return freqList
    }

    /**
     * 为了进行频控，并且将广告的数据与非广告的数据进行区分，需要对数据进行重新组合
     *
     * @param infoLaunchesList 广告数据
     * @param infoStreams 非广告数据
     * @return 重新组合的数据
     */
    fun splitData(
        infoLaunchesList: List<InfoLaunchesJson>?,
        infoStreams: List<InfoStream>?
    ): List<BaseInfoStream> {
        // Each launch becomes one entry holding its frequency list and every stream whose launchId
        // equals the launch's launchId. Duplicate launches each receive the same matched streams.
        val infoStreamList = mutableListOf<BaseInfoStream>()
        infoLaunchesList?.forEach { infoLaunchesJson ->
            val launchId = infoLaunchesJson.launchId
            val contentChannel = infoLaunchesJson.contentChannel
            val frequencyCtrlInfoList = infoLaunchesJson.frequencyCtrlInfoList
            // 找出infoStreams中launchId与当前launchId相同的数据
            val matchData = infoStreams
                ?.filter { infoStream -> infoStream.launchId == launchId }
            // matchData is null when infoStreams is null and empty when nothing matched; the entry
            // is added in either case.
            infoStreamList.add(
                BaseInfoStream(
                    launchId,
                    contentChannel,
                    frequencyCtrlInfoList,
                    matchData
                )
            )
        }

        // 处理infoStreams 中没有的launchID的数据
        val noLaunchIdData = infoStreams?.filter { infoStream ->
            infoStream.launchId.isNullOrEmpty()
        }
        // Streams with a null or empty launchId are grouped into one trailing entry that has no
        // frequency list, so buildFreqRequestParams never sends it for checking. A stream whose
        // non-empty launchId matches no launch is left out of the result entirely.
        if (!noLaunchIdData.isNullOrEmpty()) {
            Logger.i(TAG, "noLaunchIdData is not empty")
            infoStreamList.add(
                BaseInfoStream(
                    null,
                    null,
                    null,
                    noLaunchIdData
                )
            )
        }
        // Launch entries keep their input order, followed by the optional group of streams with no
        // launchId.
        return infoStreamList
    }
}

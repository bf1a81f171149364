/*
 * Fetches info-stream items and channel category metadata through postRequest on feedApi, and
 * wraps each call in runCatching so any exception becomes a failed Result. remoteCategoryData
 * filters out malformed "205" items, then checks a leading "105" item against its deep links and
 * frequency control and drops it if either check fails. remoteChannelCategory requests metadata
 * only when forced or when the refresh timestamp kept in MMKV "honor_feed_id" shows the interval
 * has passed, and it stores a new timestamp after each request. The metaDataTimeRecord field and
 * that MMKV key are shared by getMetaDataTimeRecord, setMetaDataTimeRecord and
 * isMetaDataNeedRefresh.
 */
package com.hihonor.feed.ui.channel

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import com.hihonor.feed.FreqCtrlManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.ChannelCategory
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.CategoryListJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.net.model.MetaDataRequest
import com.hihonor.feed.net.model.UniformModel
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.repository.BaseRepository
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.tencent.mmkv.MMKV

/**
 *
 * 渠道分类信息数据仓库层
 * 主要负责使用API接口获取渠道分类信息接口的数据获取与解析
 */
@SuppressLint("HardCodeDetector")
internal class ChannelCategoryRepositoryImpl : BaseRepository(), IChannelCategoryRepository {

  /**
   * Millisecond copy of the stored refresh time; getMetaDataTimeRecord reloads it from MMKV on
   * every call, so -1 lasts only until the first read.
   */
  private var metaDataTimeRecord = -1L
  /**
   * While false, the refresh decision rests only on the stored timestamp and the interval.
   */
  private var isMetaDataNeedRefresh = false

  override suspend fun remoteCategoryData(request: InfoStreamListRequest): Result<List<InfoStream>> {
    return runCatching {
      // Mutates the caller's request, filling location from HiFeedManager.adCode only when none
      // was supplied.
      if (request.locInfo == null) {
        request.locInfo = LocInfoJson(HiFeedManager.adCode)
      }
      Logger.d(TAG, "remoteCategoryData requestTimes = ${request.requestTimes}")
      val response = postRequest(request = request) { feedApi.getInfoStreamList(clientName, it) }
      val result = response?.infos?.map { it.toDomainModel() }
      // A null response or empty infos returns an empty list and skips all filtering.
      if (result.isNullOrEmpty()) {
        return@runCatching arrayListOf()
      }
      // Non-"205" items pass; a "205" item passes only with exactly two inner infos, each "101" or
      // "102", e.g. inner classes ["101","103"] are dropped.
      val filterList = result.filter { infoStream ->
        // 过滤不符合二图一文规则的数据,
        infoStream.infoClass != "205" ||
          (
            infoStream.bodyJson?.infos?.size == 2 &&
              (
                infoStream.bodyJson?.infos?.getOrNull(0)?.infoClass == "101" ||
                  infoStream.bodyJson?.infos?.getOrNull(0)?.infoClass == "102"
                ) &&
              (
                infoStream.bodyJson?.infos?.getOrNull(1)?.infoClass == "101" ||
                  infoStream.bodyJson?.infos?.getOrNull(1)?.infoClass == "102"
                )
            )
      }
      val list = ArrayList<InfoStream>()
      list.addAll(filterList)
      // Decided from the unfiltered result; a "105" item is never removed by the filter above, so
      // it is still at index 0 of list.
      if (result.getOrNull(0)?.infoClass != "105") {
        return@runCatching list
      }
      Logger.d(TAG, "the first infoClass is ${result.first().infoClass}")

      // A first item with no acceptable link is removed before frequency control is consulted.
      if (!isValidDeepLink(result.first())) {
        // 流量卡片特殊逻辑，当首条进行deeplink校验，不合格即踢出
        val originUniStream = result.getOrNull(0)?.bodyJson?.uniformModel
        mutableListOf(InfoStream(null, "105", uniformModel = originUniStream))
        list.removeAt(0)
        return@runCatching list
      }

      // 流量卡片特殊逻辑，当首条进行频控检查，不合格即踢出
      val uniStream = response.infos?.getOrNull(0)?.body?.uniformModel
      val freqResult = freqControlCategoryData(uniStream)
      // Empty means the model was null or FreqCtrlManager returned no list, and the first item is
      // then removed; otherwise the list is returned unchanged.
      if (freqResult.isNullOrEmpty()) {
        Logger.d(TAG, "freqControlCategoryData result is null or empty")
        list.removeAt(0)
      }
      list
    }
  }

  override suspend fun remoteChannelCategory(
    isForce: Boolean,
    request: MetaDataRequest
  ): Result<List<ChannelCategory>> {
    return runCatching {
      // Unforced calls inside the refresh interval return an empty list without any network
      // request.
      if (!isMetaDataNeedRefresh() && !isForce) {
        // 未强制刷新且无需刷新元数据时直接返回空列表
        return@runCatching arrayListOf()
      }
      // When feedApi is null the lambda yields null, so the response is null and the result is
      // empty.
      val response = postRequest(request = request) {
        if (feedApi == null) {
          null
        } else {
          feedApi.getMetadata(clientName, it)
        }
      }
      // Recorded even when the response is null, so unforced calls within the next interval return
      // empty.
      setMetaDataTimeRecord(System.currentTimeMillis())
      val result = ArrayList<ChannelCategory>()
      // Every category receives the same experiment data and clientName.
      response?.categoryList?.forEach {
        result.add(
          it.toDomainModel(
            experiment = response.experiment,
            cpName = clientName
          )
        )
      }
      result
    }
  }

  /**
   * Wraps the model in a single "105" InfoStream and returns FreqCtrlManager's uniformFilterList,
   * or an empty list when the model or that list is null.
   */
  private suspend fun freqControlCategoryData(uniStream: UniformModel?): MutableList<InfoStream> {
    val result = ArrayList<InfoStream>()
    uniStream ?: return result
    val infoStreams = mutableListOf(
      InfoStream(null, "105", uniformModel = uniStream)
    )
    val filterList = FreqCtrlManager.filterAndReturnFirstData(
      FreqCtrlManager.FreqCtrlData(null, infoStreams)
    ).uniformFilterList ?: return result
    result.addAll(filterList)
    return result
  }

  private fun getMetaDataTimeRecord(): Long {
    // Defaults to 0 when the key is absent, which isMetaDataNeedRefresh treats as never refreshed.
    metaDataTimeRecord =
      MMKV.mmkvWithID("honor_feed_id").getLong(REFRESH_META_DATA_RECORD_KEY, 0)
    Logger.d(
      TAG,
      "$REFRESH_META_DATA_RECORD_KEY obtain mmkv cache:$metaDataTimeRecord"
    )
    val currentTime = System.currentTimeMillis()
    // A stored time later than now would keep the elapsed time negative, so the record is removed
    // and reset to 0.
    if (metaDataTimeRecord > currentTime) {
      // 容灾处理，如果刷新记录大于当前时间（系统时间回调或快进），直接重置记录
      MMKV.mmkvWithID("honor_feed_id").removeValueForKey(REFRESH_META_DATA_RECORD_KEY)
      metaDataTimeRecord = 0
      Logger.e(
        TAG,
        "$REFRESH_META_DATA_RECORD_KEY metaDataTimeRecord record illegal, reset"
      )
    }
    return metaDataTimeRecord
  }

  private fun setMetaDataTimeRecord(num: Long) {
    // Skips the MMKV write when the value has not changed.
    if (metaDataTimeRecord != num) {
      metaDataTimeRecord = num
      Logger.d(
        TAG,
        "$REFRESH_META_DATA_RECORD_KEY update mmkv cache:$metaDataTimeRecord"
      )
      MMKV.mmkvWithID("honor_feed_id").putLong(
        REFRESH_META_DATA_RECORD_KEY,
        metaDataTimeRecord
      )
    }
  }

  private fun isMetaDataNeedRefresh(): Boolean {
    // 距上次刷新超过刷新间隔（或记录无效）时需要刷新元数据
    val currentTime = System.currentTimeMillis()

    // Example: a record from 30 minutes ago gives 1,800,000 ms, which is inside 0 until 3,600,000,
    // so intervalBool is false; a record of 0 gives the full current time, so it is true.
    val freqRefreshInterval = currentTime - getMetaDataTimeRecord()
    val intervalBool = freqRefreshInterval !in 0 until REFRESH_META_DATA_INTERVAL
    Logger.d(
      TAG,
      "metaDataTimeRecord : ${getMetaDataTimeRecord()}\r\n currentTime : $currentTime\r\n Refresh interval bool: $intervalBool"
    )
    // Equivalent to isMetaDataNeedRefresh || record <= 0 || intervalBool; each
    // getMetaDataTimeRecord call rereads MMKV.
    return !(!isMetaDataNeedRefresh && getMetaDataTimeRecord() > 0 && !intervalBool)
  }

  /**
   * Accepts a native link with scheme feed, host com.hihonor.hiboard and a listed path, or another
   * native link whose pkgName is installed; failing those, any non-empty quick-app link (type "3")
   * or h5 link (type "1") is accepted.
   */
  private fun isValidDeepLink(infoStream: InfoStream?): Boolean {
    if (infoStream == null) {
      return false
    }
    Logger.d(TAG, "isValidDeepLink")
    val linkInfo = infoStream.bodyJson?.uniformModel?.linkInfo ?: return false
    val nativeParamDeeplink =
      linkInfo.materialLinkList?.firstOrNull { it.linkType == "2" }?.nativeParam?.deepLink
    val nativeParamPkgName =
      linkInfo.materialLinkList?.firstOrNull { it.linkType == "2" }?.nativeParam?.pkgName
    val quickAppParamDeeplink =
      linkInfo.materialLinkList?.firstOrNull { it.linkType == "3" }?.quickAppParam?.deepLink
    val h5ParamDeeplink =
      linkInfo.materialLinkList?.firstOrNull { it.linkType == "1" }?.h5Param?.deepLink
    Logger.d(
      TAG,
      "isValidDeepLink,nativeParamDeeplink=$nativeParamDeeplink,nativeParamPkgName=$nativeParamPkgName,quickAppParamDeeplink=$quickAppParamDeeplink," +
        "h5ParamDeeplink=$h5ParamDeeplink"
    )

    if (!nativeParamDeeplink.isNullOrEmpty()) {
      val parsedUri = Uri.parse(nativeParamDeeplink)
      // 从Uri对象中获取scheme，如feed
      val scheme = parsedUri.scheme
      // 从Uri对象中获取host，如com.hihonor.hiboard
      val host = parsedUri.host
      // 从Uri对象中获取path，如/picText
      val path = parsedUri.path

      if (scheme != null && host != null) {
        if (scheme == "feed" &&
          host == "com.hihonor.hiboard"
        ) {
          // "/main" only logs goToPage, and it and unlisted paths fall through to the quick-app
          // and h5 checks.
          when (path) {
            "/picText" -> return true
            "/shotVideo" -> return true
            "/main" -> {
              val gotoPage = parsedUri.getQueryParameter("goToPage")
              Logger.d(TAG, "gotoPage:$gotoPage")
            }

            "/olympics" -> return true
            "/smallVideo" -> return true
          }
        } else if (!nativeParamPkgName.isNullOrEmpty()) {
          // 非feed协议的deeplink需校验包名对应应用是否已安装
          try {
            // 通过包管理器获取包信息
            serviceCoreGlobalContext.packageManager.getPackageInfo(nativeParamPkgName, 0)
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // skips this return.
            return true // 包存在，返回 true
          } catch (e: PackageManager.NameNotFoundException) {
            // 包不存在，继续校验其他deeplink
          }
        }
      }
    }

    if (!quickAppParamDeeplink.isNullOrEmpty()) {
      return true
    }
    return !h5ParamDeeplink.isNullOrEmpty()
  }

  /**
   * Only the first bizStrategies entry is mapped; missing feature or experiment fields become
   * null.
   */
  private fun CategoryListJson.toDomainModel(
    experiment: ExperimentJson?,
    cpName: String
  ): ChannelCategory {
    return ChannelCategory(
      categoryId = this.categoryId,
      categoryTitle = this.categoryTitle,
      categoryType = this.categoryType,
      categoryDrawId = this.feature?.categoryDrawId,
      categoryDrawVersion = this.feature?.categoryDrawVersion,
      cpId = this.cpId,
      embededH5 = this.feature?.embededH5,
      strategyId = this.bizStrategies?.getOrNull(0)?.strategyId,
      strategyValue = this.bizStrategies?.getOrNull(0)?.strategyValue,
      expId = experiment?.expId,
      policyId = experiment?.policyId,
      extInfo = experiment?.extInfo,
      channel = cpName,
      categoryVersion = this.categoryVersion,
      bizStrategiesDigest = this.bizStrategiesDigest
    )
  }

  companion object {
    private const val TAG = "ChannelCategoryRepositoryImpl"
    /**
     * 60 × 60 × 1000 = 3,600,000 ms; the trailing 1L makes the constant a Long.
     */
    const val REFRESH_META_DATA_INTERVAL = 60 * 60 * 1000 * 1L // 每小时最多刷新一次元数据

    /**
     * 记录刷新数据时间key
     */
    const val REFRESH_META_DATA_RECORD_KEY = "refresh_meta_data_record_key"
  }
}

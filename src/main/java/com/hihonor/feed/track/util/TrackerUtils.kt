/*
 * Supplies helpers for event tracking: checks on event ids and attribute maps, the current time at
 * the device's standard-time offset, and a service base URL that is resolved lazily. The URL is
 * HI_FEED_TEV when that is non-empty. Otherwise the getter fills in the issue country code, makes
 * sure the GRS clients held by GrsInit and GrsVirtuallyInit exist, and then resolves the route of
 * the com.hihonor.hianalytics service for the hiboard app. Both lazy values are computed on first
 * read and kept for the life of the process.
 */
package com.hihonor.feed.track.util

import android.content.Context
import com.hihonor.feed.utils.HI_FEED_TEV
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.framework.network.grs.GrsClient
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import unnamed.AppInfo2
import unnamed.CountryInfo
import unnamed.CountryUtils
import unnamed.GrsConfigStore
import unnamed.GrsHelper
import unnamed.GrsInit
import unnamed.GrsRequestInfo
import unnamed.GrsRouteQuery
import unnamed.GrsVirtuallyInit
import unnamed.ServiceInfo2

/**
 * tracker util
 *
 */
internal object TrackerUtils {

    private const val TAG = "TrackerUtils"
    /**
     * 1 hour milliseconds
     */
    private const val HOUR_MILLISECOND = 60 * 60 * 1000

    /**
     * Only the raw offset is used, so daylight saving is ignored, and integer division drops
     * minutes: a raw offset of 19800000 ms gives 5 and "+5", while -18000000 ms gives -5 and "-5".
     */
    private val timeZoneStr by lazy {
        val hour = Calendar.getInstance().timeZone.rawOffset / HOUR_MILLISECOND
        // Prefix non-negative offsets with +
        if (hour >= 0) "+$hour" else "$hour"
    }

    /**
     * grs sdk name
     */
    private const val FEED_LOCAL_GRS_SDK_NAME = "grs_sdk_global_route_config_feed.json"

    /**
     * tracker service url
     */
    val serviceBaseUrl: String
            by lazy {
                // Holds the result; a non-empty HI_FEED_TEV skips all GRS work and is returned
                // unchanged.
                var china: String = HI_FEED_TEV
                if (china.isEmpty()) {
                    val context: Context = serviceCoreGlobalContext
                    // "UNKNOWN" marks a country code that has not been read yet, so GrsApp is
                    // asked once and the later checks below reuse the stored code.
                    if (CountryUtils.issueCountryCode == "UNKNOWN") {
                        CountryUtils.issueCountryCode = GrsApp.getInstance().getIssueCountryCode(context)
                    }
                    val countryCode = CountryUtils.issueCountryCode
                    val requestInfo = GrsRequestInfo(countryCode)

                    val grsHelper = GrsHelper(serviceCoreGlobalContext, "hiboard", null)

                    // Create the GRS client when none exists yet or the service country changed
                    val grsHolder = GrsInit.holder
                    if (grsHolder.getInstance() == null) {
                        val grsContext: Context = grsHelper.context
                        val baseInfo = GrsBaseInfo(grsContext)
                        baseInfo.setAppName(grsHelper.appName)
                        if (CountryUtils.issueCountryCode == "UNKNOWN") {
                            CountryUtils.issueCountryCode = GrsApp.getInstance().getIssueCountryCode(grsContext)
                        }
                        baseInfo.setSerCountry(CountryUtils.issueCountryCode)
                        // The country is stored next to the client, so a later pass rebuilds the
                        // client only when it is absent or the issue country has changed.
                        if (grsHolder.client == null || grsHolder.country != baseInfo.serCountry) {
                            grsHolder.country = baseInfo.serCountry
                            grsHolder.client = GrsClient(grsContext, baseInfo)
                        }
                        LogUtils.i("%s grsInit getInstance is null", "grs_log_console")
                    } else {
                        LogUtils.d("%s grsInit getInstance is not null", "grs_log_console")
                    }

                    val virtualHolder = GrsVirtuallyInit.holder
                    if (virtualHolder.client == null) {
                        LogUtils.d("%s GrsInit getGrsInstance grsClient == null", "grs_log_console")
                    }
                    val virtualAppName = grsHelper.virtualAppName
                    // The second holder is set up only when it has no client and the helper gives
                    // a non-blank virtual app name; a null or blank name leaves it empty.
                    if (virtualHolder.client == null && virtualAppName != null && !virtualAppName.isBlank()) {
                        val grsContext: Context = grsHelper.context
                        val baseInfo = GrsBaseInfo(grsContext)
                        if (CountryUtils.issueCountryCode == "UNKNOWN") {
                            CountryUtils.issueCountryCode = GrsApp.getInstance().getIssueCountryCode(grsContext)
                        }
                        baseInfo.setSerCountry(CountryUtils.issueCountryCode)
                        if (virtualHolder.client == null || virtualHolder.country != baseInfo.serCountry) {
                            virtualHolder.country = baseInfo.serCountry
                            virtualHolder.client = GrsClient(grsContext, baseInfo)
                        }
                        LogUtils.i("%s GrsVirtuallyInit getInstance is null", "grs_log_console")
                    } else {
                        LogUtils.d("%s GrsVirtuallyInit getInstance is not null", "grs_log_console")
                    }

                    try {
                        // Three paths follow: there is no config entry for hiboard, the entry
                        // lacks the service, or the entry has the service.
                        val appBean: AppInfo2? = GrsConfigStore.instance.appBeans["hiboard"]
                        if (appBean == null) {
                            LogUtils.d("%s GrsManagerService---------->appBean is null", "grs_log_console")
                            // If the queried route is null, queryRouteOrDefault is used with the
                            // local route config file; updateRecord runs between the two queries
                            // in either case.
                            val route = GrsRouteQuery(grsHelper.context, 28).queryRoute(
                                "hiboard", "com.hihonor.hianalytics", countryCode, "ROOT"
                            )
                            grsHelper.updateRecord(grsHelper.context, requestInfo)
                            china = route ?: GrsRouteQuery(grsHelper.context, 28).queryRouteOrDefault(
                                "com.hihonor.hianalytics", countryCode, "ROOT", FEED_LOCAL_GRS_SDK_NAME
                            )
                        } else {
                            val serviceBean = appBean.service?.firstOrNull {
                                "com.hihonor.hianalytics" == (it as ServiceInfo2).serviceName
                            } as ServiceInfo2?
                            if (serviceBean == null) {
                                LogUtils.d("%s GrsManagerService---------->serviceBean is null", "grs_log_console")
                                // Works like the path above, except that the app, service, country
                                // and root names come from requestInfo.
                                val route = GrsRouteQuery(grsHelper.context, 28).queryRoute(
                                    requestInfo.appName,
                                    requestInfo.serviceName, requestInfo.countryCode, requestInfo.rootName
                                )
                                grsHelper.updateRecord(grsHelper.context, requestInfo)
                                china = route ?: GrsRouteQuery(grsHelper.context, 28).queryRouteOrDefault(
                                    "com.hihonor.hianalytics", countryCode, "ROOT", FEED_LOCAL_GRS_SDK_NAME
                                )
                            } else {
                                // countryBean is null when no entry matches countryCode, and it is
                                // passed to resolveServiceUrl as it is.
                                val countryBean = serviceBean.countryBean?.firstOrNull { countryCode == (it as CountryInfo).country }
                                china = grsHelper.resolveServiceUrl(countryBean, requestInfo)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception leaves an empty string, and because the value is lazy,
                        // that empty result stays cached for the rest of the process.
                        LogUtils.e("%s GrsManagerService exception:" + e.message + ", GRS_LOG_CONSOLE")
                        china = ""
                    }
                }
                china
            }

    /**
     * check map is need start
     *
     * @param mapValue map value
     * @return true if the map can be tracked
     */
    fun checkMap(mapValue: Map<out String?, String?>): Boolean {
        if (mapValue.isEmpty()) {
            Logger.w(TAG, "mapValue has not data.so,The data will be empty")
            return false
        }
        val constants = "constants"
        val constantsVisual = "_constants"
        // Only a single-entry map whose "constants" or "_constants" key has a non-null value is
        // rejected: {"constants" to "a"} gives false, while {"constants" to null} or a two-entry
        // map that includes "constants" gives true.
        if (mapValue.size == 1 && (mapValue[constants] != null || mapValue[constantsVisual] != null)) {
            Logger.w(TAG, "The key can't be constants or _constants")
            return false
        }

        return true
    }

    /**
     * check event id
     *
     * @param eventId eventId
     * @return true if the event id is valid
     */
    fun checkOnEvent(eventId: String): Boolean {
        if (eventId.isEmpty()) {
            Logger.w(TAG, "EventId is unreasonable，please check it again")
            return false
        }
        // Valid ids have 1 to 256 characters; exactly 256 passes.
        if (eventId.length > 256) {
            Logger.w(TAG, "EventId is too long!")
            return false
        }
        return true
    }

    /**
     * get time zone now date
     */
    fun getTimeZoneNowDate(): ZonedDateTime? {
        return try {
            // ZoneOffset.of accepts the "+h" form within ±18 hours, and a parse failure returns
            // null instead of throwing. The offset is fixed from the first read of timeZoneStr, so
            // later time-zone changes are not followed.
            val offset = ZoneOffset.of(timeZoneStr)
            LocalDateTime.now(offset).atZone(offset)
        } catch (e: DateTimeException) {
            null
        }
    }
}

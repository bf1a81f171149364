/*
 * Builds the user-facing texts for an app-download install dialog, a mobile-traffic reminder and
 * several toasts, resolving each text through a fixed key. The public getters choose a key from
 * the dialog type and flags, then pass it to getStringByName. On first use, getStringByName parses
 * an XML resource into a key-to-resource-id map held in this object. The XML is the one named by
 * the host application's "app_download_dialog" meta-data. The map is shared state: it is filled
 * once and reused, and it is parsed again on a later call only while it is still empty. Every
 * getter returns an empty string instead of failing when there is no context, no mapping or no
 * matching resource.
 */
package com.hihonor.hos.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import unnamed.HosGlobalClient

/**
 * <p>
 *     资源工具类
 * </p>
 *
 */
internal object AppDownloadResUtils {
    /**
     * Tag names accepted from the XML; a start tag with any other name is ignored, so a new text
     * needs its key added here before getStringByName can resolve it.
     */
    private val resourceKeys = mutableListOf(
        "title", "content-wifi", "content-nonwifi", "content-download-source",
        "download-source", "positive", "negative", "download-statement",
        "download-statement-with-source", "traffic-remind-title", "traffic-remind-content",
        "traffic-remind-positive", "traffic-remind-negative", "downloading-toast",
        "add-minus-screen-toast", "no-network-toast", "server-error-toast"
    )
    /**
     * Maps each key to the string resource id read from the XML, or to -1 when that value was not
     * a resource reference; it stays empty until parseXML has recorded at least one tag.
     */
    private val resIdMap = mutableMapOf<String, Int>()

    const val LINE_SYMBOL = "\n"

    /**
     * Dialog type codes taken by getBtnStr, getContent and getTitle; any other value makes those
     * methods return an empty string.
     */
    const val WHETHER_INSTALL_APP_DIALOG = 1
    const val MOBILE_TRAFFIC_REMIND_DIALOG = 2
    /**
     * Toast keys for getToast; each equals an entry of resourceKeys, so it resolves through the
     * same map.
     */
    const val DOWNLOADING_TOAST = "downloading-toast"
    const val ADD_MINUS_SCREEN_TOAST = "add-minus-screen-toast"
    const val NO_NETWORK_TOAST = "no-network-toast"
    const val SERVER_ERROR_TOAST = "server-error-toast"

    /**
     * 根据软件是安装弹窗、移动流量提示气泡标志，
     * 返回弹窗上是正向按钮文字或者是负向按钮文字
     *
     * @param dialogType 弹窗类型
     * @param isPositiveBtn 是否是正向按钮
     * @return 返回弹窗上是正向按钮文字或者是负向按钮文字
     */
    fun getBtnStr(dialogType: Int, isPositiveBtn: Boolean): String {
        // Type 1 picks the "positive"/"negative" pair, type 2 the "traffic-remind-" pair; no
        // format arguments are passed for buttons.
        return when (dialogType) {
            WHETHER_INSTALL_APP_DIALOG -> {
                if (isPositiveBtn) AppDownloadResUtils.getStringByName("positive")
                else AppDownloadResUtils.getStringByName("negative")
            }
            MOBILE_TRAFFIC_REMIND_DIALOG -> {
                if (isPositiveBtn) AppDownloadResUtils.getStringByName("traffic-remind-positive")
                else AppDownloadResUtils.getStringByName("traffic-remind-negative")
            }
            else -> ""
        }
    }

    /**
     * 根据软件大小、isWifi信息，返回故事脚本的内容
     *
     * @param dataValue 软件大小
     * @param isWifi isWifi信息
     * @return 故事脚本的内容
     */
    fun getContent(
        dataValue: String,
        dialogType: Int,
        hasSource: Boolean,
        appName: String = "",
        isWifi: Boolean = true,
    ): String {
        HosLog.i("getContent, dataValue=$dataValue,isWifi=$isWifi,dialogType=$dialogType,hasSource=$hasSource")
        // For the install dialog the first line depends on the network: "content-wifi" takes no
        // argument, while "content-nonwifi" is formatted with dataValue, e.g. "25MB". With
        // hasSource, a second line follows LINE_SYMBOL: "content-download-source" formatted with
        // the download-source text, giving "<text with 25MB>\n<source text>". The traffic reminder
        // passes appName then dataValue, so its resource's placeholders must expect that order.
        return when (dialogType) {
            WHETHER_INSTALL_APP_DIALOG -> {
                if (isWifi) {
                    if (hasSource) {
                        StringBuilder().apply {
                            append(getStringByName("content-wifi"))
                            append(LINE_SYMBOL)
                            append(getStringByName("content-download-source", getDownloadSouceStr()))
                        }.toString()
                    } else {
                        getStringByName("content-wifi")
                    }
                } else {
                    if (hasSource) {
                        StringBuilder().apply {
                            append(getStringByName("content-nonwifi", dataValue))
                            append(LINE_SYMBOL)
                            append(getStringByName("content-download-source", getDownloadSouceStr()))
                        }.toString()
                    } else {
                        getStringByName("content-nonwifi", dataValue)
                    }
                }
            }
            MOBILE_TRAFFIC_REMIND_DIALOG -> {
                getStringByName("traffic-remind-content", appName, dataValue)
            }
            else -> ""
        }
    }

    /**
     * 获取下载来源文字
     *
     * @return 下载来源文字
     */
    fun getDownloadSouceStr(): String {
        return getStringByName("download-source")
    }

    /**
     * 根据软件名的信息，返回故事脚本的内容
     *
     * @param appName 软件名的信息
     * @return 故事脚本的内容
     */
    fun getDownloadStatement(appName: String, hasSource: Boolean): String {
        // The with-source statement is formatted with two arguments, appName first and the
        // download-source text second; the plain one takes only appName.
        return if (hasSource) {
            getStringByName("download-statement-with-source", appName, getDownloadSouceStr())
        } else {
            getStringByName("download-statement", appName)
        }
    }

    /**
     * 根据软件是安装弹窗、移动流量提示气泡标志，获取安装弹窗、移动流量提示气泡标题
     *
     * @param dialogType 弹窗类型
     * @return 安装弹窗、移动流量提示气泡标题
     */
    fun getTitle(dialogType: Int, appName: String = ""): String {
        HosLog.i("getTitle, appName=$appName,dialogType=$dialogType")
        return when (dialogType) {
            // Only the install-dialog title is formatted with appName; the traffic-remind title
            // takes no arguments, so appName has no effect there.
            WHETHER_INSTALL_APP_DIALOG -> {
                getStringByName("title", appName)
            }
            MOBILE_TRAFFIC_REMIND_DIALOG -> {
                getStringByName("traffic-remind-title")
            }
            else -> ""
        }
    }

    /**
     * toastType is used directly as the key, so it must be a toast constant or another entry of
     * resourceKeys, otherwise the result is empty.
     */
    fun getToast(toastType: String): String {
        return getStringByName(toastType)
    }

    /**
     * Resolves key to a resource id and formats the string with params as positional format
     * arguments via Resources.getString. Returns "" when no context is held, the key is unmapped,
     * the id is -1 or the resource is not found.
     */
    private fun getStringByName(key: String, vararg params: String): String {
        val context = HosGlobalClient.getSharedClient().getContext() ?: run {
            HosLogger.e("getString context is null")
            return ""
        }
        // Lazy parse on first use; needs a context, so it cannot run before HosGlobalClient holds
        // one.
        if (resIdMap.isEmpty()) {
            parseXML()
        }
        // If parsing left the map empty (for example when the XML could not be obtained), every
        // key misses here and "" is returned; the next call tries parsing again.
        val value = resIdMap[key] ?: return ""
        if (value == -1) {
            return ""
        }
        return try {
            // The resources are taken through the package manager for the context's own package
            // name.
            val resources = context.packageManager.getResourcesForApplication(context.packageName)
            resources.getString(value, *params)
        } catch (e: Resources.NotFoundException) {
            HosLogger.w(e, "log_hos_sdk->getString NotFoundException", arrayOf<Any>())
            ""
        }
    }

    /**
     * Walks the XML named by the host's meta-data and records a resource id for each start tag
     * whose name is in resourceKeys. The map is cleared first, so one parse never mixes with
     * entries from an earlier one.
     */
    private fun parseXML() {
        resIdMap.clear()
        val targetXML: XmlResourceParser? = getXMLResourceParser(
            HosGlobalClient.getSharedClient().getContext()
        )
        if (targetXML == null) {
            HosLogger.d("parseXML targetXML is null")
            return
        }

        try {
            var eventType = targetXML.next()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (resourceKeys.contains(targetXML.name)) {
                            val key = targetXML.name
                            // The id is read from the first attribute of the event after the
                            // matching tag, not from the tag itself, with -1 when that attribute
                            // is not a resource reference. A repeated tag overwrites the earlier
                            // id.
                            targetXML.next()
                            val value = targetXML.getAttributeResourceValue(0, -1)
                            resIdMap[key] = value
                        }
                    }
                }
                eventType = targetXML.next()
            }
        } finally {
            // The parser is closed even if iteration throws; the exception then propagates out
            // through getStringByName.
            targetXML.close()
        }
        HosLogger.w("parseXML resIdMap=$resIdMap")
    }

    /**
     * Looks up the integer resource id stored under the "app_download_dialog" meta-data key of the
     * context's own package and opens that XML resource; it returns null only when no context is
     * held.
     */
    private fun getXMLResourceParser(context: Context?): XmlResourceParser? {
        if (context == null) {
            HosLogger.d("getXMLResourceParser context is null")
            return null
        }
        val metaData =
            context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).metaData
        val xbfId = metaData.getInt("app_download_dialog")
        val resources = context.packageManager.getResourcesForApplication(context.packageName)
        return resources.getXml(xbfId)
    }

}

/*
 * Resolves service addresses through a GRS client and falls back to a route config file in the app
 * assets. An area change rebuilds the shared client for the new country. getGrsUrl then asks that
 * client synchronously, and when it gets nothing back it reads the local config and notifies its
 * callback. readLocalUrl returns an empty string whenever the config can't be read or has no
 * matching entry.
 */
package unnamed

import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.framework.network.grs.GrsClient
import com.hihonor.search.utils.LogUtils
import org.json.JSONObject
import kotlin.jvm.functions.Function1

/**
 * 通过GRS获取服务地址，获取失败时读取本地路由配置
 */
object GrsManager : AreaChangeListener {
    /**
     * Marked volatile so a client replaced by an area change on one thread is seen by lookups
     * running on another.
     */
    @Volatile
    @JvmField
    var grsClient: GrsClient? = null

    /**
     * Only the new country feeds GRS here; the old values and the area are not used.
     */
    override fun onAreaChanged(oldCountry: String?, oldArea: String?, newCountry: String?, newArea: String?) {
        // 1. 初始化GRS请求对象
        val grsBaseInfo = GrsBaseInfo(AppContextHolder2.getAppContext())
        grsBaseInfo.setAppName("HonorSearchOversea")
        grsBaseInfo.setSerCountry(newCountry)
        // 2. 创建一个GrsClient引用
        grsClient = GrsClient(AppContextHolder2.getAppContext(), grsBaseInfo)
    }

    fun getGrsUrl(serviceName: String, path: String, country: String, callback: Function1<Any?, Any?>): String? {
        var url: String? = null
        // 3. 调用同步请求获取API接口返回的地址
        url = grsClient?.synGetGrsUrl(serviceName, path)
        LogUtils.specialLog("GrsManager", "GrsManager---------->getGrsUrl=%s", url)
        // This fallback also covers the case where no area change has happened yet, because
        // `grsClient` is still null then. The callback is invoked only on this fallback path.
        if (url.isNullOrEmpty()) {
            url = readLocalUrl(serviceName, country, path)
            LogUtils.specialLog("GrsManager", "GrsManager---------->getGrsUrl local onCallBackSuccess:%s", url) // 返回本地地址 url
            callback.invoke("2")
        }
        return url
    }

    /**
     * `root` is the key looked up in the chosen serving's addresses object. The country group is
     * found first, and then the servings list for `serviceName` is searched for that group.
     */
    fun readLocalUrl(serviceName: String, countryCode: String, root: String): String {
        var url = ""
        try {
            val json = FileUtils3.readAssetContent("grs_sdk_global_route_config.json")
            val jsonObject = JSONObject(json)
            // 读取services节点对象
            val servicesObject = jsonObject.getJSONObject("services")
            // 获取serviceName节点对象
            val serviceNetwork = servicesObject.getJSONObject(serviceName)
            if (serviceNetwork.length() == 0) {
            }
            // 读取countryGroups节点对象
            val countryGroupsObject = jsonObject.getJSONObject("countryGroups")
            // 访问servings节点数组
            val addressArray = serviceNetwork.getJSONArray("servings")
            // When no group matches, `countryGroup` ends as null. No serving's countryGroup string
            // can equal null, so the result stays empty.
            var countryGroup: String? = null
            // 遍历countryGroups信息，没有匹配的国家时为null
            val iterator = countryGroupsObject.keys()
            while (true) {
                if (!iterator.hasNext()) {
                    countryGroup = null
                    break
                }
                countryGroup = iterator.next()
                val content = countryGroupsObject.getJSONObject(countryGroup)
                val object1 = content.getJSONArray("countries")
                val countries = object1.toString()
                // The match is a substring test on the serialized JSON text of the countries
                // array, not a comparison against each element.
                if (countries.contains(countryCode)) {
                    break
                }
                LogUtils.specialLog(
                    "GrsManager",
                    "local json data: %s",
                )
            }
            LogUtils.i("GrsManager", "------> $countryCode $countryGroup")
            val length = addressArray.length()
            // 遍历servings节点数组
            for (index in 0 until length) {
                val addressList = addressArray.get(index) as JSONObject
                // 读取countryGroup字段
                val countryGroup1 = addressList.getString("countryGroup")
                if (countryGroup1 == countryGroup) {
                    try {
                        // 读取addresses节点对象
                        val addressObject1 = addressArray.get(index) as JSONObject
                        val addressObject = addressObject1.getJSONObject("addresses")
                        // 读取root字段
                        url = addressObject.getString(root)
                    } catch (e: Exception) {
                        LogUtils.e("GrsManager", e.message)
                    }
                }
            }
            LogUtils.specialLog("GrsManager", "local url is %s, countryCode is %s,root is %s")
        } catch (th: Throwable) {
            LogUtils.e(th)
        }
        return url
    }
}

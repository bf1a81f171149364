/*
 * Keeps search history as one JSON array string in KeyValueStore under the key "keys", converting
 * between that string and HistoryBean lists with org.json and Moshi. Each update reloads the
 * stored list and mirrors it into a LimitedBuffer. It then drops the first entry matching the new
 * one under isSameItem's rules, trims the tail, puts the new entry at the front and writes the
 * whole list back. checkInstalled is a separate helper that sorts entries whose app is gone into
 * caller-owned delete and remove lists.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import com.hihonor.search.feature.mainpage.data.remote.model.DarkWordLinkInfo
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SearchHistoryUtil {
    companion object {
        /**
         * One shared instance, created on first access under a lock so concurrent callers get the
         * same object.
         */
        val historyLazy: Lazy<SearchHistoryUtil> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SearchHistoryUtil() }

        /**
         * Parses the stored array back into beans. A null or blank string gives an empty list. Any
         * exception, such as a missing required key read with getString, getBoolean or getInt, or
         * an element that is not a JSONObject, is logged and ends parsing. The list returned then
         * holds only the entries before the bad one.
         */
        fun fromJson(json: String?): ArrayList<HistoryBean> {
            val history = arrayListOf<HistoryBean>()
            try {
                if (null == json || json.isBlank()) {
                    return history
                }
                val array = JSONArray(json)
                for (i in 0 until array.length()) {
                    val obj = array[i] as JSONObject
                    val sourceDataJson = obj.optString("sourceData", "")
                    // sourceData is stored as a nested JSON string rather than an object, which is
                    // why it is parsed again here; an empty string means no source data.
                    val sourceData = if (sourceDataJson.isBlank()) {
                        null
                    } else {
                        with(JSONObject(sourceDataJson)) {
                            val darkWordType = optString("darkWordType", "")
                            val darkWordSource = optString("darkWordSource", "")
                            val linkInfoJson = optString("darkWordLinkInfo", "")
                            // Moshi needs the full List<DarkWordLinkInfo> type to decode a generic
                            // list; a null result is replaced by an empty list before building
                            // HistorySourceData.
                            val linkInfoType: ParameterizedType =
                                Types.newParameterizedType(List::class.java, DarkWordLinkInfo::class.java)
                            val linkInfo: List<DarkWordLinkInfo>? =
                                MoshiHolder.fromJson(linkInfoJson, linkInfoType)
                            HistorySourceData(
                                darkWordType,
                                darkWordSource,
                                linkInfo ?: ArrayList()
                            )
                        }
                    }
                    // iconData and isAssociateSearch tolerate null or absent keys. optInt returns
                    // -1 for a missing sourceType, which becomes null here. historyToJson writes a
                    // null iconData as "", so it reads back as "" rather than null.
                    val history1 = HistoryBean(
                        data = obj.getString("data"),
                        url = obj.getString("url"),
                        isApp = obj.getBoolean("isApp"),
                        packageName = obj.getString("packageName"),
                        isSearchApp = obj.getBoolean("isSearchApp"),
                        isClone = obj.getBoolean("isClone"),
                        jumpItem = obj.getBoolean("jumpItem"),
                        itemId = obj.getInt("itemId"),
                        iconData = if (obj.isNull("iconData")) null else obj.getString("iconData"),
                        isAssociateSearch = if (obj.has("isAssociateSearch")) obj.getBoolean("isAssociateSearch") else false,
                        sourceType = obj.optInt("sourceType", -1).takeIf { it != -1 },
                        sourceData = sourceData
                    )
                    history.add(history1)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, e)
            }
            return history
        }

        /**
         * Writes each bean as one object with the same keys fromJson reads, in list order. A
         * JSONException is logged and yields an empty string, which update treats as nothing to
         * store.
         */
        fun historyToJson(history: ArrayList<HistoryBean>): String {
            return try {
                val array = JSONArray()
                history.forEachIndexed { index, item ->
                    val obj = JSONObject()

                    obj.put("data", item.data)
                    obj.put("url", item.url)
                    obj.put("isApp", item.isApp)
                    // A null or empty packageName is stored as "" so the getString call in
                    // fromJson still finds the key.
                    obj.put("packageName", if (item.packageName.isNullOrEmpty()) "" else item.packageName)
                    obj.put("isSearchApp", item.isSearchApp)
                    obj.put("isClone", item.isClone)
                    obj.put("jumpItem", item.jumpItem)
                    obj.put("itemId", item.itemId)
                    obj.put("iconData", item.iconData ?: "")
                    obj.put("isAssociateSearch", item.isAssociateSearch)
                    // A null sourceType makes put drop the key, and fromJson then reads the -1
                    // default back as null.
                    obj.put("sourceType", item.sourceType)
                    // sourceData is serialized by Moshi to a string and nested as a string value,
                    // matching how fromJson parses it; no source data becomes "".
                    obj.put(
                        "sourceData",
                        item.sourceData?.let {
                            val adapter: JsonAdapter<HistorySourceData> =
                                MoshiHolder.moshi.adapter(HistorySourceData::class.java)
                            adapter.toJson(it)
                        } ?: "")
                    // index equals the item's position, so entries are appended in list order.
                    array.put(index, obj)
                }
                array.toString()
            } catch (e: JSONException) {
                LogUtils.i(TAG, "toJson", e.message)
                ""
            }
        }

        /**
         * Decides whether item refers to an app that is no longer present, appending it to delete
         * or, after clearing its app fields, to remove; history itself is not changed. Nothing
         * happens for an empty pack.
         */
        fun checkInstalled(
            pack: String,
            history: ArrayList<HistoryBean>,
            item: HistoryBean,
            delete: ArrayList<HistoryBean>,
            remove: ArrayList<HistoryBean>,
        ) {
            if (pack.isNotEmpty()) {
                // index marks the first history entry with the same data that either has no
                // package, or has item's package while item is a clone and the entry is not;
                // return@run leaves the loop at that entry. The infix or evaluates both sides.
                var index = -1
                run {
                    history.forEachIndexed { i, x ->
                        if (item.data == x.data && (TextUtils.isEmpty(x.packageName).or(
                                !TextUtils.isEmpty(x.packageName) && item.packageName == x.packageName && item.isClone && !x.isClone
                            ))
                        ) {
                            index = i
                            return@run
                        }
                    }
                }
                // Only items with such a matching entry are deleted when pack is not installed.
                if (index != -1) {
                    if (!PackageUtils.isPackageInstalled(pack)) {
                        LogUtils.i(TAG, "packageName not installed:${pack}")
                        delete.add(item)
                    }
                }

                // For the settings package the real target sits two intents deep: item.url is an
                // intent URI whose extra suggest_intent_extra_data holds a second intent URI
                // carrying packagename and targetclassname extras. Any missing piece returns early
                // and leaves the item alone.
                if (TextUtils.equals(pack, "com.android.settings")) {
                    if (!item.url.isNullOrEmpty()) {
                        val firstIntent = IntentUtils.parseUri(item.url)
                        if (firstIntent == null) {
                            return
                        }
                        val firstExtras = firstIntent.extras
                        if (TextUtils.isEmpty(
                                firstExtras?.getString(
                                    "suggest_intent_extra_data"
                                )
                            )
                        ) {
                            LogUtils.i(TAG, "extra_data is null ")
                            return
                        }
                        val secondIntent = IntentUtils.parseUri(
                            firstExtras?.getString(
                                "suggest_intent_extra_data"
                            ) ?: ""
                        )
                        if (secondIntent == null) {
                            return
                        }
                        val secondExtras = secondIntent.extras
                        val packageName =
                            secondExtras?.getString("packagename")
                                ?: ""
                        val targetClassName =
                            secondExtras?.getString("targetclassname")
                        if (packageName.isEmpty() || targetClassName.isNullOrEmpty()) {
                            LogUtils.i(TAG, "packageName or targetClass is null ")
                            return
                        }
                        val componentName = ComponentName(
                            packageName,
                            secondExtras?.getString("targetclassname")
                                ?: ""
                        )
                        // An explicit component intent that resolves to no activities means the
                        // target activity is not present.
                        val intent = Intent()
                        intent.component = componentName
                        val resolveInfo = AppContextHolder2.getAppContext().packageManager?.queryIntentActivities(intent, 0) as List<ResolveInfo>
                        if (resolveInfo.isEmpty()) {
                            LogUtils.i(TAG, "$packageName not installed")
                            // With a matching history entry the item is deleted outright;
                            // otherwise it is turned in place into a plain non-app entry and
                            // reported through remove.
                            if (index != -1) {
                                LogUtils.i(TAG, "has same data")
                                delete.add(item)
                                return
                            }
                            item.apply {
                                url = ""
                                isApp = false
                                this.packageName = ""
                                isSearchApp = false
                                isClone = false
                                jumpItem = false
                                itemId = 0
                                exposureStatus = false
                            }
                            remove.add(item)
                        } else {
                            LogUtils.i(TAG, "$packageName has installed")
                        }
                    }
                }
            }
        }

        private const val TAG = "SearchHistoryUtil"
    }

    /**
     * Working copy that update rebuilds from storage on every call; its items list is what gets
     * edited and saved.
     */
    private val historyCache: LimitedBuffer by lazy { LimitedBuffer() }

    /**
     * Last list parsed by update; isSameItem compares against it by position.
     */
    private var historyList = arrayListOf<HistoryBean>()

    /**
     * Checks whether the new bean duplicates the stored entry at position i under any of four
     * rules; getOrNull turns an out-of-range i into null so those comparisons fail. For example, a
     * stored entry and a new one both with data "abc" and isApp false match by
     * isSameWithDataAndApp.
     */
    private fun isSameItem(historyBean: HistoryBean, i: Int): Boolean {
        // Same app entry: same data, packageName equal case-sensitively, same clone flag, the new
        // bean is an app and neither is a jump item.
        val isSameWithPackage =
            (historyList.getOrNull(i)?.data == historyBean.data) && (historyList.getOrNull(i)?.packageName.equals(
                historyBean.packageName, false
            ) && historyList.getOrNull(i)?.isClone == historyBean.isClone && historyBean.isApp && !historyBean.jumpItem && historyList.getOrNull(
                i
            )?.jumpItem == false)
        // Same jump item: data or url equal, both are jump items, the new bean is an app, and
        // itemId is equal.
        val isSameJump =
            (historyList.getOrNull(i)?.data == historyBean.data || historyList.getOrNull(i)?.url.equals(
                historyBean.url, false
            )) && (historyBean.isApp && historyBean.jumpItem && (historyList.getOrNull(i)?.jumpItem == true && historyBean.itemId == historyList.getOrNull(
                i
            )?.itemId))
        val isSameWithDataAndApp =
            historyList.getOrNull(i)?.data == historyBean.data && !historyBean.isApp && historyList.getOrNull(
                i
            )?.isApp == false
        // Both packageNames equal DeviceUtil2.romVersion, both are non-jump entries with the same
        // clone flag, and the new bean is an app.
        val isSameWithSearch =
            historyBean.packageName == DeviceUtil2.romVersion && historyBean.packageName == historyList.getOrNull(
                i
            )?.packageName && historyBean.isApp && !historyBean.jumpItem && historyList.getOrNull(
                i
            )?.jumpItem == false && historyList.getOrNull(i)?.isClone == historyBean.isClone

        return isSameWithPackage || isSameJump || isSameWithDataAndApp || isSameWithSearch
    }

    /**
     * Records historyBean as the newest entry, or only rewrites the stored list when it is null or
     * has blank data.
     */
    fun update(
        historyBean: HistoryBean?
    ) {
        LogUtils.i(
            TAG,
            StringFormat.concat("update historyBean:", historyBean?.data?.length)
        )
        // With the history switch off, which defaults to on, nothing is read or written.
        val historySwitch = SharePrefUtil.getBooleanPref("searchHistory", true)
        if (!historySwitch) {
            LogUtils.i(TAG, "update history switch is not open")
            return
        }
        // Storage is re-read on each call, so the cache reflects what is stored; the cache is
        // cleared first so loaded entries are not pushed twice.
        val his = KeyValueStore.instance.getString("", "keys")
        historyCache.items.clear()
        historyList = fromJson(his)
        if (historyList.isNotEmpty()){
            historyList.indices.forEach { i ->
                val item = historyList[i]
                historyCache.push(item)
            }
        }
        historyBean?.apply {
            if (!data.isNullOrBlank()) {
                // Only the first duplicate is removed, and the break stops the loop before indices
                // shift after removeAt. With an empty stored list there is nothing to compare
                // against.
                if (historyList.size != 0) {
                    for (j in historyCache.items.indices) {
                        if (isSameItem(
                                historyBean, j
                            )
                        ) {
                            historyCache.items.removeAt(j)
                            break
                        }
                    }

                    // Drops the last entry when full before inserting at the front; e.g. with
                    // maxSize 10 and 10 items, the last is removed and the new one is added at
                    // index 0, leaving 10.
                    if (historyCache.items.size > historyCache.maxSize - 1) historyCache.items.removeAt(
                        historyCache.items.size - 1
                    )
                    historyCache.items.add(0, historyBean)
                } else {
                    if (historyCache.items.size > historyCache.maxSize - 1) historyCache.items.removeAt(
                        historyCache.items.size - 1
                    )
                    historyCache.items.add(0, historyBean)
                }
            }
        }
        // An empty list serializes to "[]", which is still written; only a failed serialization
        // leaves the stored value untouched.
        val json = historyToJson(historyCache.items)
        if (json.isNotBlank()) {
            KeyValueStore.instance.putString("keys", json)
        }
    }
}

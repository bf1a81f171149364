/*
 * Reads settings entries from the system settings content provider and reshapes indexed settings.
 * fetchSettings queries the provider, skips rows whose title is blank, and turns the rest into
 * SettingItem objects tagged with the settings package, logging the count and elapsed time.
 * trimSettings keeps IndexData entries whose settingPath, title and url each start with a string,
 * maps them to SimpleSysSetting and drops duplicates. A failed query yields an empty list, and a
 * failure while trimming is logged and yields null.
 */
package unnamed

import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import com.hihonor.search.feature.localai.SimpleSysSetting
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.common.transport.SettingItem
import com.hihonor.searchservice.tools.SettingBean
import com.hihonor.smartsearch.dev.index.IndexData

private const val TAG = "ProviderFetcher"
private const val URI_SETTING_USE_INDEX = "content://com.android.settings.searchserviceprovider"
private const val SEARCH_SETTING_PACKAGE_NAME = "com.android.settings"

class SettingProviderFetcher : BaseFetcher() {

    override fun fetchSettings(): Any? {
        val start = SystemClock.elapsedRealtime()
        LogUtils.iNormal(TAG) { "Searching for settings in ProviderFetcher start." }
        val settingItemList = mutableListOf<SettingItem>()
        val context = AppContextHolder2.getAppContext()
        val uri: Uri = Uri.parse(URI_SETTING_USE_INDEX)!!
        // Passed as the selection arguments with no selection string.
        val keywords = arrayOf("true")
        // Only the query is wrapped, so a failure there is logged and leaves the list empty; use
        // closes the cursor afterwards.
        runCatching { context.contentResolver.query(uri, null, null, keywords, null) }.onFailure {
            LogUtils.e(TAG, "execQuery: ", it)
        }.getOrNull()?.use { cursor ->
            while (cursor.moveToNext()) {
                // A missing data_title column throws here, outside the runCatching.
                val title: String? = cursor.getString(cursor.getColumnIndexOrThrow("data_title"))
                // rows without a readable title are skipped
                if (title.isNullOrBlank()) {
                    continue
                }
                val settingItem = cursor.toSettingItem()
                settingItemList.add(settingItem)
            }
        }
        val settingItems = settingItemList
        val allCost = SystemClock.elapsedRealtime() - start
        LogUtils.iNormal(TAG, allCost) { "Searching for settings in ProviderFetcher end. result size: ${settingItems.size}" }
        return settingItems
    }

    private fun Cursor.toSettingItem(): SettingItem {
        // SettingBean reads the cursor's current row, and both domain fields get the settings
        // package name.
        val settingBean = SettingBean(this)
        return SettingItem()
            .setDomain(SEARCH_SETTING_PACKAGE_NAME)
            .setDomainName(SEARCH_SETTING_PACKAGE_NAME)
            .setIdentifier(settingBean.id)
            .setUrl(settingBean.url)
            .setTitle(settingBean.title)
            .setSettingPath(settingBean.settingPath)
    }

    override fun trimSettings(settings: Any?): List<SimpleSysSetting>? {
        // A null or non-list argument makes this cast throw before runCatching is reached.
        val indexDataList = settings as List<IndexData>
        return runCatching {
            indexDataList
                .filter {
                    (it.values["settingPath"] as Array<*>?)?.firstOrNull() is String &&
                        (it.values["title"] as Array<*>?)?.firstOrNull() is String &&
                        (it.values["url"] as Array<*>?)?.firstOrNull() is String
                }
                .map {
                    // The filter above ensures each first value is a String, so these casts hold;
                    // distinct then drops entries that are equal by SimpleSysSetting's equals.
                    SimpleSysSetting(
                        settingPath = (it.values["settingPath"] as Array<*>?)?.firstOrNull() as String,
                        title = (it.values["title"] as Array<*>?)?.firstOrNull() as String,
                        url = (it.values["url"] as Array<*>?)?.firstOrNull() as String
                    )
                }.distinct()
        }.onFailure {
            LogUtils.e(TAG, "trimSettings error", it)
        }.getOrNull()
    }
}

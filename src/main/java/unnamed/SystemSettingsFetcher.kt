/*
 * Loads system-setting entries from the search client and turns the response into SimpleSysSetting
 * values. fetchSettings returns the raw search result, or null when no client is available.
 * trimSettings then keeps only the hits whose settingPath, title and url fields each start with a
 * string, and builds one entry from those three values.
 */
package unnamed

import com.hihonor.search.feature.localai.SimpleSysSetting
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.common.transport.SearchResponse

class SystemSettingsFetcher : BaseFetcher() {
    override fun fetchSettings(): Any? {
        ServiceLocator2.getDispatcherProvider() as LocalRepository
        val searchClient = SearchKitContainer.getSearchClient()
        // A missing client is logged and fetchSettings returns null, without throwing.
        if (searchClient == null) {
            LogUtils.i("LocalRepo", "searchClient is null")
        }
        return if (searchClient != null) searchClient.session.search() else null
    }

    override fun trimSettings(response: Any?): List<SimpleSysSetting>? {
        // This cast is outside runCatching, so a null response or one of another type throws here
        // instead of returning null.
        response as SearchResponse
        return runCatching {
            // The filter checks that all three first elements are strings, which lets the casts in
            // map succeed. If hits() is null, the result is null.
            response.hits()?.filter {
                (it.doc().values["settingPath"] as Array<*>?)?.firstOrNull() is String
                        && (it.doc().values["title"] as Array<*>?)?.firstOrNull() is String
                        && (it.doc().values["url"] as Array<*>?)?.firstOrNull() is String
            }?.map {
                SimpleSysSetting(
                    (it.doc().values["settingPath"] as Array<*>?)?.firstOrNull() as String,
                    (it.doc().values["title"] as Array<*>?)?.firstOrNull() as String,
                    (it.doc().values["url"] as Array<*>?)?.firstOrNull() as String
                )
            }?.toList()
        }.onFailure {
            // Any failure while mapping is logged, and getOrNull then returns null.
            LogUtils.e("SearchKitFetcher", "trimSettings error", it)
        }.getOrNull()
    }
}

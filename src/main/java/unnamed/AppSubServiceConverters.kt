package unnamed

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService

/**
 * The app database's converters of app_sub_service_data (ViewBinderSet's listeners): the
 * sub-service and keyword lists are stored as JSON text; null text is a null list.
 */
object AppSubServiceConverters {
    @JvmStatic
    fun parseServiceList(text: String?): List<AppSubService>? =
        text?.let { MoshiHolder.fromJson<List<AppSubService>>(it) }

    @JvmStatic
    fun parseKeywordList(text: String?): List<String>? =
        text?.let { MoshiHolder.fromJson<List<String>>(it) }

    @JvmStatic
    fun serviceListToText(list: List<AppSubService>?): String? = list?.let { MoshiHolder.toJson(it) }

    @JvmStatic
    fun keywordListToText(list: List<String>?): String? = list?.let { MoshiHolder.toJson(it) }
}

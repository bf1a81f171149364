/*
 * Converts between JSON objects and HotSearchWord with Moshi, reading eighteen known keys and
 * skipping any other key along with its value. fromJson fills one local per key through the
 * matching delegate adapter and clears one bit of an int mask for each key it sees. When every key
 * was present it calls the constructor directly. Otherwise it looks up the Kotlin defaults
 * constructor once by reflection, caches it in constructorRef, and passes the mask so that
 * parameters for unseen keys get their declared defaults. toJson writes all eighteen names in the
 * same order as the options list.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.CommonTrackUrl
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HotSearchWordJsonAdapter(moshi: Moshi) : JsonAdapter<HotSearchWord>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson matches on that
     * index. Adding or reordering names means shifting the when cases and their mask constants
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "wordId", "name", "topTag", "hotNum", "iconName",
        "iconUrl", "deepLinkUrl", "packageName", "webUrl",
        "brief", "briefSuffix", "exposureUrl", "clickUrl",
        "errorTrackUrl", "commonTrackUrl", "appInfo", "realSearch"
    )

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    /**
     * This one String adapter serves every String property, not only wordId; the name passed is
     * used in Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "wordId"
    )

    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "exposureUrl"
    )

    private val commonTrackUrlAdapter: JsonAdapter<CommonTrackUrl?> = moshi.adapter(
        CommonTrackUrl::class.java, emptySet(), "commonTrackUrl"
    )

    private val appInfoAdapter: JsonAdapter<HotSearchWordAppInfo?> = moshi.adapter(
        HotSearchWordAppInfo::class.java, emptySet(), "appInfo"
    )

    /**
     * Holds the defaults constructor found on the first partial object. It is volatile so other
     * threads see the stored value; two racing first calls would each look it up and store it.
     */
    @Volatile private var constructorRef: Constructor<HotSearchWord>? = null

    override fun fromJson(reader: JsonReader): HotSearchWord {
        var id: Int? = null; var wordId: String? = null; var name: String? = null
        var topTag: String? = null; var hotNum: String? = null; var iconName: String? = null
        var iconUrl: String? = null; var deepLinkUrl: String? = null; var packageName: String? = null
        var webUrl: String? = null; var brief: String? = null; var briefSuffix: String? = null
        var exposureUrl: List<String>? = null; var clickUrl: List<String>? = null
        var errorTrackUrl: List<String>? = null; var commonTrackUrl: CommonTrackUrl? = null
        var appInfo: HotSearchWordAppInfo? = null; var realSearch: String? = null

        // Starts with all bits set. The key at options index i clears bit i + 1. A key present
        // with a JSON null still clears its bit, so that property becomes null rather than its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // If a key appears twice, the later value overwrites the earlier one; its bit is
                // already clear, so the mask is unchanged.
                0  -> { id = idAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                1  -> { wordId = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                2  -> { name = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                3  -> { topTag = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                4  -> { hotNum = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                5  -> { iconName = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                6  -> { iconUrl = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                7  -> { deepLinkUrl = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                8  -> { packageName = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                9  -> { webUrl = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                10 -> { brief = stringAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                11 -> { briefSuffix = stringAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                12 -> { exposureUrl = stringListAdapter.fromJson(reader); mask = mask and 0xFFFFDFFF.toInt() }
                13 -> { clickUrl = stringListAdapter.fromJson(reader); mask = mask and 0xFFFFBFFF.toInt() }
                14 -> { errorTrackUrl = stringListAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                15 -> { commonTrackUrl = commonTrackUrlAdapter.fromJson(reader); mask = mask and 0xFFFEFFFF.toInt() }
                16 -> { appInfo = appInfoAdapter.fromJson(reader); mask = mask and 0xFFFDFFFF.toInt() }
                17 -> { realSearch = stringAdapter.fromJson(reader); mask = mask and 0xFFFBFFFF.toInt() }
            }
        }
        reader.endObject()

        // Bit 0 stands for the leading constructor parameter, which JSON never sets.
        return if (mask == 0xFFF80001.toInt()) {
            // This runs only when bits 1 through 18 were all cleared: -1 with those bits removed
            // is 0xFFF80001. The leading parameter is not passed here, so it keeps its declared
            // default.
            HotSearchWord(
                id = id, wordId = wordId, name = name, topTag = topTag, hotNum = hotNum,
                iconName = iconName, iconUrl = iconUrl, deepLinkUrl = deepLinkUrl,
                packageName = packageName, webUrl = webUrl,
                brief = brief, briefSuffix = briefSuffix, exposureUrl = exposureUrl,
                clickUrl = clickUrl, errorTrackUrl = errorTrackUrl,
                commonTrackUrl = commonTrackUrl, appInfo = appInfo, realSearch = realSearch
            )
        } else {
            // Example: JSON with only id and name clears bits 1 and 3, giving 0xFFFFFFF5. That
            // misses the full-match value, so this branch builds the object with the other sixteen
            // field parameters at their defaults.
            var ctor = constructorRef
            if (ctor == null) {
                // The types must match the synthetic constructor exactly: the leading Boolean, the
                // eighteen field types in declaration order, the Int mask and the marker class.
                // Any mismatch throws NoSuchMethodException.
                ctor = HotSearchWord::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, List::class.java,
                    List::class.java, CommonTrackUrl::class.java,
                    HotSearchWordAppInfo::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The value false fills the leading Boolean slot, but bit 0 is still set, so that
            // parameter's default applies. The trailing null fills the marker parameter.
            ctor!!.newInstance(
                false, id, wordId, name, topTag, hotNum, iconName,
                iconUrl, deepLinkUrl, packageName, webUrl, brief,
                briefSuffix, exposureUrl, clickUrl, errorTrackUrl,
                commonTrackUrl, appInfo, realSearch, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HotSearchWord?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every property is handed to the writer, nulls included, in the same order as options. No
        // key is written for the leading constructor parameter.
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("wordId"); stringAdapter.toJson(writer, value.wordId)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("topTag"); stringAdapter.toJson(writer, value.topTag)
        writer.name("hotNum"); stringAdapter.toJson(writer, value.hotNum)
        writer.name("iconName"); stringAdapter.toJson(writer, value.iconName)
        writer.name("iconUrl"); stringAdapter.toJson(writer, value.iconUrl)
        writer.name("deepLinkUrl"); stringAdapter.toJson(writer, value.deepLinkUrl)
        writer.name("packageName"); stringAdapter.toJson(writer, value.packageName)
        writer.name("webUrl"); stringAdapter.toJson(writer, value.webUrl)
        writer.name("brief"); stringAdapter.toJson(writer, value.brief)
        writer.name("briefSuffix"); stringAdapter.toJson(writer, value.briefSuffix)
        writer.name("exposureUrl"); stringListAdapter.toJson(writer, value.exposureUrl)
        writer.name("clickUrl"); stringListAdapter.toJson(writer, value.clickUrl)
        writer.name("errorTrackUrl"); stringListAdapter.toJson(writer, value.errorTrackUrl)
        writer.name("commonTrackUrl"); commonTrackUrlAdapter.toJson(writer, value.commonTrackUrl)
        writer.name("appInfo"); appInfoAdapter.toJson(writer, value.appInfo)
        writer.name("realSearch"); stringAdapter.toJson(writer, value.realSearch)
        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(HotSearchWord): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HotSearchWord").append(')')
    }
}

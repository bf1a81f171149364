/*
 * Converts between JSON objects and HotSearchInfo with Moshi, reading and writing twelve known
 * keys. fromJson matches each key to its index in options, passes the value to the matching
 * delegate adapter, and clears a bit in mask0 for most keys it sees. When the mask shows that
 * every tracked key arrived, it calls the Kotlin constructor directly. Otherwise it passes the
 * mask to the defaults constructor, which is found once by reflection and cached, so absent
 * properties take their declared defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [HotSearchInfo].
 *
 */
public class HotSearchInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HotSearchInfo>() {
    /**
     * Key order here sets the index that selectName returns, so the when branches in fromJson must
     * stay aligned with it: searchCode is 0 and isSelfHotList is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchCode", "searchName",
        "userType", "showStrategy", "seeMore", "cpFlag", "icons", "list", "topItemName",
        "displayStyle", "linkType", "isSelfHotList")

    /**
     * One String adapter serves all five string keys; the name passed is only used to label
     * Moshi's error if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "searchCode")

    /**
     * Shared by userType and linkType; the boxed Integer type matches the nullable Int?
     * properties.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userType")

    private val showStrategyAdapter: JsonAdapter<ShowStrategy?> =
        moshi.adapter(ShowStrategy::class.java, emptySet(), "showStrategy")

    private val seeMoreAdapter: JsonAdapter<SeeMore?> =
        moshi.adapter(SeeMore::class.java, emptySet(), "seeMore")

    private val iconsAdapter: JsonAdapter<HotSearchIcon?> =
        moshi.adapter(HotSearchIcon::class.java, emptySet(), "icons")

    /**
     * Types.newParameterizedType builds List<HotSearchWord>, so Moshi reads each element with an
     * adapter for HotSearchWord.
     */
    private val listAdapter: JsonAdapter<List<HotSearchWord>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HotSearchWord::class.java),
            emptySet(), "list")

    private val isSelfHotListAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelfHotList")

    @Volatile
    private var constructorCache: Constructor<HotSearchInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HotSearchInfo)"

    override fun fromJson(reader: JsonReader): HotSearchInfo {
        // All bits start set, and reading a key clears its bit; a bit left set tells the defaults
        // constructor to use that parameter's default. Bit positions follow constructor parameter
        // order, so searchName clears bit 1 but userType clears bit 6.
        var mask0 = -1
        var searchCode: String? = null
        var searchName: String? = null
        var userType: Int? = null
        var showStrategy: ShowStrategy? = null
        var seeMore: SeeMore? = null
        var cpFlag: String? = null
        var icons: HotSearchIcon? = null
        var list: List<HotSearchWord>? = null
        var topItemName: String? = null
        var displayStyle: String? = null
        var linkType: Int? = null
        var isSelfHotList: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name and then its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()).toInt()
                }
                1 -> {
                    searchName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()).toInt()
                }
                2 -> {
                    userType = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv()).toInt()
                }
                3 -> {
                    showStrategy = showStrategyAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv()).toInt()
                }
                4 -> {
                    seeMore = seeMoreAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv()).toInt()
                }
                5 -> {
                    cpFlag = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv()).toInt()
                }
                6 -> {
                    icons = iconsAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv()).toInt()
                }
                7 -> {
                    list = listAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv()).toInt()
                }
                8 -> {
                    topItemName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv()).toInt()
                }
                9 -> {
                    displayStyle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv()).toInt()
                }
                10 -> linkType = integerAdapter.fromJson(reader)
                11 -> {
                    isSelfHotList = isSelfHotListAdapter.fromJson(reader)
                    mask0 = mask0 and (32768.inv()).toInt()
                }
            }
        }
        reader.endObject()
        // -49092 is -1 with bits 1, 2, 64, 128, 256, 512, 1024, 2048, 4096, 8192 and 32768 cleared
        // (sum 49091), so the direct call runs only when all eleven of those keys appeared.
        if (mask0 == -49092) {
            return HotSearchInfo(searchCode = searchCode, searchName = searchName, userType = userType,
                showStrategy = showStrategy, seeMore = seeMore, cpFlag = cpFlag, icons = icons, list = list,
                topItemName = topItemName, displayStyle = displayStyle, linkType = linkType,
                isSelfHotList = isSelfHotList)
        }
        // Reads the cache once into a local so the check and the use see the same value; on a miss
        // it looks up the constructor by sixteen property types followed by the int mask and the
        // DefaultConstructorMarker that Kotlin adds for default arguments.
        val localConstructor: Constructor<HotSearchInfo>? = constructorCache
        val constructor: Constructor<HotSearchInfo> = localConstructor
            ?: HotSearchInfo::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    ShowStrategy::class.java, SeeMore::class.java, String::class.java,
                    HotSearchIcon::class.java, List::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorCache = it }
        // The four parameters after searchName are not read from JSON and keep their defaults.
        return constructor.newInstance(searchCode, searchName, null, null, null, null, userType,
            showStrategy, seeMore, cpFlag, icons, list, topItemName, displayStyle, linkType, isSelfHotList,
            mask0, null)
    }

    /**
     * Writes all twelve keys in options order through the same delegates used for reading; the
     * four constructor parameters with no key are never written.
     */
    override fun toJson(writer: JsonWriter, value_: HotSearchInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchCode")
        stringAdapter.toJson(writer, value_.searchCode)
        writer.name("searchName")
        stringAdapter.toJson(writer, value_.searchName)
        writer.name("userType")
        integerAdapter.toJson(writer, value_.userType)
        writer.name("showStrategy")
        showStrategyAdapter.toJson(writer, value_.showStrategy)
        writer.name("seeMore")
        seeMoreAdapter.toJson(writer, value_.seeMore)
        writer.name("cpFlag")
        stringAdapter.toJson(writer, value_.cpFlag)
        writer.name("icons")
        iconsAdapter.toJson(writer, value_.icons)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.name("topItemName")
        stringAdapter.toJson(writer, value_.topItemName)
        writer.name("displayStyle")
        stringAdapter.toJson(writer, value_.displayStyle)
        writer.name("linkType")
        integerAdapter.toJson(writer, value_.linkType)
        writer.name("isSelfHotList")
        isSelfHotListAdapter.toJson(writer, value_.isSelfHotList)
        writer.endObject()
    }
}

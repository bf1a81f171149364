/*
 * Reads and writes HotSearchApp as a JSON object with Moshi. fromJson matches each key against
 * options and hands the value to one of the per-type adapters built from the Moshi instance in the
 * constructor. It records in mask0 which properties arrived. It then either calls the primary
 * constructor directly or lets Kotlin fill in defaults through a reflected defaults constructor,
 * which it caches in constructorRef. toJson writes all ten keys in a fixed order through the same
 * adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [HotSearchApp].
 */
class HotSearchAppJsonAdapter(moshi: Moshi) : JsonAdapter<HotSearchApp>() {
    /**
     * Capacity 34 is the exact length of the result: "GeneratedJsonAdapter(" has 21 characters,
     * "HotSearchApp" 12 and the closing parenthesis 1.
     */
    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("HotSearchApp").append(')') }

    @Volatile
    private var constructorRef: Constructor<HotSearchApp>? = null

    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with the when branches in fromJson; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchCode", "searchName",
			"seeMore", "appList", "adAppList", "adPositionList", "industryControlList",
			"adPositionSource", "adLinkType", "supportAutoDownLoad")

    /**
     * Shared by searchCode, searchName and adPositionSource; a JSON null is read as null instead
     * of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			kotlin.collections.emptySet(), "searchCode")

    private val nullableSeeMoreAdapter: JsonAdapter<SeeMore?> = moshi.adapter(SeeMore::class.java,
			kotlin.collections.emptySet(), "seeMore")

    /**
     * Used for both appList and adAppList.
     */
    private val nullableMutableListOfAppInfoAdapter: JsonAdapter<MutableList<AppInfo>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, AppInfo::class.java),
			kotlin.collections.emptySet(), "appList")

    private val nullableMutableListOfIntAdapter: JsonAdapter<MutableList<Int>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
			kotlin.collections.emptySet(), "adPositionList")

    private val nullableMutableListOfIndustryInfoAdapter: JsonAdapter<MutableList<IndustryInfo>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, IndustryInfo::class.java),
			kotlin.collections.emptySet(), "industryControlList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			kotlin.collections.emptySet(), "adLinkType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			kotlin.collections.emptySet(), "supportAutoDownLoad")

    override fun fromJson(reader: JsonReader): HotSearchApp {
        var searchCode: String? = null
        var searchName: String? = null
        var seeMore: SeeMore? = null
        var appList: MutableList<AppInfo>? = null
        var adAppList: MutableList<AppInfo>? = null
        var adPositionList: MutableList<Int>? = null
        var industryControlList: MutableList<IndustryInfo>? = null
        var adPositionSource: String? = null
        var adLinkType: Int? = null
        var supportAutoDownLoad: Boolean? = null
        // A set bit marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. An explicit JSON null
            // is stored as null and still clears that property's bit, so it replaces the default.
            when (reader.selectName(options)) {
                0 -> {
                    searchCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    searchName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    seeMore = nullableSeeMoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    appList = nullableMutableListOfAppInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    adAppList = nullableMutableListOfAppInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    adPositionList = nullableMutableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    industryControlList = nullableMutableListOfIndustryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                // Cases 7 and 8 store the value without clearing bit 0x80 or 0x100, so those two
                // bits stay set in mask0 whatever the input contains.
                7 -> adPositionSource = nullableStringAdapter.fromJson(reader)
                8 -> adLinkType = nullableIntAdapter.fromJson(reader)
                9 -> {
                    supportAutoDownLoad = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -640 is -1 with bits 0x1 through 0x40 and 0x200 cleared (-1 - 0x7F - 0x200). It matches
        // exactly when the eight keys that clear a bit all appeared, and then the primary
        // constructor needs no defaults.
        if (mask0 == -640) {
            return HotSearchApp(
                searchCode = searchCode,
                searchName = searchName,
                seeMore = seeMore,
                appList = appList,
                adAppList = adAppList,
                adPositionList = adPositionList,
                industryControlList = industryControlList,
                adPositionSource = adPositionSource,
                adLinkType = adLinkType,
                supportAutoDownLoad = supportAutoDownLoad,
            )
        }
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<HotSearchApp> = this.constructorRef
            ?: HotSearchApp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                SeeMore::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Three nulls fill constructor parameters that have no JSON key. Then come mask0 and a
        // null for the marker parameter. Bits 0x400, 0x800 and 0x1000 are never cleared, so those
        // three parameters always take their defaults. Example: input holding only searchCode
        // gives mask0 = -2, so every parameter except the first takes its default.
        return localConstructor.newInstance(
            searchCode,
            searchName,
            seeMore,
            appList,
            adAppList,
            adPositionList,
            industryControlList,
            adPositionSource,
            adLinkType,
            supportAutoDownLoad,
            null,
            null,
            null,
            mask0,
            null,
        )
    }

    /**
     * Each property is written under its key in declaration order. Whether a null property value
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: HotSearchApp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchCode")
        nullableStringAdapter.toJson(writer, value_.searchCode)
        writer.name("searchName")
        nullableStringAdapter.toJson(writer, value_.searchName)
        writer.name("seeMore")
        nullableSeeMoreAdapter.toJson(writer, value_.seeMore)
        writer.name("appList")
        nullableMutableListOfAppInfoAdapter.toJson(writer, value_.appList)
        writer.name("adAppList")
        nullableMutableListOfAppInfoAdapter.toJson(writer, value_.adAppList)
        writer.name("adPositionList")
        nullableMutableListOfIntAdapter.toJson(writer, value_.adPositionList)
        writer.name("industryControlList")
        nullableMutableListOfIndustryInfoAdapter.toJson(writer, value_.industryControlList)
        writer.name("adPositionSource")
        nullableStringAdapter.toJson(writer, value_.adPositionSource)
        writer.name("adLinkType")
        nullableIntAdapter.toJson(writer, value_.adLinkType)
        writer.name("supportAutoDownLoad")
        nullableBooleanAdapter.toJson(writer, value_.supportAutoDownLoad)
        writer.endObject()
    }
}

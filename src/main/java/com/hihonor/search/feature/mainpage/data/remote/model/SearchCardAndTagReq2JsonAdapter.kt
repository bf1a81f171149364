/*
 * Reads and writes SearchCardAndTagReq2 as JSON. fromJson walks the object once and sends each
 * known key to a typed sub-adapter. It rejects explicit nulls for non-nullable properties and
 * clears one mask bit for each key it reads. When all six keys appear, the constructor is called
 * directly. Otherwise a cached reflective constructor receives the mask, so the class's own
 * defaults fill whatever was missing. toJson writes all six keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean

import java.lang.reflect.Constructor

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

/**
 * moshi adapter for [SearchCardAndTagReq2]
 */
class SearchCardAndTagReq2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchCardAndTagReq2>() {

    /**
     * Order matters: each name's index is the case number selectName returns, and bit (1 shl
     * index) in the mask records whether that key was read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "query",
        "isPersonalizedClosed",
        "oaidSwitchList",
        "data",
        "cityName",
        "cityCode"
    )

    /**
     * This one String adapter serves query, cityName and cityCode; the "query" argument only
     * labels its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "query"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isPersonalizedClosed"
    )

    /**
     * The list type is built with Types.newParameterizedType so that elements decode as
     * SettingCpBean rather than as untyped maps.
     */
    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SettingCpBean::class.java
        ),
        emptySet(),
        "oaidSwitchList"
    )

    private val dataSearchAdapter: JsonAdapter<DataSearch> = moshi.adapter(
        DataSearch::class.java,
        emptySet(),
        "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchCardAndTagReq2)"

    /**
     * Found lazily on the first input that lacks a key, then reused; volatile so that other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<SearchCardAndTagReq2>? = null

    override fun fromJson(reader: JsonReader): SearchCardAndTagReq2 {
        var query: String? = null
        // Starts as false rather than null; if the key is absent this is only a placeholder,
        // because bit 1 stays set and the constructor substitutes the class default.
        var isPersonalizedClosed: Boolean? = false
        var oaidSwitchList: List<SettingCpBean>? = null
        var data: DataSearch? = null
        var cityName: String? = null
        var cityCode: String? = null
        // Bits 0 to 5 match the six option indices, and a set bit means that key was not read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the next selectName
                    // starts at a key.
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        // An explicit JSON null for a non-nullable String fails at once with a
                        // JsonDataException that names the property and the JSON path.
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    isPersonalizedClosed = booleanAdapter.fromJson(reader)
                    if (isPersonalizedClosed == null) {
                        throw Util.unexpectedNull(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader
                        )
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    // The property is nullable, so a JSON null is stored and still counts as
                    // supplied, which keeps the default from applying.
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    data = dataSearchAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    cityName = stringAdapter.fromJson(reader)
                    if (cityName == null) {
                        throw Util.unexpectedNull("cityName", "cityName", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    cityCode = stringAdapter.fromJson(reader)
                    if (cityCode == null) {
                        throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    }
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning every key was read. For example, input
        // holding only query and data leaves mask = -1 and not 1 and not 8 = -10, which takes the
        // reflective branch.
        return if (mask == -64) {
            // These casts and the !! hold because each non-nullable variable was null-checked at
            // the point its bit was cleared.
            SearchCardAndTagReq2(
                query = query as String,
                isPersonalizedClosed = isPersonalizedClosed!!,
                oaidSwitchList = oaidSwitchList,
                data = data as DataSearch,
                cityName = cityName as String,
                cityCode = cityCode as String
            )
        } else {
            // The parameter types must match the defaults constructor exactly: the six properties,
            // then the int mask, then the marker type.
            val localConstructor = this.constructorRef
                ?: SearchCardAndTagReq2::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, List::class.java, DataSearch::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Unread properties arrive as null or as the false placeholder, and the mask tells the
            // constructor to ignore them. The location and gate defaults are therefore computed
            // only for keys the input lacked.
            localConstructor.newInstance(
                query,
                isPersonalizedClosed,
                oaidSwitchList,
                data,
                cityName,
                cityCode,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchCardAndTagReq2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order; a null oaidSwitchList is passed as is to the
        // nullable adapter.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value_.oaidSwitchList)
        writer.name("data")
        dataSearchAdapter.toJson(writer, value_.data)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.endObject()
    }
}

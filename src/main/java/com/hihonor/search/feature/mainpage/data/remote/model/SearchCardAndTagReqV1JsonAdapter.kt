/*
 * Converts SearchCardAndTagReqV1 to and from JSON with Moshi. Reading matches each key against a
 * fixed option table and hands the value to a per-type adapter. A bit mask records which of the
 * six properties appeared. The mask then chooses between the plain constructor and a reflective
 * one that fills absent properties from their Kotlin defaults. Writing emits all six properties in
 * declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 请求结构。
 */
class SearchCardAndTagReqV1JsonAdapter(moshi: Moshi) : JsonAdapter<SearchCardAndTagReqV1>() {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches 0
     * to 5 in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query",
        "isPersonalizedClosed", "oaidSwitchList", "data", "cityName", "cityCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "query")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPersonalizedClosed")

    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
        emptySet(), "oaidSwitchList")

    private val dataSearchAdapter: JsonAdapter<DataSearch> = moshi.adapter(DataSearch::class.java,
        emptySet(), "data")

    /**
     * The constructor is looked up by reflection the first time it is needed and then cached;
     * Volatile makes the stored value visible to other threads, and a race at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchCardAndTagReqV1>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchCardAndTagReqV1" + ")"

    override fun fromJson(reader: JsonReader): SearchCardAndTagReqV1 {
        var query: String? = null
        // This starts as false rather than null so the primitive boolean parameter of the
        // reflective constructor gets a value when the key is absent; the mask bit then makes the
        // class default apply.
        var isPersonalizedClosed: Boolean? = false
        var oaidSwitchList: List<SettingCpBean>? = null
        var data_: DataSearch? = null
        var cityName: String? = null
        var cityCode: String? = null
        // With all bits set, every property counts as missing; reading a key clears its own bit,
        // from 0x1 for query up to 0x20 for cityCode.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in the options table are dropped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                        "query", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isPersonalizedClosed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isPersonalizedClosed",
                        "isPersonalizedClosed", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Unlike the other properties, an explicit JSON null is accepted here and
                    // still counts as present.
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    data_ = dataSearchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
                        "cityName", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
                        "cityCode", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so every property was read and the plain
        // constructor can run. Otherwise the set bits tell the default-argument constructor which
        // parameters to compute. With only query present the mask is -2, so isPersonalizedClosed,
        // data and the city fields come from CommonUtils, a new DataSearch and LocationHelper at
        // that moment.
        return when (mask0) {
            -64 -> SearchCardAndTagReqV1(query!!, isPersonalizedClosed!!, oaidSwitchList, data_!!,
                cityName!!, cityCode!!,)
            else -> {
                val localConstructor: Constructor<SearchCardAndTagReqV1> = constructorRef ?:
                        SearchCardAndTagReqV1::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java,
                    DataSearch::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
                // mask0 is passed as the int that selects defaults, and the trailing null fills
                // the marker parameter.
                localConstructor.newInstance(query, isPersonalizedClosed, oaidSwitchList, data_,
                    cityName, cityCode, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchCardAndTagReqV1?) {
        // A null value is rejected here; writing nullable values needs this adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value.oaidSwitchList)
        writer.name("data")
        dataSearchAdapter.toJson(writer, value.data)
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value.cityCode)
        writer.endObject()
    }
}

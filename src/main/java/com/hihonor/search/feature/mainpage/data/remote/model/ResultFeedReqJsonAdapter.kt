/*
 * Converts ResultFeedReq to and from JSON objects with Moshi. fromJson reads the keys listed in
 * options in any order and hands each value to a per-type adapter built once from the Moshi
 * instance. For each constructor parameter that has a default, it records in a bit mask whether
 * the key was present. It then calls the primary constructor directly, or, when any defaulted
 * value is absent, the reflective defaults constructor cached in constructorRef. toJson writes all
 * thirteen properties back in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.SearchCardAndTagReqV3.CloudComp
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultFeedReqJsonAdapter(moshi: Moshi) : JsonAdapter<ResultFeedReq>() {

    /**
     * The position of each name fixes the index selectName returns in fromJson, and for defaulted
     * fields that index is also the constructor position whose bit is cleared in mask0. Inserting
     * or reordering a name without matching the constructor would set the wrong bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pageNum",
            "tagName",
            "query",
            "tagLocation",
            "isPersonalizedClosed",
            "oaidSwitchList",
            "cityName",
            "cityCode",
            "pageSize",
            "supportFeedsShowType",
            "supportCloudComponent",
            "cloudComp",
            "curFeedsShowType",
        )

    @Volatile private var constructorRef: Constructor<ResultFeedReq>? = null
    /**
     * Shared by every Int property in both directions. Its result is treated as non-null, so a
     * JSON null for any Int key throws unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageNum")
    /**
     * Serves tagName, query, cityName and cityCode. A JSON null for any of them throws rather than
     * being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPersonalizedClosed")
    /**
     * Unlike the scalar adapters, this one and the CloudComp adapter keep a JSON null, so
     * oaidSwitchList and cloudComp may be null even when their keys are present.
     */
    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
            emptySet(),
            "oaidSwitchList",
        )
    private val nullableCloudCompAdapter: JsonAdapter<CloudComp?> =
        moshi.adapter(CloudComp::class.java, emptySet(), "cloudComp")

    /**
     * Locals start at null or 0 and are filled as keys arrive, and a repeated key overwrites the
     * earlier value. A 0 left in a primitive local is not final when its key is absent, because
     * the mask makes the defaults constructor replace it.
     */
    override fun fromJson(reader: JsonReader): ResultFeedReq {
        var pageNum: Int = 0
        var tagName: String? = null
        var query: String? = null
        var tagLocation: Int = 0
        var isPersonalizedClosed: Boolean? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        var cityName: String? = null
        var cityCode: String? = null
        var pageSize: Int = 0
        var supportFeedsShowType: Int = 0
        var supportCloudComponent: Int = 0
        var cloudComp: CloudComp? = null
        var curFeedsShowType: Int? = null
        // All 32 bits start set. Reading a defaulted parameter clears the bit at its constructor
        // position, e.g. pageNum clears bit 0 (0xfffffffe) and cloudComp clears bit 11
        // (0xfffff7ff). Bits of the required parameters are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name, whose
            // name and value are both skipped so unknown fields are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pageNum =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageNum", "pageNum", reader)
                    // The bit is cleared only after a non-null value was read, since a null throws
                    // first.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // tagName, query, isPersonalizedClosed and curFeedsShowType clear no bit because
                // they have no default, so their absence is caught after the loop by
                // missingProperty.
                1 ->
                    tagName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagName", "tagName", reader)

                2 ->
                    query =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("query", "query", reader)

                3 -> {
                    tagLocation =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tagLocation",
                                "tagLocation",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 ->
                    isPersonalizedClosed =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isPersonalizedClosed",
                                "isPersonalizedClosed",
                                reader,
                            )

                5 -> {
                    // A JSON null is accepted here and still clears bit 5, so an explicit null
                    // overrides any default the constructor declares.
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    cityName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cityName", "cityName", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    cityCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    pageSize =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    supportFeedsShowType =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "supportFeedsShowType",
                                "supportFeedsShowType",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    supportCloudComponent =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "supportCloudComponent",
                                "supportCloudComponent",
                                reader,
                            )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    cloudComp = nullableCloudCompAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 ->
                    curFeedsShowType =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "curFeedsShowType",
                                "curFeedsShowType",
                                reader,
                            )
            }
        }
        reader.endObject()
        // 0xfffff016 is -1 with bits 0, 3 and 5 through 11 cleared, meaning all nine defaulted
        // parameters were present. Bits 1, 2, 4 and 12 stay set because the required fields never
        // touch the mask. If only cityCode were missing, bit 7 would stay set, giving 0xfffff096,
        // and the reflective path below would run. The casts of cityName and cityCode hold here
        // because their bits are cleared only after a non-null read.
        if (mask0 == 0xfffff016.toInt()) {
            // Every parameter with a default value was read, invoke directly.
            @Suppress("UNCHECKED_CAST")
            return ResultFeedReq(
                pageNum = pageNum,
                tagName = tagName
                        ?: throw Util.missingProperty("tagName", "tagName", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader),
                tagLocation = tagLocation,
                isPersonalizedClosed = isPersonalizedClosed
                        ?: throw Util.missingProperty(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader,
                        ),
                oaidSwitchList = oaidSwitchList,
                cityName = cityName as String,
                cityCode = cityCode as String,
                pageSize = pageSize,
                supportFeedsShowType = supportFeedsShowType,
                supportCloudComponent = supportCloudComponent,
                cloudComp = cloudComp,
                curFeedsShowType = curFeedsShowType ?: throw Util.missingProperty("curFeedsShowType", "curFeedsShowType", reader),
            )
        }
        // Some defaulted values are missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ResultFeedReq> =
            this.constructorRef
                ?: ResultFeedReq::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    CloudComp::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Passes every local plus mask0, with null in the marker slot. For each set bit, the
        // synthetic constructor ignores the passed null or 0 and uses the declared default.
        // Required fields still throw missingProperty when they are absent.
        return localConstructor.newInstance(
            pageNum,
            tagName ?: throw Util.missingProperty("tagName", "tagName", reader),
            query ?: throw Util.missingProperty("query", "query", reader),
            tagLocation,
            isPersonalizedClosed
                ?: throw Util.missingProperty(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader,
                ),
            oaidSwitchList,
            cityName,
            cityCode,
            pageSize,
            supportFeedsShowType,
            supportCloudComponent,
            cloudComp,
            curFeedsShowType ?: throw Util.missingProperty("curFeedsShowType", "curFeedsShowType", reader),
            mask0,
            null,
        )
    }

    /**
     * Writes all thirteen keys in the same order as options, including nullable properties that
     * hold null. A null receiver throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ResultFeedReq?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value_.pageNum)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("tagLocation")
        intAdapter.toJson(writer, value_.tagLocation)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, value_.oaidSwitchList)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("supportFeedsShowType")
        intAdapter.toJson(writer, value_.supportFeedsShowType)
        writer.name("supportCloudComponent")
        intAdapter.toJson(writer, value_.supportCloudComponent)
        writer.name("cloudComp")
        nullableCloudCompAdapter.toJson(writer, value_.cloudComp)
        writer.name("curFeedsShowType")
        intAdapter.toJson(writer, value_.curFeedsShowType)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ResultFeedReq)"
}

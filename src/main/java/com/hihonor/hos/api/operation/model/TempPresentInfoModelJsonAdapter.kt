/*
 * Converts JSON objects to and from TempPresentInfoModel with Moshi's streaming reader and writer.
 * The two string fields share one String adapter, and each nested info object goes through an
 * adapter for its own model type. Reading walks the keys once and keeps each value in a local
 * variable with a presence flag. It then copies only the flagged values onto a fresh model, so
 * absent keys leave that model's defaults alone. Writing emits all seven names in a fixed order,
 * and the key list in options must stay in step with the index branches in fromJson.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * auto generated adapter
 */
class TempPresentInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<TempPresentInfoModel?>() {
    /**
     * selectName returns a key's position in this list, so brandName is 0 and typeTwoInfo is 6;
     * reordering or inserting a name here means renumbering the when branches in fromJson to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandName",
                                                                    "serviceName",
                                                                    "typeEightInfo",
                                                                    "typeElevenInfo",
                                                                    "typeNineInfo",
                                                                    "typeSevenInfo",
                                                                    "typeTwoInfo")
    /**
     * One String adapter serves both brandName and serviceName; the name passed is only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(),
                                                                            "brandName")
    /**
     * Each nested model type gets its own adapter from the same Moshi instance, and the whole
     * nested object is read or written through it.
     */
    private val nullableTypeEightInfoModelAdapter: JsonAdapter<TypeEightInfoModel?> =
        moshi.adapter(TypeEightInfoModel::class.java, emptySet(), "typeEightInfo")
    private val nullableTypeElevenInfoModelAdapter: JsonAdapter<TypeElevenInfoModel?> =
        moshi.adapter(TypeElevenInfoModel::class.java, emptySet(), "typeElevenInfo")
    private val nullableTypeNineInfoModelAdapter: JsonAdapter<TypeNineInfoModel?> =
        moshi.adapter(TypeNineInfoModel::class.java, emptySet(), "typeNineInfo")
    private val nullableTypeSevenInfoModelAdapter: JsonAdapter<TypeSevenInfoModel?> =
        moshi.adapter(TypeSevenInfoModel::class.java, emptySet(), "typeSevenInfo")
    private val nullableTypeTwoInfoModelAdapter: JsonAdapter<TypeTwoInfoModel?> =
        moshi.adapter(TypeTwoInfoModel::class.java, emptySet(), "typeTwoInfo")

    /**
     * The reader must be positioned at the start of an object, because beginObject fails on
     * anything else, including a bare JSON null; null input therefore needs a nullSafe wrapper.
     * Example: {"brandName":"A","extra":5,"typeTwoInfo":null} sets brandName to "A", skips extra
     * and sets typeTwoInfo to null. The other five properties are left as the constructor made
     * them. If a key repeats, the later value wins.
     */
    override fun fromJson(reader: JsonReader): TempPresentInfoModel? {
        reader.beginObject()
        var brandNameSet = false
        var brandName: String? = null
        var serviceNameSet = false
        var serviceName: String? = null
        var typeEightInfoSet = false
        var typeEightInfo: TypeEightInfoModel? = null
        var typeElevenInfoSet = false
        var typeElevenInfo: TypeElevenInfoModel? = null
        var typeNineInfoSet = false
        var typeNineInfo: TypeNineInfoModel? = null
        var typeSevenInfoSet = false
        var typeSevenInfo: TypeSevenInfoModel? = null
        var typeTwoInfoSet = false
        var typeTwoInfo: TypeTwoInfoModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1, and both the name and its entire value, however
                    // deeply nested, must be consumed, or the next hasNext and selectName calls
                    // would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    brandNameSet = true
                }
                1 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    serviceNameSet = true
                }
                2 -> {
                    typeEightInfo = nullableTypeEightInfoModelAdapter.fromJson(reader)
                    typeEightInfoSet = true
                }
                3 -> {
                    typeElevenInfo = nullableTypeElevenInfoModelAdapter.fromJson(reader)
                    typeElevenInfoSet = true
                }
                4 -> {
                    typeNineInfo = nullableTypeNineInfoModelAdapter.fromJson(reader)
                    typeNineInfoSet = true
                }
                5 -> {
                    typeSevenInfo = nullableTypeSevenInfoModelAdapter.fromJson(reader)
                    typeSevenInfoSet = true
                }
                6 -> {
                    typeTwoInfo = nullableTypeTwoInfoModelAdapter.fromJson(reader)
                    typeTwoInfoSet = true
                }
            }
        }
        reader.endObject()
        // A JSON null still counts as present because its flag is true, so an explicit null
        // overwrites whatever default the constructor gave that property.
        return TempPresentInfoModel().apply {
            if (brandNameSet)
                this.brandName = brandName
            if (serviceNameSet)
                this.serviceName = serviceName
            if (typeEightInfoSet)
                this.typeEightInfo = typeEightInfo
            if (typeElevenInfoSet)
                this.typeElevenInfo = typeElevenInfo
            if (typeNineInfoSet)
                this.typeNineInfo = typeNineInfo
            if (typeSevenInfoSet)
                this.typeSevenInfo = typeSevenInfo
            if (typeTwoInfoSet)
                this.typeTwoInfo = typeTwoInfo
        }
    }

    /**
     * All seven names are written even when the values are null, and the writer's serializeNulls
     * setting decides whether those null entries survive in the output. A null model throws
     * instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value: TempPresentInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("typeEightInfo")
        nullableTypeEightInfoModelAdapter.toJson(writer, value.typeEightInfo)
        writer.name("typeElevenInfo")
        nullableTypeElevenInfoModelAdapter.toJson(writer, value.typeElevenInfo)
        writer.name("typeNineInfo")
        nullableTypeNineInfoModelAdapter.toJson(writer, value.typeNineInfo)
        writer.name("typeSevenInfo")
        nullableTypeSevenInfoModelAdapter.toJson(writer, value.typeSevenInfo)
        writer.name("typeTwoInfo")
        nullableTypeTwoInfoModelAdapter.toJson(writer, value.typeTwoInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TempPresentInfoModel)"
    }
}

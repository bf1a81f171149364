/*
 * Converts BaseInfo to and from JSON with Moshi by matching its twelve field names by hand.
 * fromJson walks the object once, looks each name up in the options table and reads every value
 * through one shared nullable string adapter, then builds BaseInfo from the collected locals.
 * toJson writes the same twelve names in the same order. The index order of options must match the
 * when branches in fromJson. Adding a field therefore means editing the options list, a local, a
 * branch, the constructor call and toJson together.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class BaseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseInfo>() {
    /**
     * The order of names here fixes the index selectName returns: resourceType is 0 and
     * materialFormat is 11, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resourceType",
        "relativeId",
        "sourceType",
        "bannerUid",
        "serviceUid",
        "cardUid",
        "cpId",
        "cpName",
        "uniqueId",
        "launchId",
        "materialId",
        "materialFormat")

    /**
     * This one adapter serves all twelve string fields, even though the field name passed to Moshi
     * is resourceType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "resourceType")

    override fun toString(): String = "GeneratedJsonAdapter(BaseInfo)"

    override fun fromJson(reader: JsonReader): BaseInfo {
        reader.beginObject()
        // Every local starts as null, so a key missing from the JSON leaves that property null,
        // the same as the BaseInfo default.
        var fieldResourceType: String? = null
        var fieldRelativeId: String? = null
        var fieldSourceType: String? = null
        var fieldBannerUid: String? = null
        var fieldServiceUid: String? = null
        var fieldCardUid: String? = null
        var fieldCpId: String? = null
        var fieldCpName: String? = null
        var fieldUniqueId: String? = null
        var fieldLaunchId: String? = null
        var fieldMaterialId: String? = null
        var fieldMaterialFormat: String? = null

        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options, and that name and its value are both
            // skipped. For example, {"cpId":"a","extra":1} yields cpId "a" with every other
            // property null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is accepted here. A key that appears twice keeps the last
                // value read.
                0 -> fieldResourceType = nullableStringAdapter.fromJson(reader)
                1 -> fieldRelativeId = nullableStringAdapter.fromJson(reader)
                2 -> fieldSourceType = nullableStringAdapter.fromJson(reader)
                3 -> fieldBannerUid = nullableStringAdapter.fromJson(reader)
                4 -> fieldServiceUid = nullableStringAdapter.fromJson(reader)
                5 -> fieldCardUid = nullableStringAdapter.fromJson(reader)
                6 -> fieldCpId = nullableStringAdapter.fromJson(reader)
                7 -> fieldCpName = nullableStringAdapter.fromJson(reader)
                8 -> fieldUniqueId = nullableStringAdapter.fromJson(reader)
                9 -> fieldLaunchId = nullableStringAdapter.fromJson(reader)
                10 -> fieldMaterialId = nullableStringAdapter.fromJson(reader)
                11 -> fieldMaterialFormat = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return BaseInfo(resourceType = fieldResourceType,
            relativeId = fieldRelativeId,
            sourceType = fieldSourceType,
            bannerUid = fieldBannerUid,
            serviceUid = fieldServiceUid,
            cardUid = fieldCardUid,
            cpId = fieldCpId,
            cpName = fieldCpName,
            uniqueId = fieldUniqueId,
            launchId = fieldLaunchId,
            materialId = fieldMaterialId,
            materialFormat = fieldMaterialFormat,
        )
    }

    /**
     * A null BaseInfo throws instead of writing anything. Each property is written with its name;
     * whether null properties show up as JSON null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BaseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceType")
        nullableStringAdapter.toJson(writer, value_.resourceType)

        writer.name("relativeId")
        nullableStringAdapter.toJson(writer, value_.relativeId)

        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value_.sourceType)

        writer.name("bannerUid")
        nullableStringAdapter.toJson(writer, value_.bannerUid)

        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value_.serviceUid)

        writer.name("cardUid")
        nullableStringAdapter.toJson(writer, value_.cardUid)

        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)

        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value_.cpName)

        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)

        writer.name("launchId")
        nullableStringAdapter.toJson(writer, value_.launchId)

        writer.name("materialId")
        nullableStringAdapter.toJson(writer, value_.materialId)

        writer.name("materialFormat")
        nullableStringAdapter.toJson(writer, value_.materialFormat)

        writer.endObject()
    }
}

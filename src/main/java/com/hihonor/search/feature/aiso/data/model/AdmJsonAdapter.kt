/*
 * Converts Adm to and from a JSON object with five keys: assets, three string-list keys and
 * deeplink. The nested adapters come from the given Moshi once, at construction. A single
 * List<String> adapter serves impTrackers, clickTrackers and clickTrackerParams. fromJson reads
 * the keys in any order into nullable locals and then builds Adm. toJson writes all five names in
 * a fixed order. The order of names in options must stay in step with the indices 0 to 4 in
 * fromJson.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [Adm]的Moshi的自定义适配器。
 */
class AdmJsonAdapter(moshi: Moshi) : JsonAdapter<Adm>() {
    /**
     * JSON字段名选项。
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assets",
        "impTrackers",
        "clickTrackers",
        "clickTrackerParams",
        "deeplink"
    )

    /**
     * 适配器对象。
     */
    private val nullableListOfAssetAdapter: JsonAdapter<List<Asset>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Asset::class.java), emptySet(), "assets"
    )

    /**
     * 适配器对象。
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "impTrackers"
    )

    /**
     * 适配器对象。
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "deeplink"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Adm)"

    /**
     * 从JSON读取[Adm]对象。
     * @param json JSON读取器。
     * @return 读取到的[Adm]。
     */
    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(json: JsonReader): Adm {
        // All five fields are nullable, so a missing key simply leaves its local null and no key
        // is required.
        var assets: List<Asset>? = null
        var impTrackers: List<String>? = null
        var clickTrackers: List<String>? = null
        var clickTrackerParams: List<String>? = null
        var deeplink: String? = null

        json.beginObject()

        // Iterate through the properties of the JSON object
        while (json.hasNext()) {
            // The indices follow options: 0 assets, 1 impTrackers, 2 clickTrackers, 3
            // clickTrackerParams and 4 deeplink. Unknown keys give -1, and a repeated key keeps
            // its last value.
            when (json.selectName(options)) {
                0 -> assets = nullableListOfAssetAdapter.fromJson(json)
                1 -> impTrackers = nullableListOfStringAdapter.fromJson(json)
                2 -> clickTrackers = nullableListOfStringAdapter.fromJson(json)
                3 -> clickTrackerParams = nullableListOfStringAdapter.fromJson(json)
                4 -> deeplink = stringAdapter.fromJson(json)
                else -> {
                    // An unmatched key has not been consumed by selectName, so the name and then
                    // its value are skipped to keep the reader aligned on the next key.
                    json.skipName()
                    json.skipValue()
                }
            }
        }
        // The loop has consumed every member, so the reader is at the closing brace that endObject
        // expects.
        json.endObject()

        return Adm(
            assets = assets,
            impTrackers = impTrackers,
            clickTrackers = clickTrackers,
            clickTrackerParams = clickTrackerParams,
            deeplink = deeplink
        )
    }

    override fun toJson(writer: JsonWriter, value: Adm?) {
        // A null Adm is rejected rather than written as a JSON null; a nullable value needs the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed regardless of the input order. Whether a null field is
        // written as a pair depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assets")
        nullableListOfAssetAdapter.toJson(writer, value.assets)
        writer.name("impTrackers")
        nullableListOfStringAdapter.toJson(writer, value.impTrackers)
        writer.name("clickTrackers")
        nullableListOfStringAdapter.toJson(writer, value.clickTrackers)
        writer.name("clickTrackerParams")
        nullableListOfStringAdapter.toJson(writer, value.clickTrackerParams)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}

/*
 * Converts AppSubServiceList to and from JSON through Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for one nullable adapter per field, so nested SmartServiceInfo
 * and OperationServiceInfo values are handled by whatever adapters that Moshi holds for them.
 * fromJson walks the object key by key, and toJson writes the same three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppSubServiceListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppSubServiceList>() {
    /**
     * The key order here fixes the indexes that selectName returns, so 0, 1 and 2 must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appSubServiceSource",
            "smartServiceInfo", "operationServiceInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "appSubServiceSource")

    private val nullableSmartServiceInfoAdapter: JsonAdapter<SmartServiceInfo?> =
            moshi.adapter(SmartServiceInfo::class.java, emptySet(), "smartServiceInfo")

    private val nullableOperationServiceInfoAdapter: JsonAdapter<OperationServiceInfo?> =
            moshi.adapter(OperationServiceInfo::class.java, emptySet(), "operationServiceInfo")

    override fun fromJson(reader: JsonReader): AppSubServiceList {
        var appSubServiceSource: String? = null
        var smartServiceInfo: SmartServiceInfo? = null
        var operationServiceInfo: OperationServiceInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, and a repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                0 -> appSubServiceSource = this.nullableStringAdapter.fromJson(reader)

                1 -> smartServiceInfo = this.nullableSmartServiceInfoAdapter.fromJson(reader)

                2 -> operationServiceInfo = this.nullableOperationServiceInfoAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their field null, so an empty object {} yields all
        // three fields null.
        return AppSubServiceList(
                appSubServiceSource = appSubServiceSource,
                smartServiceInfo = smartServiceInfo,
                operationServiceInfo = operationServiceInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: AppSubServiceList?) {
        // Only a non-null object can be written here, and callers that need null support wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appSubServiceSource")
        this.nullableStringAdapter.toJson(writer, value.appSubServiceSource)

        writer.name("smartServiceInfo")
        this.nullableSmartServiceInfoAdapter.toJson(writer, value.smartServiceInfo)

        writer.name("operationServiceInfo")
        this.nullableOperationServiceInfoAdapter.toJson(writer, value.operationServiceInfo)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(AppSubServiceList)") }
}

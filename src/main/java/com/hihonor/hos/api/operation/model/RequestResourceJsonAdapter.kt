/*
 * Converts RequestResource to and from a JSON object with five keys whose values may be of any
 * JSON type. fromJson reads each matched value into a local and passes all five to the
 * constructor. A missing key therefore just becomes null, so no presence flags are needed. toJson
 * writes the five keys in constructor order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestResource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdkVersionCode",
        "cityCode",
        "isRequestLocation",
        "boothInfo",
        "switches")

    /**
     * Moshi's adapter for Any reads objects as maps, arrays as lists, and numbers as Double;
     * strings, booleans and null come through as themselves. For example, "sdkVersionCode": 12
     * comes back as 12.0. When writing, it picks an adapter from the value's runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "sdkVersionCode")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RequestResource)") }

    override fun fromJson(reader: JsonReader): RequestResource {
        var sdkVersionCode: Any? = null
        var cityCode: Any? = null
        var isRequestLocation: Any? = null
        var boothInfo: Any? = null
        var switches: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value.
                0 -> sdkVersionCode = nullableAnyAdapter.fromJson(reader)
                1 -> cityCode = nullableAnyAdapter.fromJson(reader)
                2 -> isRequestLocation = nullableAnyAdapter.fromJson(reader)
                3 -> boothInfo = nullableAnyAdapter.fromJson(reader)
                4 -> switches = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RequestResource(
            sdkVersionCode,
            cityCode,
            isRequestLocation,
            boothInfo,
            switches)
    }

    override fun toJson(writer: JsonWriter, value: RequestResource?) {
        if (value == null) {
            // A null model is refused; wrap with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sdkVersionCode")
        nullableAnyAdapter.toJson(writer, value.sdkVersionCode)

        writer.name("cityCode")
        nullableAnyAdapter.toJson(writer, value.cityCode)

        writer.name("isRequestLocation")
        nullableAnyAdapter.toJson(writer, value.isRequestLocation)

        writer.name("boothInfo")
        nullableAnyAdapter.toJson(writer, value.boothInfo)

        writer.name("switches")
        nullableAnyAdapter.toJson(writer, value.switches)

        writer.endObject()
    }
}

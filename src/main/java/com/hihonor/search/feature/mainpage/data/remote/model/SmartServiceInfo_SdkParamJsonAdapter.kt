/*
 * Maps SmartServiceInfo.SdkParam to and from JSON with two string keys and two nested objects. The
 * nested objects, parameters and extParam, are delegated to whatever adapters the Moshi instance
 * resolves for SdkParameters and SdkExtParam. Reading collects the four values in any key order
 * and builds the object after the closing brace, and writing emits the keys in fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartServiceInfo_SdkParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmartServiceInfo.SdkParam>() {
    /**
     * Key positions here become the numbers in fromJson's when, so the list and branches must
     * change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "minVersionCode",
            "pkgName",
            "parameters",
            "extParam",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "minVersionCode")

    /**
     * Asked from the same Moshi instance, so reading and writing parameters depend on the adapter
     * registered there for SdkParameters.
     */
    private val nullableSdkParametersAdapter: JsonAdapter<SmartServiceInfo.SdkParameters?> =
        moshi.adapter(
            SmartServiceInfo.SdkParameters::class.java,
            emptySet(),
            "parameters",
        )

    /**
     * Resolved in the same way for SdkExtParam, so extParam's JSON shape is set by that type's
     * adapter and not by this class.
     */
    private val nullableSdkExtParamAdapter: JsonAdapter<SmartServiceInfo.SdkExtParam?> =
        moshi.adapter(
            SmartServiceInfo.SdkExtParam::class.java,
            emptySet(),
            "extParam",
        )

    override fun fromJson(reader: JsonReader): SmartServiceInfo.SdkParam {
        var minVersionCode: String? = null
        var pkgName: String? = null
        var parameters: SmartServiceInfo.SdkParameters? = null
        var extParam: SmartServiceInfo.SdkExtParam? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, duplicates keep the last value, and
            // missing keys leave null.
            when (reader.selectName(options)) {
                0 -> minVersionCode = nullableStringAdapter.fromJson(reader)
                1 -> pkgName = nullableStringAdapter.fromJson(reader)
                2 -> parameters = nullableSdkParametersAdapter.fromJson(reader)
                3 -> extParam = nullableSdkExtParamAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both strings are passed by position, so the order must match the constructor's parameter
        // order.
        return SmartServiceInfo.SdkParam(minVersionCode, pkgName, parameters, extParam)
    }

    override fun toJson(
        writer: JsonWriter,
        param: SmartServiceInfo.SdkParam?,
    ) {
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nested values go to the writer even when null, and how a null is written then depends on
        // the nested adapter and the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, param.minVersionCode)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, param.pkgName)

        writer.name("parameters")
        nullableSdkParametersAdapter.toJson(writer, param.parameters)

        writer.name("extParam")
        nullableSdkExtParamAdapter.toJson(writer, param.extParam)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartServiceInfo.SdkParam)"
}

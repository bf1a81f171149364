/*
 * Converts SpaceExtraConfigBean to and from JSON with Moshi and uses one String adapter for both
 * fields. Neither constructor parameter has a default, so fromJson needs no bit mask: it collects
 * the two values and then calls the constructor directly.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpaceExtraConfigBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpaceExtraConfigBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configKey", "configValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "configKey")

    override fun fromJson(reader: JsonReader): SpaceExtraConfigBean {
        var configKey: String? = null
        var configValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> configKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configKey", "configKey", reader)
                1 -> configValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configValue", "configValue", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so an object holding just configKey still
        // fails, with configValue named as the missing property.
        return SpaceExtraConfigBean(
            configKey = configKey ?: throw Util.missingProperty("configKey", "configKey", reader),
            configValue = configValue ?: throw Util.missingProperty("configValue", "configValue",
                reader)
        )
    }

    /**
     * Both keys are written every time, in constructor order.
     */
    override fun toJson(writer: JsonWriter, `value_`: SpaceExtraConfigBean?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configKey")
        stringAdapter.toJson(writer, `value_`.configKey)
        writer.name("configValue")
        stringAdapter.toJson(writer, `value_`.configValue)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SpaceExtraConfigBean").append(')')
    }
}

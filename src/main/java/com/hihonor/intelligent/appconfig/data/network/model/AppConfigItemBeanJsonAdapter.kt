/*
 * Reads and writes AppConfigItemBean as a JSON object with the keys key, value and version,
 * passing each field to a nullable String or Int adapter taken from the supplied Moshi. Reading
 * tolerates absent, null and unknown fields, while writing always emits all three names, even when
 * their values are null.
 */
package com.hihonor.intelligent.appconfig.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigItemBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfigItemBean>() {
    /**
     * selectName returns index 0, 1 or 2 for key, value and version in this order, which the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    override fun fromJson(reader: JsonReader): AppConfigItemBean {
        var key: String? = null
        var value: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                // A repeated name overwrites the earlier value, so the last occurrence wins.
                2 -> version = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name (-1) is consumed together with its value so that the loop
                    // advances.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppConfigItemBean(
            key = key,
            value = value,
            version = version,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        bean: AppConfigItemBean?,
    ) {
        if (bean == null) {
            // A null bean is rejected here; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, bean.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, bean.value)
        writer.name("version")
        nullableIntAdapter.toJson(writer, bean.version)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AppConfigItemBean").append(')')
        }
}

/*
 * Reads and writes AppConfigJson as an object whose only known field, list, is handled by a Moshi
 * adapter for List<AppConfigItemBean>. Unlike the item adapter, this one is strict: the list must
 * be present and non-null, or decoding throws.
 */
package com.hihonor.intelligent.appconfig.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfigJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The parameterized type is built at runtime because List<AppConfigItemBean> has no class
     * literal, and Moshi then finds an adapter for the element type.
     */
    private val listOfAppConfigItemBeanAdapter: JsonAdapter<List<AppConfigItemBean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AppConfigItemBean::class.java),
            emptySet(),
            "configList",
        )

    override fun fromJson(reader: JsonReader): AppConfigJson {
        var configList: List<AppConfigItemBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for list throws here, with an error naming both the
                    // property and its JSON key.
                    configList =
                        listOfAppConfigItemBeanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "configList",
                                "list",
                                reader,
                            )
                }

                -1 -> {
                    // Any other key is skipped along with its value, so extra fields do not break
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end without seeing list throws missingProperty, so {} fails while
        // {"list":[]} yields an empty configList.
        return AppConfigJson(
            configList =
                configList
                    ?: throw Util.missingProperty(
                        "configList",
                        "list",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        json: AppConfigJson?,
    ) {
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAppConfigItemBeanAdapter.toJson(writer, json.configList)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AppConfigJson").append(')')
        }
}

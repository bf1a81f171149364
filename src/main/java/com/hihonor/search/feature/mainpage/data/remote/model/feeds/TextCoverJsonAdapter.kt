/*
 * Reads and writes TextCover as a JSON object with one text field. fromJson reads only the text
 * key by option index and skips every other key, and toJson writes just that key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TextCoverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextCover>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(TextCover)"

    override fun fromJson(reader: JsonReader): TextCover {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An object without text yields TextCover(null); a repeated text key keeps the
                // last value.
                0 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is skipped first, since selectName left it unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextCover(
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: TextCover?) {
        if (value == null) {
            // Null instances throw; use nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}

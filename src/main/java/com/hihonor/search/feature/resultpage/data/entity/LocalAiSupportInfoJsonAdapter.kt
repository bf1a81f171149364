/*
 * Reads and writes LocalAiSupportInfo as a JSON object with the single key supportMagicAction.
 * fromJson skips unknown keys, keeps the last value of a repeated key and rejects a null value
 * while parsing. If the key never appears, it throws once the object is closed, because the flag
 * has no default. toJson refuses a null value and otherwise writes the flag.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming", "VariableNaming", "PropertyName")
class LocalAiSupportInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAiSupportInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("supportMagicAction")
    private val supportMagicActionAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "supportMagicAction")

    override fun fromJson(reader: JsonReader): LocalAiSupportInfo {
        var supportMagicAction: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is turned into an error that names the property and the
                    // reader's path.
                    supportMagicAction =
                        supportMagicActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "supportMagicAction",
                            "supportMagicAction",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The variable can still be null here only if the key was absent from the object.
        return LocalAiSupportInfo(
            supportMagicAction = supportMagicAction ?: throw Util.missingProperty(
                "supportMagicAction",
                "supportMagicAction",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAiSupportInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("supportMagicAction")
        supportMagicActionAdapter.toJson(writer, value.supportMagicAction)
        // The object holds exactly one key, so the output always has the same shape.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "LocalAiSupportInfo" + ")"
}

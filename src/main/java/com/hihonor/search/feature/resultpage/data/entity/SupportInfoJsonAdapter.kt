/*
 * Reads and writes SupportInfo as a JSON object with supportVersion, supportYoyoMemory and
 * supportAdCardFloor. The first two are required: an explicit null throws unexpectedNull and an
 * absent key throws missingProperty. The third has a default, so a bit mask tracks whether it was
 * read. When it was read, the primary constructor runs; otherwise the Kotlin default-argument
 * constructor, found by reflection and cached, supplies the default. Writing always emits all
 * three keys.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("supportVersion", "supportYoyoMemory", "supportAdCardFloor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "supportVersion")

    /**
     * Separate adapters for boolean and Boolean? match the non-null and the nullable property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "supportYoyoMemory")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportAdCardFloor")

    @Volatile
    private var constructorRef: Constructor<SupportInfo>? = null

    override fun fromJson(reader: JsonReader): SupportInfo {
        // Only bit 2, for supportAdCardFloor, is ever cleared. The bits for the required fields
        // stay set, but the synthetic constructor only acts on bits of parameters that have
        // defaults.
        var mask = -1
        var supportVersion: String? = null
        var supportYoyoMemory: Boolean? = null
        var supportAdCardFloor: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> supportVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportVersion", "supportVersion", reader)

                1 -> supportYoyoMemory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportYoyoMemory", "supportYoyoMemory", reader)

                2 -> {
                    supportAdCardFloor = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5. If supportAdCardFloor is absent, the mask stays -1 and the
        // reflective path gives it its default.
        if (mask == -5) {
            return SupportInfo(
                supportVersion = supportVersion ?: throw Util.missingProperty("supportVersion", "supportVersion", reader),
                supportYoyoMemory = supportYoyoMemory ?: throw Util.missingProperty("supportYoyoMemory", "supportYoyoMemory", reader),
                supportAdCardFloor = supportAdCardFloor
            )
        } else {
            val localConstructor: Constructor<SupportInfo> = constructorRef ?: SupportInfo::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
            }

            // The required fields are checked here too, so a missing supportVersion still throws
            // before the constructor is invoked.
            return localConstructor.newInstance(
                supportVersion ?: throw Util.missingProperty("supportVersion", "supportVersion", reader),
                supportYoyoMemory ?: throw Util.missingProperty("supportYoyoMemory", "supportYoyoMemory", reader),
                supportAdCardFloor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SupportInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("supportVersion")
        stringAdapter.toJson(writer, value.supportVersion)
        writer.name("supportYoyoMemory")
        booleanAdapter.toJson(writer, value.supportYoyoMemory)
        writer.name("supportAdCardFloor")
        nullableBooleanAdapter.toJson(writer, value.supportAdCardFloor)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SupportInfo").append(')')
    }
}

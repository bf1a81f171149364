/*
 * Reads and writes Label as a JSON object for Moshi, using the same scheme as JsParamJsonAdapter
 * but with two fields. fromJson clears bit 0 or bit 1 of a mask as name or color is read. It then
 * builds Label directly when both keys appeared, or otherwise through Kotlin's default-argument
 * constructor, which is looked up once and cached.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Label>() {
    /**
     * Index 0 maps to name and index 1 to color, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "color")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Label>? = null

    override fun fromJson(reader: JsonReader): Label {
        var name: String? = null
        var color: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside the table, and those keys are skipped along
            // with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    color = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; for example, JSON with only color leaves
        // 0xfffffffe, so the default path supplies name's default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            return Label(
                name,
                color,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Label>? = this.constructorRef
            if (localConstructor == null) {
                // Two Strings, the Int mask and Moshi's marker form the default-argument
                // constructor's signature, and the result is cached in constructorRef.
                localConstructor = Label::class.java.getDeclaredConstructor(
                    String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
                checkNotNull(localConstructor)
            }
            return localConstructor.newInstance(name, color, mask0, null)
        }
    }

    /**
     * Always writes both names in the same order; a null Label throws rather than producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: Label?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("color")
        this.nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Label)"
    }
}

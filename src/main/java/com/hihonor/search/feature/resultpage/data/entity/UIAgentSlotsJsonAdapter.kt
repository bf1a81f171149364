/*
 * Converts UIAgentSlots to and from JSON with Moshi, treating all three properties as required and
 * non-null. fromJson reads keys through the options table and skips unknown keys. It throws a
 * JsonDataException naming the property as soon as a value decodes to null. After the object
 * closes, it throws again for any property whose key never appeared, so construction happens only
 * with all three values set. Because the class has no defaults, no mask or reflective constructor
 * is needed, and toJson writes the three names in declared order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UIAgentSlotsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UIAgentSlots>() {

    /**
     * Indices 0 to 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "showFlashLight",
        "operateManusStyle",
        "exeInEVD"
    )

    /**
     * Uses the primitive boolean type because showFlashLight is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "showFlashLight"
    )

    /**
     * Shared by operateManusStyle and exeInEVD; a null it returns is rejected by the checks in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "operateManusStyle"
    )

    /**
     * Locals are nullable so the code can tell a missing key from a read value; later checks turn
     * them into non-null constructor arguments.
     */
    override fun fromJson(reader: JsonReader): UIAgentSlots {
        reader.beginObject()
        var showFlashLight: Boolean? = null
        var operateManusStyle: String? = null
        var exeInEVD: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showFlashLight = booleanAdapter.fromJson(reader)
                    // A present key with a null value fails at once, with the JSON path taken from
                    // the reader.
                    if (showFlashLight == null) {
                        throw Util.unexpectedNull(
                            "showFlashLight",
                            "showFlashLight",
                            reader
                        )
                    }
                }
                1 -> {
                    operateManusStyle = stringAdapter.fromJson(reader)
                    // operateManusStyle is declared non-null, so a decoded null is an error
                    // instead of a stored value.
                    if (operateManusStyle == null) {
                        throw Util.unexpectedNull(
                            "operateManusStyle",
                            "operateManusStyle",
                            reader
                        )
                    }
                }
                2 -> {
                    exeInEVD = stringAdapter.fromJson(reader)
                    // exeInEVD follows the same non-null rule as operateManusStyle.
                    if (exeInEVD == null) {
                        throw Util.unexpectedNull(
                            "exeInEVD",
                            "exeInEVD",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are skipped and do not count toward the required set.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing property
        // instead of a null value.
        if (showFlashLight == null) {
            throw Util.missingProperty("showFlashLight", "showFlashLight", reader)
        }
        if (operateManusStyle == null) {
            throw Util.missingProperty("operateManusStyle", "operateManusStyle", reader)
        }
        if (exeInEVD == null) {
            throw Util.missingProperty("exeInEVD", "exeInEVD", reader)
        }
        // Reached only after all three checks pass, so smart casts supply non-null values.
        return UIAgentSlots(
            showFlashLight,
            operateManusStyle,
            exeInEVD
        )
    }

    override fun toJson(writer: JsonWriter, value_: UIAgentSlots?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three names in declared order for any non-null value.
        writer.beginObject()
        writer.name("showFlashLight")
        booleanAdapter.toJson(writer, value_.showFlashLight)
        writer.name("operateManusStyle")
        stringAdapter.toJson(writer, value_.operateManusStyle)
        writer.name("exeInEVD")
        stringAdapter.toJson(writer, value_.exeInEVD)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 is the exact length of the result for the 12-character type name.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("UIAgentSlots").append(')').toString()
    }
}

/*
 * Converts QueryDagItem to and from JSON for Moshi. fromJson reads the four names in any order and
 * skips others. step, instruction and appName must be present and non-null, while extraParams may
 * be missing, and only its presence is tracked in the bit mask. When extraParams was read the
 * constructor is called directly; otherwise a reflected default-argument constructor fills it in.
 * toJson always writes all four fields.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryDagItemJsonAdapter(moshi: Moshi) : JsonAdapter<QueryDagItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "step", "instruction", "appName", "extraParams"
    )

    /**
     * Used for the three required fields; fromJson turns its null results into errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "step")

    /**
     * Used only for extraParams, where null is allowed.
     */
    private val stringAdapter1: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extraParams")

    @Volatile
    private var cachedConstructor: Constructor<QueryDagItem>? = null

    override fun fromJson(reader: JsonReader): QueryDagItem {
        var step: String? = null
        var instruction: String? = null
        var appName: String? = null
        var extraParams: String? = null
        // Only bit 3 (value 8) is ever cleared, for extraParams; the required fields need no bit
        // because they have no defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required field throws at once through
                // Util.unexpectedNull; an absent field is caught only after the object ends,
                // through Util.missingProperty.
                0 -> step = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
                1 -> instruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instruction", "instruction", reader)
                2 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName", reader)
                3 -> { extraParams = stringAdapter1.fromJson(reader); mask = mask and 8.inv() }
            }
        }
        reader.endObject()
        // -9: extraParams was read, so the default value is not needed
        return if (mask == -9) {
            // Both branches repeat the required-field checks, so a missing step fails the same way
            // whether or not extraParams was read.
            QueryDagItem(
                step ?: throw Util.missingProperty("step", "step", reader),
                instruction ?: throw Util.missingProperty("instruction", "instruction", reader),
                appName ?: throw Util.missingProperty("appName", "appName", reader),
                extraParams
            )
        } else {
            // Example: with no extraParams key, mask stays -1 and bit 3 is still set, so
            // extraParams takes its default null.
            val ctor = cachedConstructor ?: QueryDagItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            ctor.newInstance(
                step ?: throw Util.missingProperty("step", "step", reader),
                instruction ?: throw Util.missingProperty("instruction", "instruction", reader),
                appName ?: throw Util.missingProperty("appName", "appName", reader),
                extraParams, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryDagItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step"); stringAdapter.toJson(writer, value_.step)
        writer.name("instruction"); stringAdapter.toJson(writer, value_.instruction)
        writer.name("appName"); stringAdapter.toJson(writer, value_.appName)
        writer.name("extraParams"); stringAdapter1.toJson(writer, value_.extraParams)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter("); append("QueryDagItem"); append(')')
    }
}

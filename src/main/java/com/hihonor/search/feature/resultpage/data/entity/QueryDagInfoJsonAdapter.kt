/*
 * Converts QueryDagInfo to and from JSON for Moshi, handling only the four string fields. fromJson
 * reads names in any order, skips unknown ones and records in a bit mask which fields appeared. It
 * calls the constructor directly when all four were present, and otherwise a reflected
 * default-argument constructor that gives absent fields their null defaults. toJson writes the
 * same four fields back.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryDagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QueryDagInfo>() {

    /**
     * Name order fixes the indices selectName returns: 0 for instructionCode through 3 for
     * sessionId, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "instructionCode", "oriInstruction", "supportDagResult", "sessionId"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "instructionCode")

    /**
     * Looked up by reflection the first time an object lacks a field and reused after that;
     * concurrent first calls may each look it up.
     */
    @Volatile
    private var cachedConstructor: Constructor<QueryDagInfo>? = null

    override fun fromJson(reader: JsonReader): QueryDagInfo {
        var instructionCode: String? = null
        var oriInstruction: String? = null
        var supportDagResult: String? = null
        var sessionId: String? = null
        // Starts with all bits set; bit n is cleared when field n is read, and a bit still set
        // tells the default-argument constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { instructionCode = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { oriInstruction = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { supportDagResult = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { sessionId = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
            }
        }
        reader.endObject()
        // -16: all four JSON fields were read, so no constructor defaults are needed for them
        return if (mask == -16) {
            QueryDagInfo(instructionCode, oriInstruction, supportDagResult, sessionId, false, false, false)
        } else {
            // Example: JSON with only instructionCode and sessionId gives mask -1 & ~1 & ~8 = -10,
            // so bits 1 and 2 and the three flag bits stay set and those parameters take their
            // defaults.
            val ctor = cachedConstructor ?: QueryDagInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            ctor.newInstance(
                instructionCode, oriInstruction, supportDagResult, sessionId,
                false, false, false, mask, null
            )
        }
    }

    /**
     * The ignored flags are not written, so a write and re-read resets them to false.
     */
    override fun toJson(writer: JsonWriter, value_: QueryDagInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructionCode"); stringAdapter.toJson(writer, value_.instructionCode)
        writer.name("oriInstruction"); stringAdapter.toJson(writer, value_.oriInstruction)
        writer.name("supportDagResult"); stringAdapter.toJson(writer, value_.supportDagResult)
        writer.name("sessionId"); stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter("); append("QueryDagInfo"); append(')')
    }
}

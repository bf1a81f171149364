/*
 * Converts SecondRec to and from JSON with Moshi's streaming reader and writer. The list and every
 * module inside it go through a list adapter that Moshi builds once when this adapter is made, so
 * this class only walks the outer object.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes SecondRec as a JSON object with the one key moduleList; an absent or null list
 * stays null.
 */
class SecondRecJsonAdapter(moshi: Moshi) : JsonAdapter<SecondRec>() {

    /**
     * selectName maps moduleList to index 0 and any other key to -1.
     */
    private val options = JsonReader.Options.of("moduleList")

    private val nullableListAdapter: JsonAdapter<List<SecondRecModule>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SecondRecModule::class.java), emptySet(), "moduleList")

    override fun fromJson(reader: JsonReader): SecondRec {
        var moduleList: List<SecondRecModule>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If moduleList appears twice, the later value replaces the earlier one.
                0 -> moduleList = nullableListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SecondRec(moduleList = moduleList)
    }

    override fun toJson(writer: JsonWriter, value: SecondRec?) {
        if (value == null) {
            // Callers that may pass null must wrap this adapter with nullSafe(), which writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moduleList")
        nullableListAdapter.toJson(writer, value.moduleList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SecondRec)"
    }
}

/*
 * Converts LogReadJson to and from JSON objects with Moshi. Each field is handled by a nested
 * adapter obtained once in the constructor from the supplied Moshi instance. Reading collects the
 * four fields into local variables while walking the object, and builds the data class only after
 * the closing brace, so the order of fields in the input does not matter. Writing emits the same
 * four keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * [LogReadJson] 的解析器
 *
 */
class LogReadJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LogReadJson>() {
    /**
     * The position of each name here is what selectName returns, so this order must match the when
     * branches in fromJson: 0 is infoId through 3 is readAction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "categoryId", "readAction")
    private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")
    /**
     * One String adapter serves both cpId and categoryId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpId")
    private val readActionJsonAdapter: JsonAdapter<ReadActionJson> =
        moshi.adapter(ReadActionJson::class.java, emptySet(), "readAction")

    override fun toString(): String = "GeneratedJsonAdapter(LogReadJson)"

    override fun fromJson(reader: JsonReader): LogReadJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var readAction: ReadActionJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails here with unexpectedNull, while a key
                // that is absent altogether fails after the loop with missingProperty. If a key
                // repeats, the last value wins.
                0 -> infoId = infoIdJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "infoId", "infoId", reader
                )

                1 -> cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cpId", "cpId", reader
                )

                2 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryId", "categoryId", reader
                )

                3 -> readAction = readActionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "readAction", "readAction", reader
                )

                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value must be skipped before the loop can move on to the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogReadJson(
            infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
            cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
            categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            readAction ?: throw Util.missingProperty("readAction", "readAction", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LogReadJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        infoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        stringAdapter.toJson(writer, value_.cpId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("readAction")
        readActionJsonAdapter.toJson(writer, value_.readAction)
        writer.endObject()
    }
}

/*
 * Maps a LocalAiScenario to and from a JSON object with eight optional keys. Seven keys are
 * integers and share one boxed Int adapter, and prompt uses a string adapter. fromJson walks the
 * object once, dispatches each known name by its index in the options table and ignores the rest.
 * toJson writes every key in a fixed order, whatever order the input had.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiScenarioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAiScenario>() {
    /**
     * The order sets the indices: 0 is maxLineCountOfFoldingSummary through 7,
     * timeoutForCloudResp, and index 6 (prompt) is the only string field. Adding a key means
     * extending this list, the when branches, the constructor call and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxLineCountOfFoldingSummary", "maxLineCountOfUnfoldingSummary", "timeoutForSearchKit",
        "hideCardDelayTimeForNoResult", "maxFileCountOfDtlPage", "maxFileCountOfEachFileType",
        "prompt", "timeoutForCloudResp"
    )
    /**
     * One boxed Int adapter serves all seven integer fields; the name argument only labels the
     * field in error reports.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxLineCountOfFoldingSummary")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prompt")

    override fun fromJson(reader: JsonReader): LocalAiScenario {
        // Every local starts as null, so any key absent from the input ends up null in the result.
        var maxLineCountOfFoldingSummary: Int? = null
        var maxLineCountOfUnfoldingSummary: Int? = null
        var timeoutForSearchKit: Int? = null
        var hideCardDelayTimeForNoResult: Int? = null
        var maxFileCountOfDtlPage: Int? = null
        var maxFileCountOfEachFileType: Int? = null
        var prompt: String? = null
        var timeoutForCloudResp: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options.
            when (reader.selectName(options)) {
                0 -> maxLineCountOfFoldingSummary = nullableIntAdapter.fromJson(reader)
                1 -> maxLineCountOfUnfoldingSummary = nullableIntAdapter.fromJson(reader)
                2 -> timeoutForSearchKit = nullableIntAdapter.fromJson(reader)
                3 -> hideCardDelayTimeForNoResult = nullableIntAdapter.fromJson(reader)
                4 -> maxFileCountOfDtlPage = nullableIntAdapter.fromJson(reader)
                5 -> maxFileCountOfEachFileType = nullableIntAdapter.fromJson(reader)
                6 -> prompt = nullableStringAdapter.fromJson(reader)
                7 -> timeoutForCloudResp = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipping only the name would leave its value to be
                    // read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is positioned after this object for
        // any enclosing parser.
        reader.endObject()

        // Named arguments keep each local tied to its field even though all but one share the type
        // Int?.
        return LocalAiScenario(
            maxLineCountOfFoldingSummary = maxLineCountOfFoldingSummary,
            maxLineCountOfUnfoldingSummary = maxLineCountOfUnfoldingSummary,
            timeoutForSearchKit = timeoutForSearchKit,
            hideCardDelayTimeForNoResult = hideCardDelayTimeForNoResult,
            maxFileCountOfDtlPage = maxFileCountOfDtlPage,
            maxFileCountOfEachFileType = maxFileCountOfEachFileType,
            prompt = prompt,
            timeoutForCloudResp = timeoutForCloudResp
        )
    }

    override fun toJson(writer: JsonWriter, scenario: LocalAiScenario?) {
        if (scenario == null) {
            // Null is rejected instead of written, so callers must handle a null scenario before
            // this call.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, which makes the output
        // predictable for comparison.
        writer.beginObject()
        writer.name("maxLineCountOfFoldingSummary")
        nullableIntAdapter.toJson(writer, scenario.maxLineCountOfFoldingSummary)
        writer.name("maxLineCountOfUnfoldingSummary")
        nullableIntAdapter.toJson(writer, scenario.maxLineCountOfUnfoldingSummary)
        writer.name("timeoutForSearchKit")
        nullableIntAdapter.toJson(writer, scenario.timeoutForSearchKit)
        writer.name("hideCardDelayTimeForNoResult")
        nullableIntAdapter.toJson(writer, scenario.hideCardDelayTimeForNoResult)
        writer.name("maxFileCountOfDtlPage")
        nullableIntAdapter.toJson(writer, scenario.maxFileCountOfDtlPage)
        writer.name("maxFileCountOfEachFileType")
        nullableIntAdapter.toJson(writer, scenario.maxFileCountOfEachFileType)
        writer.name("prompt")
        nullableStringAdapter.toJson(writer, scenario.prompt)
        writer.name("timeoutForCloudResp")
        nullableIntAdapter.toJson(writer, scenario.timeoutForCloudResp)
        writer.endObject()
    }

    /**
     * This label identifies the adapter in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LocalAiScenario)"
}

/*
 * Converts between JSON objects and LocalAiInfo values using Moshi's streaming reader and writer.
 * Reading walks the object one key at a time and matches each name against a fixed table of twelve
 * keys. Each value goes to one of three shared adapters, for Int, String or Boolean, and the
 * results collect in local variables. A single LocalAiInfo is built once the object closes.
 * Writing names the same keys in the table's order. Every field is optional on read, so an absent
 * key, a JSON null or an object with only unknown keys all give a LocalAiInfo whose fields are
 * null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalAiInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiInfo>() {
    /**
     * The key order here sets the indices that selectName returns in fromJson, so 0 is localAiSw
     * and 11 is agreeStatus. Inserting or reordering a key shifts every branch of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "localAiSw", "localAiSearchSubSw", "localAiDeviceSubSw",
        "uploadSetting", "uploadDelayIntervalSecs", "maxChunkCount",
        "maxLengthOfSingleChunk", "maxRecallLength", "localRoutePolicy",
        "supportCrossTerminal", "userId", "agreeStatus",
    )

    /**
     * One nullable Int adapter serves all seven Int fields. The name passed to Moshi does not tie
     * it to localAiSw alone.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "localAiSw")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uploadSetting")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportCrossTerminal")

    override fun fromJson(reader: JsonReader): LocalAiInfo? {
        // beginObject requires a JSON object here, so a bare top-level null throws unless this
        // adapter is wrapped with nullSafe().
        reader.beginObject()
        var localAiSw: Int? = null
        var localAiSearchSubSw: Int? = null
        var localAiDeviceSubSw: Int? = null
        var uploadSetting: String? = null
        var uploadDelayIntervalSecs: Int? = null
        var maxChunkCount: Int? = null
        var maxLengthOfSingleChunk: Int? = null
        var maxRecallLength: Int? = null
        var localRoutePolicy: String? = null
        var supportCrossTerminal: Boolean? = null
        var userId: String? = null
        var agreeStatus: String? = null
        // A repeated key simply overwrites the earlier value. For example,
        // {"localAiSw":1,"extra":{"a":2},"maxChunkCount":null} sets localAiSw to 1 and skips extra
        // along with its nested object. It leaves maxChunkCount and every other field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName has not consumed the name, so the name must be skipped
                    // before the value. skipValue also discards a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // A value of the wrong JSON type, such as a string that is not a number, makes the
                // Int adapter throw rather than yield null.
                0 -> localAiSw = intAdapter.fromJson(reader)
                1 -> localAiSearchSubSw = intAdapter.fromJson(reader)
                2 -> localAiDeviceSubSw = intAdapter.fromJson(reader)
                3 -> uploadSetting = stringAdapter.fromJson(reader)
                4 -> uploadDelayIntervalSecs = intAdapter.fromJson(reader)
                5 -> maxChunkCount = intAdapter.fromJson(reader)
                6 -> maxLengthOfSingleChunk = intAdapter.fromJson(reader)
                7 -> maxRecallLength = intAdapter.fromJson(reader)
                8 -> localRoutePolicy = stringAdapter.fromJson(reader)
                9 -> supportCrossTerminal = booleanAdapter.fromJson(reader)
                10 -> userId = stringAdapter.fromJson(reader)
                11 -> agreeStatus = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return LocalAiInfo(
            localAiSw = localAiSw,
            localAiSearchSubSw = localAiSearchSubSw,
            localAiDeviceSubSw = localAiDeviceSubSw,
            uploadSetting = uploadSetting,
            uploadDelayIntervalSecs = uploadDelayIntervalSecs,
            maxChunkCount = maxChunkCount,
            maxLengthOfSingleChunk = maxLengthOfSingleChunk,
            maxRecallLength = maxRecallLength,
            localRoutePolicy = localRoutePolicy,
            supportCrossTerminal = supportCrossTerminal,
            userId = userId,
            agreeStatus = agreeStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAiInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when null, so the output always holds all twelve keys, with
        // JSON null where a value is absent.
        writer.beginObject()
        writer.name("localAiSw")
        intAdapter.toJson(writer, value.localAiSw)

        writer.name("localAiSearchSubSw")
        intAdapter.toJson(writer, value.localAiSearchSubSw)

        writer.name("localAiDeviceSubSw")
        intAdapter.toJson(writer, value.localAiDeviceSubSw)

        writer.name("uploadSetting")
        stringAdapter.toJson(writer, value.uploadSetting)

        writer.name("uploadDelayIntervalSecs")
        intAdapter.toJson(writer, value.uploadDelayIntervalSecs)

        writer.name("maxChunkCount")
        intAdapter.toJson(writer, value.maxChunkCount)

        writer.name("maxLengthOfSingleChunk")
        intAdapter.toJson(writer, value.maxLengthOfSingleChunk)

        writer.name("maxRecallLength")
        intAdapter.toJson(writer, value.maxRecallLength)

        writer.name("localRoutePolicy")
        stringAdapter.toJson(writer, value.localRoutePolicy)

        writer.name("supportCrossTerminal")
        booleanAdapter.toJson(writer, value.supportCrossTerminal)

        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)

        writer.name("agreeStatus")
        stringAdapter.toJson(writer, value.agreeStatus)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiInfo)"
}

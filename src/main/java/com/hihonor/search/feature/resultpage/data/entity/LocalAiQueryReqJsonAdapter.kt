/*
 * Converts LocalAiQueryReq to and from JSON and requires six of its eight properties to be present
 * and non-null. Reading first collects every recognised key into nullable locals. Strings go to
 * two String adapters, and the nested session and supportInfo objects go to whatever adapters
 * Moshi resolves for LocalAiSession and LocalAiSupportInfo. A required key given as JSON null
 * fails at once. A required key that never appears fails only after the whole object is read, when
 * the constructor arguments are checked. Writing names all eight keys in declaration order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAiQueryReqJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAiQueryReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "query", "intent", "subScene", "localSearchResult",
        "queryUnderstand", "session", "supportInfo", "timeZone",
    )

    /**
     * Both String adapters are requested for the same type, so either one returns null on JSON
     * null. The non-null type here means the code below must reject null itself, which the elvis
     * throws do.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "localSearchResult")
    private val sessionAdapter: JsonAdapter<LocalAiSession> =
        moshi.adapter(LocalAiSession::class.java, emptySet(), "session")
    private val supportInfoAdapter: JsonAdapter<LocalAiSupportInfo> =
        moshi.adapter(LocalAiSupportInfo::class.java, emptySet(), "supportInfo")

    override fun fromJson(reader: JsonReader): LocalAiQueryReq? {
        var query: String? = null
        var intent: String? = null
        var subScene: String? = null
        var localSearchResult: String? = null
        var queryUnderstand: String? = null
        var session: LocalAiSession? = null
        var supportInfo: LocalAiSupportInfo? = null
        var timeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull throws a JsonDataException that names the property and the
                // reader's path, so {"query":null} fails here rather than at construction.
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> intent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intent", "intent", reader)
                2 -> subScene = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subScene", "subScene", reader)
                // The two optional strings accept JSON null and stay null when their keys are
                // absent.
                3 -> localSearchResult = nullableStringAdapter.fromJson(reader)
                4 -> queryUnderstand = nullableStringAdapter.fromJson(reader)
                5 -> session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session", "session", reader)
                6 -> supportInfo = supportInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportInfo", "supportInfo", reader)
                7 -> timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone", "timeZone", reader)
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so only the first absent key is reported. For
        // example, {"query":"a","intent":"b"} throws for subScene even though session, supportInfo
        // and timeZone are also missing.
        return LocalAiQueryReq(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            intent = intent ?: throw Util.missingProperty("intent", "intent", reader),
            subScene = subScene ?: throw Util.missingProperty("subScene", "subScene", reader),
            localSearchResult = localSearchResult,
            queryUnderstand = queryUnderstand,
            session = session ?: throw Util.missingProperty("session", "session", reader),
            supportInfo = supportInfo ?: throw Util.missingProperty("supportInfo", "supportInfo", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAiQueryReq?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("intent")
        stringAdapter.toJson(writer, value.intent)
        writer.name("subScene")
        stringAdapter.toJson(writer, value.subScene)
        writer.name("localSearchResult")
        nullableStringAdapter.toJson(writer, value.localSearchResult)
        writer.name("queryUnderstand")
        nullableStringAdapter.toJson(writer, value.queryUnderstand)
        writer.name("session")
        sessionAdapter.toJson(writer, value.session)
        writer.name("supportInfo")
        supportInfoAdapter.toJson(writer, value.supportInfo)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocalAiQueryReq)"
}

/*
 * Converts ThirdAppReq to and from JSON with Moshi, using the keys query, intent and tInfo.
 * fromJson reads keys through the options table, delegates tInfo to Moshi's TerminalInfo adapter,
 * skips unknown keys, and clears one mask bit for each key found. When all three keys appeared, it
 * builds the object directly. Otherwise it uses the cached synthetic default-arguments constructor
 * so missing fields take their defaults. toJson writes the three names in declared order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdAppReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdAppReq>() {
    
    /**
     * Indices 0, 1 and 2 map to the when branches in fromJson, so changing the order here breaks
     * field assignment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "query",
        "intent",
        "tInfo"
    )

    /**
     * Shared by query and intent; a JSON null decodes to a null String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "query"
    )

    /**
     * Nested TerminalInfo objects are read and written by whatever adapter Moshi resolves for that
     * type.
     */
    private val tInfoAdapter: JsonAdapter<TerminalInfo?> = moshi.adapter<TerminalInfo?>(
        TerminalInfo::class.java,
        emptySet(),
        "tInfo"
    )

    @Volatile
    private var cachedConstructor: Constructor<ThirdAppReq>? = null

    override fun fromJson(reader: JsonReader): ThirdAppReq? {
        reader.beginObject()
        var query: String? = null
        var intent: String? = null
        var tInfo: TerminalInfo? = null
        // All bits start set; bits 0 to 2 are cleared as query, intent and tInfo are found.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    intent = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    tInfo = tInfoAdapter.fromJson(reader)
                    // Clearing bit 2 records that tInfo was present, even when its value was JSON
                    // null.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys outside the options table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means all three low bits were cleared; for example, JSON with only
        // query leaves 0xfffffffe with bits 1 and 2 set, so the reflective path defaults intent
        // and tInfo.
        if (mask == 0xfffffff8.toInt()) {
            return ThirdAppReq(query, intent, tInfo)
        }
        var constructor = this.cachedConstructor
        if (constructor == null) {
            // The synthetic constructor takes the three field types, then the Int mask, then
            // Moshi's marker type.
            constructor = ThirdAppReq::class.java.getDeclaredConstructor(String::class.java, String::class.java, TerminalInfo::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }
        // The null marker argument satisfies the synthetic signature; mask bits still set select
        // defaults.
        return constructor!!.newInstance(query, intent, tInfo, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ThirdAppReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every present value yields all three names, with tInfo serialized by the nested adapter.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("intent")
        stringAdapter.toJson(writer, value_.intent)
        writer.name("tInfo")
        tInfoAdapter.toJson(writer, value_.tInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 is the exact length of the result for an 11-character type name.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ThirdAppReq").append(')').toString()
    }
}

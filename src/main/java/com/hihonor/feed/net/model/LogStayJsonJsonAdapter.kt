/*
 * Converts LogStayJson to and from a JSON object through Moshi, with child adapters taken from the
 * Moshi instance at construction. fromJson reads known keys into locals, skips unknown ones, and
 * clears one mask bit for each defaulted parameter it reads. If all four defaulted values were
 * read it calls the data class constructor; otherwise it calls the synthetic defaults constructor,
 * found reflectively once and cached, so absent keys get the declared defaults. toJson writes
 * every property in declaration order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogStayJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogStayJson>() {
    /**
     * selectName maps each key to its index here, 0 for infoId through 7 for logInfo, and returns
     * -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "categoryId",
            "stayAction", "cpRequestId", "callPosition", "offPersonalRec", "logInfo")

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
            moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * One nullable String adapter serves cpId, cpRequestId, callPosition and logInfo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cpId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "categoryId")

    private val stayActionJsonAdapter: JsonAdapter<StayActionJson> =
            moshi.adapter(StayActionJson::class.java, emptySet(), "stayAction")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "offPersonalRec")

    /**
     * Volatile cache of the defaults constructor, filled on first use; concurrent first calls may
     * each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<LogStayJson>? = null

    override fun fromJson(reader: JsonReader): LogStayJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var stayAction: StayActionJson? = null
        var cpRequestId: String? = null
        var callPosition: String? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null
        // All bits start set; bits 4 to 7 follow cpRequestId, callPosition, offPersonalRec and
        // logInfo, the parameters with defaults, and each is cleared once its key is read, even
        // when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // infoId and cpId have no default and no mask bit, so an absent key or a JSON null
                // both give null.
                0 -> infoId = nullableInfoIdJsonAdapter.fromJson(reader)
                1 -> cpId = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required field throws unexpectedNull here; an absent key is
                // caught later by missingProperty.
                2 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId", "categoryId", reader)
                3 -> stayAction = stayActionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stayAction", "stayAction", reader)
                4 -> {
                    cpRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    callPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    offPersonalRec = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    logInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        val localInstance: LogStayJson
        // 0xffffff0f is -1 with bits 4 to 7 cleared. With only categoryId and stayAction in the
        // JSON the mask stays -1, so cpRequestId and callPosition become "" and offPersonalRec and
        // logInfo null; a JSON null for cpRequestId clears bit 4 and keeps null instead of "".
        if (mask0 == 0xffffff0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            localInstance = LogStayJson(
                infoId = infoId,
                cpId = cpId,
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                        reader),
                stayAction = stayAction ?: throw Util.missingProperty("stayAction", "stayAction",
                        reader),
                cpRequestId = cpRequestId,
                callPosition = callPosition,
                offPersonalRec = offPersonalRec,
                logInfo = logInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor: Constructor<LogStayJson> = this.constructorRef ?:
                    LogStayJson::class.java.getDeclaredConstructor(InfoIdJson::class.java,
                    String::class.java, String::class.java, StayActionJson::class.java,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order, then the mask and a null marker,
            // matching the parameter types looked up above.
            localInstance = constructor.newInstance(
                infoId,
                cpId,
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                stayAction ?: throw Util.missingProperty("stayAction", "stayAction", reader),
                cpRequestId,
                callPosition,
                offPersonalRec,
                logInfo,
                mask0,
                null
            )
        }
        return localInstance
    }

    /**
     * Throws on a null value; otherwise every property, including null ones, is passed to its
     * adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value_: LogStayJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("stayAction")
        stayActionJsonAdapter.toJson(writer, value_.stayAction)
        writer.name("cpRequestId")
        nullableStringAdapter.toJson(writer, value_.cpRequestId)
        writer.name("callPosition")
        nullableStringAdapter.toJson(writer, value_.callPosition)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value_.offPersonalRec)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, value_.logInfo)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact result length: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LogStayJson").append(')')
    }
}

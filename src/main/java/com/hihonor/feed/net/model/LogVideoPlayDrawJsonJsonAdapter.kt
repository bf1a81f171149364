/*
 * Converts LogVideoPlayDrawJson to and from JSON with Moshi, using per-type adapters taken from
 * the Moshi instance. fromJson reads up to eight keys into locals and tracks in a bitmask which
 * defaulted parameters appeared. If all four defaulted fields were present it calls the data class
 * constructor directly; otherwise it calls the reflective default-argument constructor with that
 * mask. The JSON key videoPlayDrawAction maps to the property videoOverAction in both directions,
 * and toJson names all eight keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogVideoPlayDrawJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LogVideoPlayDrawJson>() {

    /**
     * A key's position in this list is the index that selectName returns, matched by the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "infoId",
        "cpId",
        "categoryId",
        "videoPlayDrawAction",
        "cpRequestId",
        "callPosition",
        "offPersonalRec",
        "logInfo",
    )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * Shared by cpId, categoryId and logInfo, which all accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpId")

    /**
     * The name argument is the Kotlin property name, which differs from the JSON key
     * videoPlayDrawAction.
     */
    private val videoPlayDrawActionJsonAdapter: JsonAdapter<VideoPlayDrawActionJson> =
        moshi.adapter(VideoPlayDrawActionJson::class.java, emptySet(), "videoOverAction")

    /**
     * Shared by cpRequestId and callPosition, which are non-null strings whose defaults are empty
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpRequestId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "offPersonalRec")

    /**
     * Holds the default-argument constructor, looked up reflectively the first time that path runs
     * and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<LogVideoPlayDrawJson>? = null

    override fun fromJson(reader: JsonReader): LogVideoPlayDrawJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var videoOverAction: VideoPlayDrawActionJson? = null
        var cpRequestId: String? = null
        var callPosition: String? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null
        // All bits start set, meaning every defaulted parameter uses its default. Bits 4 to 7
        // track cpRequestId, callPosition, offPersonalRec and logInfo, the parameters at those
        // constructor indices.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The first four parameters carry no mask bit; the three nullable ones simply stay
                // null when absent.
                0 ->
                    infoId = nullableInfoIdJsonAdapter.fromJson(reader)

                1 ->
                    cpId = nullableStringAdapter.fromJson(reader)

                2 ->
                    categoryId = nullableStringAdapter.fromJson(reader)

                // An explicit null throws unexpectedNull here, while an absent key is caught later
                // by missingProperty.
                3 ->
                    videoOverAction = videoPlayDrawActionJsonAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "videoOverAction",
                        "videoPlayDrawAction",
                        reader
                    )

                4 -> {
                    // cpRequestId has a default, yet a JSON null is still rejected; the default
                    // applies only when the key is missing.
                    cpRequestId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("cpRequestId", "cpRequestId", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    callPosition = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("callPosition", "callPosition", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // A JSON null still clears the bit, so null is passed explicitly, which
                    // matches the null default.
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
        // 0xffffff0f is -1 with bits 4 to 7 cleared, meaning all four defaulted keys were read,
        // and the String casts hold because those bits clear only after non-null reads. A body
        // with cpRequestId and callPosition but without offPersonalRec or logInfo yields
        // 0xffffffcf, so the reflective path runs with bits 6 and 7 set.
        return if (mask0 == 0xffffff0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LogVideoPlayDrawJson(
                infoId = infoId,
                cpId = cpId,
                categoryId = categoryId,
                videoOverAction = videoOverAction ?: throw Util
                    .missingProperty("videoOverAction", "videoPlayDrawAction", reader),
                cpRequestId = cpRequestId as String,
                callPosition = callPosition as String,
                offPersonalRec = offPersonalRec,
                logInfo = logInfo,
            )
        } else {
            // The parameter list mirrors the eight declared properties, then the int mask and the
            // marker type that Kotlin appends to default-argument constructors. Any property added
            // to the data class must appear here in the same position.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LogVideoPlayDrawJson> = constructorRef
                ?: LogVideoPlayDrawJson::class.java.getDeclaredConstructor(
                    InfoIdJson::class.java, String::class.java, String::class.java,
                    VideoPlayDrawActionJson::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Locals whose mask bit is still set may be null; the constructor ignores them and
            // substitutes the defaults. The final null fills the marker slot.
            localConstructor.newInstance(
                infoId,
                cpId,
                categoryId,
                videoOverAction ?: throw Util.missingProperty(
                    "videoOverAction", "videoPlayDrawAction",
                    reader
                ),
                cpRequestId, callPosition, offPersonalRec, logInfo,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, json: LogVideoPlayDrawJson?) {
        // Null input throws instead of being written as JSON null.
        if (json == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names every key in options order and writes each value through the adapter for its type.
        writer.beginObject()
        writer.name("infoId")
        nullableInfoIdJsonAdapter.toJson(writer, json.infoId)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, json.cpId)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, json.categoryId)
        writer.name("videoPlayDrawAction")
        videoPlayDrawActionJsonAdapter.toJson(writer, json.videoOverAction)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, json.cpRequestId)
        writer.name("callPosition")
        stringAdapter.toJson(writer, json.callPosition)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, json.offPersonalRec)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, json.logInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LogVideoPlayDrawJson)"
    }
}

/*
 * Converts LogPageVideoPlayJson to and from a JSON object with Moshi. fromJson reads the five
 * known keys, requires videoPlayAction, and uses a bit mask to record whether cpRequestId and
 * callPosition appeared, since both default to an empty string. When both appeared, the public
 * constructor is called; otherwise a cached synthetic constructor found by reflection applies the
 * defaults for the missing ones. toJson writes all five keys in declaration order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LogPageVideoPlayJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogPageVideoPlayJson>() {
    /**
     * The index selectName returns follows this order and picks the when branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "infoId",
            "categoryId",
            "videoPlayAction",
            "cpRequestId",
            "callPosition",
        )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * This single nullable String adapter serves categoryId, cpRequestId and callPosition.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryId")

    private val videoPlayActionJsonAdapter: JsonAdapter<VideoPlayActionJson?> =
        moshi.adapter(VideoPlayActionJson::class.java, emptySet(), "videoPlayAction")

    @Volatile
    private var constructorRef: Constructor<LogPageVideoPlayJson>? = null

    override fun fromJson(reader: JsonReader): LogPageVideoPlayJson {
        reader.beginObject()
        var infoId: InfoIdJson? = null
        var categoryId: String? = null
        var videoPlayAction: VideoPlayActionJson? = null
        // These start as empty strings to match the data class defaults; when a key is absent they
        // are still passed, but the set mask bit makes the constructor use its own default
        // instead.
        var cpRequestId: String? = ""
        var callPosition: String? = ""
        // Bit 3 tracks cpRequestId and bit 4 tracks callPosition; reading a key clears its bit, so
        // even an explicit null replaces the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // infoId and categoryId accept null, and an absent key also leaves them null.
                0 -> infoId = nullableInfoIdJsonAdapter.fromJson(reader)
                1 -> categoryId = nullableStringAdapter.fromJson(reader)
                // An explicit null throws unexpectedNull here, while an absent key is reported
                // later through missingProperty.
                2 ->
                    videoPlayAction = videoPlayActionJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoPlayAction", "videoPlayAction", reader)
                3 -> {
                    cpRequestId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    callPosition = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bits 3 and 4 cleared is -25, so both optional keys were read and the plain
        // constructor can take every value as read.
        if (mask == -25) {
            return LogPageVideoPlayJson(
                infoId = infoId,
                categoryId = categoryId,
                videoPlayAction = videoPlayAction ?: throw Util.missingProperty("videoPlayAction", "videoPlayAction", reader),
                cpRequestId = cpRequestId,
                callPosition = callPosition,
            )
        }
        var constructor: Constructor<LogPageVideoPlayJson>? = constructorRef
        if (constructor == null) {
            // The lookup uses the five parameter types followed by the int mask and Kotlin's
            // default marker; any mismatch with the data class makes it throw.
            constructor =
                LogPageVideoPlayJson::class.java.getDeclaredConstructor(
                    InfoIdJson::class.java,
                    String::class.java,
                    VideoPlayActionJson::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            constructorRef = constructor
        }
        // For example, JSON with cpRequestId but no callPosition gives a mask of -1 and 0xFFFFFFF7
        // = -9. Bit 4 stays set, so callPosition receives its default "".
        return constructor.newInstance(
            infoId,
            categoryId,
            videoPlayAction ?: throw Util.missingProperty("videoPlayAction", "videoPlayAction", reader),
            cpRequestId,
            callPosition,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogPageVideoPlayJson?,
    ) {
        // A null value throws instead of writing JSON null, so callers wrap the adapter with
        // nullSafe() when nulls are possible.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether a null is emitted depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("infoId")
        nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("videoPlayAction")
        videoPlayActionJsonAdapter.toJson(writer, value_.videoPlayAction)
        writer.name("cpRequestId")
        nullableStringAdapter.toJson(writer, value_.cpRequestId)
        writer.name("callPosition")
        nullableStringAdapter.toJson(writer, value_.callPosition)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogPageVideoPlayJson)"
}

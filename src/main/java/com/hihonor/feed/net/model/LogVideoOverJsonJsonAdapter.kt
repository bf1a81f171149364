/*
 * Converts LogVideoOverJson to and from JSON, handing each field to a per-type Moshi adapter
 * fetched once in the constructor. fromJson matches each key by its position in options and keeps
 * each value in a local. It also records in mask0 which of the defaulted fields were seen. It then
 * builds the object with the normal constructor, or with a reflected defaults constructor cached
 * in constructorRef when any default is needed. toJson writes all eight fields in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LogVideoOverJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogVideoOverJson>() {
    /**
     * The order here sets the index that selectName returns, so it must stay in step with the
     * branches of the when in fromJson: infoId is 0 and logInfo is 7. A name not listed returns
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "infoId", "cpId", "categoryId",
        "videoOverAction", "cpRequestId", "callPosition", "offPersonalRec", "logInfo"
    )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * Both String adapters are requested for the same String type; for cpRequestId and
     * callPosition, non-null is enforced after reading by the throw in fromJson, not by the
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpId")

    private val videoOverActionJsonAdapter: JsonAdapter<VideoOverActionJson> =
        moshi.adapter(VideoOverActionJson::class.java, emptySet(), "videoOverAction")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpRequestId")

    /**
     * javaObjectType asks for the boxed Integer type, matching the nullable Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "offPersonalRec")

    // Cached constructor taking the defaults mask, used when some fields were absent
    @Volatile
    private var constructorRef: Constructor<LogVideoOverJson>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(LogVideoOverJson)"

    /**
     * Reads one JSON object and builds the result only after the closing brace, so keys may arrive
     * in any order.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    public override fun fromJson(reader: JsonReader): LogVideoOverJson {
        reader.beginObject()
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var videoOverAction: VideoOverActionJson? = null
        var cpRequestId: String? = null
        var callPosition: String? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null
        // Bits 0x10, 0x20, 0x40 and 0x80 stand for the defaulted parameters at positions 4 to 7.
        // Starting from -1 sets every bit, meaning "use the default", and each branch below clears
        // its bit once that field is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // infoId, cpId and categoryId have no defaults and touch no mask bit; if absent
                // they stay null and are passed on as null.
                0 -> infoId = nullableInfoIdJsonAdapter.fromJson(reader)
                1 -> cpId = nullableStringAdapter.fromJson(reader)
                2 -> categoryId = nullableStringAdapter.fromJson(reader)
                // videoOverAction is required: an explicit JSON null fails here with
                // unexpectedNull, while a missing key fails later with missingProperty.
                3 -> videoOverAction =
                    videoOverActionJsonAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("videoOverAction", "videoOverAction", reader)
                4 -> {
                    // An explicit null is rejected, not replaced by the default; only an absent
                    // key gets the empty string.
                    cpRequestId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cpRequestId", "cpRequestId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    callPosition = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("callPosition", "callPosition", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // A JSON null still clears the bit, so the constructor receives null, which
                    // matches this property's default anyway.
                    offPersonalRec = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    logInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is -1 with the four default bits cleared, so this holds only when every
        // defaulted field appeared; then the casts cannot fail. Example: if only cpRequestId was
        // sent, mask0 is 0xffffffef, this test fails and the else branch runs.
        if (mask0 == 0xffffff0f.toInt()) {
            return LogVideoOverJson(
                infoId = infoId,
                cpId = cpId,
                categoryId = categoryId,
                videoOverAction = videoOverAction ?: throw
                        Util.missingProperty("videoOverAction", "videoOverAction", reader),
                cpRequestId = cpRequestId as String,
                callPosition = callPosition as String,
                offPersonalRec = offPersonalRec,
                logInfo = logInfo
            )
        } else {
            // The signature is the eight property types, then a primitive int mask and the marker
            // type. It is looked up on the first call that needs it and reused afterwards.
            val localConstructor: Constructor<LogVideoOverJson> = this.constructorRef
                ?: LogVideoOverJson::class.java.getDeclaredConstructor(
                    InfoIdJson::class.java,
                    String::class.java,
                    String::class.java,
                    VideoOverActionJson::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit makes the constructor ignore the passed value and use the default. With
            // mask0 0xffffffef, callPosition becomes "" and offPersonalRec and logInfo become
            // null, while cpRequestId keeps its read value. The final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                infoId,
                cpId,
                categoryId,
                videoOverAction ?: throw Util.missingProperty("videoOverAction", "videoOverAction", reader),
                cpRequestId,
                callPosition,
                offPersonalRec,
                logInfo,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: LogVideoOverJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to the writer, and the writer's serializeNulls setting
        // decides whether they appear in the output.
        writer.beginObject()
        writer.name("infoId")
        nullableInfoIdJsonAdapter.toJson(writer, value.infoId)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value.cpId)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("videoOverAction")
        videoOverActionJsonAdapter.toJson(writer, value.videoOverAction)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, value.cpRequestId)
        writer.name("callPosition")
        stringAdapter.toJson(writer, value.callPosition)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value.offPersonalRec)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, value.logInfo)
        writer.endObject()
    }
}

/*
 * Converts LogVideoOverDrawJson values to and from JSON objects, handing each field to a Moshi
 * adapter created once in the constructor. fromJson accepts keys in any order and uses a bit mask
 * to record which of cpRequestId, callPosition, offPersonalRec and logInfo appeared. It then calls
 * the primary constructor if all four were seen, or else a reflected default-argument constructor
 * cached in constructorRef. toJson always writes all eight keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * LogVideoOverDrawJson 的 JSON 适配器
 */
class LogVideoOverDrawJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LogVideoOverDrawJson>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; the videoOverAction property is keyed videoOverDrawAction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "infoId",
        "cpId",
        "categoryId",
        "videoOverDrawAction",
        "cpRequestId",
        "callPosition",
        "offPersonalRec",
        "logInfo"
    )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpId")

    /**
     * Its result is treated as required: fromJson throws unexpectedNull if it yields null.
     */
    private val videoOverDrawActionJsonAdapter: JsonAdapter<VideoOverDrawActionJson> =
        moshi.adapter(
            VideoOverDrawActionJson::class.java, emptySet(),
            "videoOverAction"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpRequestId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "offPersonalRec")

    @Volatile
    private var constructorRef: Constructor<LogVideoOverDrawJson>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(LogVideoOverDrawJson)"

    override fun fromJson(reader: JsonReader): LogVideoOverDrawJson {
        reader.beginObject()
        // 每一位对应一个带默认值的参数，清零表示已从 JSON 读到
        var mask0 = -1
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var videoOverAction: VideoOverDrawActionJson? = null
        var cpRequestId: String? = null
        var callPosition: String? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> infoId = this.nullableInfoIdJsonAdapter.fromJson(reader)
                1 -> cpId = this.nullableStringAdapter.fromJson(reader)
                2 -> categoryId = this.nullableStringAdapter.fromJson(reader)
                // A missing key and an explicit null are reported differently: null here throws
                // unexpectedNull, while an absent key leaves the variable null and throws
                // missingProperty at construction.
                3 -> videoOverAction = this.videoOverDrawActionJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "videoOverAction",
                        "videoOverDrawAction",
                        reader
                    )

                4 -> {
                    cpRequestId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cpRequestId",
                            "cpRequestId",
                            reader
                        )
                    // Clears bit 4 (0x10), matching cpRequestId's position as the fifth
                    // constructor parameter; the next branches clear bits 5 to 7 the same way, and
                    // bits 0 to 3 are never cleared.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    callPosition = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "callPosition",
                            "callPosition",
                            reader
                        )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // offPersonalRec may be null, yet reading the key still clears its bit, so an
                    // explicit null is passed through instead of the default.
                    offPersonalRec = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    logInfo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 所有带默认值的参数均已读到，直接调用主构造函数
        if (mask0 == -241) {
            // Reached only when all four tracked bits are cleared: -1 with 0x10, 0x20, 0x40 and
            // 0x80 removed is 0xFFFFFF0F, which is -241. The casts hold because cpRequestId and
            // callPosition cannot have been set to null.
            return LogVideoOverDrawJson(
                infoId,
                cpId,
                categoryId,
                videoOverAction
                    ?: throw Util.missingProperty(
                        "videoOverAction", "videoOverDrawAction",
                        reader
                    ),
                cpRequestId as String,
                callPosition as String,
                offPersonalRec,
                logInfo
            )
        }
        // Kotlin's default-argument constructor takes the eight fields, an int mask and a
        // DefaultConstructorMarker.
        val localConstructor: Constructor<LogVideoOverDrawJson> = this.constructorRef
            ?: LogVideoOverDrawJson::class.java.getDeclaredConstructor(
                InfoIdJson::class.java,
                String::class.java,
                String::class.java,
                VideoOverDrawActionJson::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 makes the constructor use that parameter's declared default and
        // ignore the value passed. Example: only cpRequestId and logInfo present gives -1 & ~0x10
        // & ~0x80 = -145, so callPosition and offPersonalRec get defaults. The trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
            infoId,
            cpId,
            categoryId,
            videoOverAction
                ?: throw Util.missingProperty(
                    "videoOverAction", "videoOverDrawAction",
                    reader
                ),
            cpRequestId,
            callPosition,
            offPersonalRec,
            logInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogVideoOverDrawJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        this.nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        this.nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("categoryId")
        this.nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("videoOverDrawAction")
        this.videoOverDrawActionJsonAdapter.toJson(writer, value_.videoOverAction)
        writer.name("cpRequestId")
        this.stringAdapter.toJson(writer, value_.cpRequestId)
        writer.name("callPosition")
        this.stringAdapter.toJson(writer, value_.callPosition)
        writer.name("offPersonalRec")
        this.nullableIntAdapter.toJson(writer, value_.offPersonalRec)
        writer.name("logInfo")
        this.nullableStringAdapter.toJson(writer, value_.logInfo)
        writer.endObject()
    }
}

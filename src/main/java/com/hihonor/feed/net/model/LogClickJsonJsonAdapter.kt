/*
 * Moshi adapter that turns LogClickJson into a JSON object and back. fromJson reads each name by
 * its index in the options table into a local variable, and it throws when a required field is
 * null or absent. It records in a bitmask which defaulted fields were seen, and picks either the
 * primary constructor or the reflected default-argument constructor from that mask. toJson writes
 * all eight names in a fixed order through the same delegate adapters.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LogClickJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogClickJson>() {
    /**
     * The index of each name here is the selectName result handled by the matching branch in
     * fromJson, so reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "categoryId",
        "cpRequestId", "callPosition", "clickAction", "offPersonalRec", "logInfo")

    private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> = moshi.adapter(InfoIdJson::class.java,
        emptySet(), "infoId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cpId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpRequestId")

    private val clickActionJsonAdapter: JsonAdapter<ClickActionJson> =
        moshi.adapter(ClickActionJson::class.java, emptySet(), "clickAction")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "offPersonalRec")

    /**
     * Holds the reflected default-argument constructor after its first lookup, so later reads that
     * miss fields skip the reflection call. It is volatile so a value stored by one thread is seen
     * by others.
     */
    @Volatile
    private var constructorRef: Constructor<LogClickJson>? = null

    /**
     * 34 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LogClickJson").append(')')
    }

    override fun fromJson(reader: JsonReader): LogClickJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var cpRequestId: String? = null
        var callPosition: String? = null
        var clickAction: ClickActionJson? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null

        reader.beginObject()
        // Starts with all bits set. Bit i is cleared when the field at constructor index i is
        // read. Only indices 3, 4, 6 and 7 are tracked, because only those fields have defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the options table are skipped together with their value, so
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    infoId = infoIdJsonAdapter.fromJson(reader)
                    if (infoId == null) {
                        throw Util.unexpectedNull("infoId", "infoId", reader)
                    }
                }
                1 -> cpId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cpId", "cpId", reader)
                2 -> categoryId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categoryId", "categoryId", reader)
                3 -> {
                    // An explicit JSON null is kept and clears the bit, so it replaces the default
                    // empty string with null.
                    cpRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    callPosition = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("callPosition", "callPosition", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> clickAction = clickActionJsonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clickAction", "clickAction", reader)
                6 -> {
                    offPersonalRec = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    logInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // -217 is -1 with bits 0x08, 0x10, 0x40 and 0x80 (216 in total) cleared, meaning all four
        // defaulted fields were present. The cast of callPosition holds because its bit is cleared
        // only after a non-null read.
        if (mask0 == -217) {
            return LogClickJson(
                infoId = infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId = cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                    reader),
                cpRequestId = cpRequestId,
                callPosition = callPosition as String,
                clickAction = clickAction ?: throw Util.missingProperty("clickAction",
                    "clickAction", reader),
                offPersonalRec = offPersonalRec,
                logInfo = logInfo
            )
        } else {
            // Example: if only callPosition is missing, bit 0x10 stays set and mask0 is -201, so
            // this path lets the constructor substitute the empty string.
            val localConstructor: Constructor<LogClickJson> = this.constructorRef ?:
            LogClickJson::class.java.getDeclaredConstructor(InfoIdJson::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                ClickActionJson::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing mask and null marker fill the two extra parameters of the
            // default-argument constructor looked up above.
            return localConstructor.newInstance(
                infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                cpRequestId,
                callPosition,
                clickAction ?: throw Util.missingProperty("clickAction", "clickAction", reader),
                offPersonalRec,
                logInfo,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws for a null value instead of writing JSON null. Nullable fields inside the object are
     * passed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: LogClickJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        infoIdJsonAdapter.toJson(writer, value.infoId)
        writer.name("cpId")
        stringAdapter.toJson(writer, value.cpId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("cpRequestId")
        nullableStringAdapter.toJson(writer, value.cpRequestId)
        writer.name("callPosition")
        stringAdapter.toJson(writer, value.callPosition)
        writer.name("clickAction")
        clickActionJsonAdapter.toJson(writer, value.clickAction)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value.offPersonalRec)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, value.logInfo)
        writer.endObject()
    }
}

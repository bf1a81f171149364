/*
 * Converts CommonReport to and from JSON, requiring non-null eventSource, eventType and eventData
 * while letting eventId be absent. fromJson uses a bitmask to track whether the defaulted eventId
 * key appeared. If it did, the primary constructor is called directly. Otherwise a synthetic
 * defaults constructor is looked up by reflection, cached in a volatile field and invoked so that
 * Kotlin applies the declared default. toJson always writes all four keys.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonReport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventSource", "eventType", "eventData", "eventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "eventSource")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "eventId")

    /**
     * Cached across calls and threads; two threads racing here may each perform the reflective
     * lookup, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CommonReport>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CommonReport)"

    override fun fromJson(reader: JsonReader): CommonReport {
        var eventSource: String? = null
        var eventType: String? = null
        var eventData: String? = null
        var eventId: String? = null
        // Every bit starts set. Bit 3 (value 8) stands for eventId and is cleared once that key is
        // read; a set bit tells the defaults constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventSource = stringAdapter.fromJson(reader)
                    if (eventSource == null) {
                        throw Util.unexpectedNull("eventSource", "eventSource", reader)
                    }
                }
                1 -> {
                    eventType = stringAdapter.fromJson(reader)
                    if (eventType == null) {
                        throw Util.unexpectedNull("eventType", "eventType", reader)
                    }
                }
                2 -> {
                    eventData = stringAdapter.fromJson(reader)
                    if (eventData == null) {
                        throw Util.unexpectedNull("eventData", "eventData", reader)
                    }
                }
                3 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into 8.inv(), which is -9. An explicit
                    // "eventId":null also clears it, so null is treated as supplied rather than
                    // defaulted.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when eventId was seen. For example, input without eventId leaves mask0
        // at -1, so the reflective branch runs instead.
        if (mask0 == 8.inv()) {
            @Suppress("UNCHECKED_CAST")
            return CommonReport(
                    eventSource = eventSource ?: throw Util.missingProperty("eventSource", "eventSource", reader),
                    eventType = eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
                    eventData = eventData ?: throw Util.missingProperty("eventData", "eventData", reader),
                    eventId = eventId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CommonReport::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                eventSource ?: throw Util.missingProperty("eventSource", "eventSource", reader),
                eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
                eventData ?: throw Util.missingProperty("eventData", "eventData", reader),
                eventId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommonReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventSource")
        stringAdapter.toJson(writer, value_.eventSource)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("eventData")
        stringAdapter.toJson(writer, value_.eventData)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}

/*
 * Converts LogClickRequest to and from a JSON object with Moshi, and hands each field to a child
 * adapter built once from the given Moshi. fromJson collects the five known keys into locals and
 * uses a bit mask to record which defaultable constructor arguments it saw. It then builds the
 * object through the primary constructor or through a cached synthetic constructor that fills in
 * defaults. sdkInfo and sessionStartMode are assigned on the built object afterwards, and toJson
 * writes the same five keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * LogClickRequest 的 Moshi Adapter。
 */
public class LogClickRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogClickRequest>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "osVersion",
            "actions",
            "machineType",
            "sdkInfo",
            "sessionStartMode",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "osVersion")

    private val listOfLogClickJsonAdapter: JsonAdapter<List<LogClickJson>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LogClickJson::class.java),
            emptySet(),
            "actions",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "machineType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson?> = moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    /**
     * The synthetic defaults constructor is found by reflection the first time it is needed and
     * then reused; concurrent first calls may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<LogClickRequest>? = null

    override fun fromJson(reader: JsonReader): LogClickRequest {
        reader.beginObject()
        var osVersion: String? = null
        var actions: List<LogClickJson>? = null
        var machineType: Int? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        // sessionStartMode 只在 JSON 中出现时才写回对象
        var sessionStartModeSet = false
        // All bits start set: reading osVersion clears bit 0 and reading machineType clears bit 2,
        // and any bit still set makes the synthetic constructor use that argument's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws, while an absent key leaves bit 0 set so the
                    // constructor default applies.
                    osVersion =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 ->
                    actions =
                        listOfLogClickJsonAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("actions", "actions", reader)
                2 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                // An explicit null throws, and an absent key keeps whatever sdkInfo the
                // constructed object already has.
                3 ->
                    sdkInfo =
                        sdkInfoJsonAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
                4 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }
            }
        }
        reader.endObject()
        val result: LogClickRequest
        // -1 with bits 0 and 2 cleared is -6, so both osVersion and machineType were present and
        // no defaults are needed. Bit 0 is only cleared after a non-null osVersion is stored, so
        // the cast holds, and a missing actions throws in both branches.
        if (mask == -6) {
            result =
                LogClickRequest(
                    osVersion as String,
                    actions ?: throw Util.missingProperty("actions", "actions", reader),
                    machineType,
                )
        } else {
            var constructor: Constructor<LogClickRequest>? = constructorRef
            if (constructor == null) {
                // The argument list is the three constructor parameters, then the int mask and
                // Kotlin's default marker; it must mirror LogClickRequest's constructor, or
                // getDeclaredConstructor throws.
                constructor =
                    LogClickRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = constructor
            }
            // For example, JSON without machineType gives a mask of -1 and 0xFFFFFFFE = -2. Bit 2
            // stays set, so machineType receives its default, and the trailing null fills the
            // marker slot.
            result =
                constructor.newInstance(
                    osVersion,
                    actions ?: throw Util.missingProperty("actions", "actions", reader),
                    machineType,
                    mask,
                    null,
                )
        }
        result.sdkInfo = sdkInfo ?: result.sdkInfo
        // An explicit JSON null for sessionStartMode still overwrites the constructed value,
        // unlike sdkInfo above.
        if (sessionStartModeSet) {
            result.sessionStartMode = sessionStartMode
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogClickRequest?,
    ) {
        // A null value throws rather than writing JSON null, so callers that need null output wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("actions")
        listOfLogClickJsonAdapter.toJson(writer, value_.actions)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogClickRequest)"
}

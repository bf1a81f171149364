/*
 * Converts LogVideoOverRequest to and from JSON with Moshi, handing each field to an adapter that
 * the Moshi instance supplies when the adapter is constructed. fromJson reads the five keys into
 * locals and records in a bitmask which defaulted parameters arrived. It then builds the object
 * through either the plain constructor or a reflectively found default-argument constructor, and
 * afterwards assigns sdkInfo and sessionStartMode onto the built object. toJson writes the same
 * five keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogVideoOverRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogVideoOverRequest>() {

    /**
     * Each string's position in this list is the index that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "osVersion",
            "actions",
            "machineType",
            "sdkInfo",
            "sessionStartMode"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "osVersion")

    private val listOfLogVideoOverJsonAdapter:
            JsonAdapter<List<LogVideoOverJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LogVideoOverJson::class.java
            ), emptySet(), "actions"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "machineType")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    /**
     * Holds the reflective default-argument constructor once it has been looked up. It is volatile
     * so other threads see the cached value, and concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LogVideoOverRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LogVideoOverRequest)"

    override fun fromJson(reader: JsonReader): LogVideoOverRequest {
        var osVersion: String? = null
        var actions: List<LogVideoOverJson>? = null
        var machineType: Int? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null

        // A set bit means the constructor parameter at that index takes its Kotlin default. Only
        // bit 0 (osVersion) and bit 2 (machineType) are cleared below.
        var mask0 = -1
        reader.beginObject()
        // Records whether the key appeared at all, so an explicit JSON null can be told apart from
        // an absent key.
        var _sessionStartModeDeserialized: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, which keeps the
                    // reader aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    osVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "osVersion",
                            "osVersion",
                            reader
                        )
                    // The bit is cleared only after a non-null read, so the later cast of
                    // osVersion to String holds whenever this bit is clear.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    actions = listOfLogVideoOverJsonAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull(
                                "actions",
                                "actions",
                                reader
                            )
                }
                2 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("sdkInfo", "sdkInfo", reader)
                }
                4 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    _sessionStartModeDeserialized = true
                }
            }
        }
        reader.endObject()
        val result: LogVideoOverRequest
        // 0xfffffffa is -1 with bits 0 and 2 cleared, meaning both defaulted fields arrived. A
        // body with only osVersion and actions leaves mask0 at 0xfffffffe, so the reflective path
        // runs and machineType takes its default.
        if (mask0 == 0xfffffffa.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val actionsNonnull = actions ?: throw Util.missingProperty("actions", "actions",
                    reader)
            result = LogVideoOverRequest(osVersion as String, actionsNonnull, machineType)
        } else {
            // The signature is the three declared parameters, followed by the int mask and the
            // marker type that Kotlin appends to default-argument constructors.
            val localConstructor: Constructor<LogVideoOverRequest> =
                constructorRef ?: LogVideoOverRequest::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // actions has no default, so a missing key throws missingProperty on both paths. The
            // trailing null fills the marker slot.
            result = localConstructor.newInstance(
                osVersion,
                actions ?: throw Util.missingProperty("actions", "actions", reader),
                machineType,
                mask0,
                null
            )
        }
        // A successful read never leaves sdkInfo null, so null here means the key was absent and
        // the default set by the constructor is kept.
        result.sdkInfo = sdkInfo ?: result.sdkInfo
        // The value is assigned whenever the key appeared, so a JSON null clears it, while an
        // absent key keeps the default.
        if (_sessionStartModeDeserialized) {
            result.sessionStartMode = sessionStartMode
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LogVideoOverRequest?) {
        // Null input is rejected rather than written; a caller that needs null output uses the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every key is named on each call, in the same order as options, and each value goes
        // through its field's adapter.
        writer.beginObject()
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("actions")
        listOfLogVideoOverJsonAdapter.toJson(writer, value.actions)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value.machineType)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value.sessionStartMode)
        writer.endObject()
    }
}

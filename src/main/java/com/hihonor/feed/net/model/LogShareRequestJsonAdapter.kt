/*
 * Converts LogShareRequest to and from JSON with Moshi. fromJson gathers the three constructor
 * fields along with sdkInfo and sessionStartMode. It uses the plain constructor when osVersion and
 * machineType are both present, and otherwise the cached reflective defaults constructor. Because
 * sdkInfo and sessionStartMode are not constructor parameters, it assigns them as properties after
 * construction. toJson writes all five fields in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogShareRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogShareRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "actions",
            "osVersion",
            "machineType",
            "sdkInfo",
            "sessionStartMode",
        )

    /**
     * Built for the parameterized type List<LogShareJson>, so Moshi converts each element as a
     * LogShareJson.
     */
    private val listOfLogShareJsonAdapter: JsonAdapter<List<LogShareJson>> =
        moshi.adapter<List<LogShareJson>>(
            Types.newParameterizedType(
                List::class.java,
                LogShareJson::class.java,
            ),
            emptySet(),
            "actions",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "osVersion",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "machineType",
        )

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter<SdkInfoJson>(
            SdkInfoJson::class.java,
            emptySet(),
            "sdkInfo",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "sessionStartMode",
        )

    @Volatile
    private var constructorRef: Constructor<LogShareRequest>? = null

    override fun fromJson(reader: JsonReader): LogShareRequest {
        var actions: List<LogShareJson>? = null
        var osVersion: String? = null
        var machineType: Int? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        // Bit 1 tracks osVersion and bit 2 tracks machineType; sessionStartMode is not a
        // constructor parameter, so a separate flag records whether its key appeared.
        var mask0 = -1
        var sessionStartModeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actions = listOfLogShareJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actions",
                        "actions", reader,
                    )
                }
                1 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVersion",
                        "osVersion", reader,
                    )
                    // osVersion rejects JSON null, so its bit is cleared only after a non-null
                    // string has been read.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    machineType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                // sdkInfo cannot be null when its key is present; an explicit JSON null throws
                // here.
                3 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sdkInfo",
                    "sdkInfo", reader,
                )
                4 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so the direct branch runs only when
        // osVersion was read, which is why the cast cannot fail. Example: input holding only
        // actions keeps the mask at -1, so the reflective path runs and gives osVersion
        // Build.VERSION.RELEASE and machineType null.
        val result =
            if (mask0 == 0xfffffff9.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                LogShareRequest(
                    actions =
                        actions ?: throw Util.missingProperty(
                            "actions",
                            "actions", reader,
                        ),
                    osVersion = osVersion as String,
                    machineType = machineType,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<LogShareRequest> =
                    this.constructorRef ?: LogShareRequest::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Only actions is checked for absence here; osVersion may still be null while its
                // bit is set, because the defaults constructor then puts its default in place.
                localConstructor.newInstance(
                    actions ?: throw Util.missingProperty(
                        "actions",
                        "actions", reader,
                    ),
                    osVersion,
                    machineType,
                    mask0,
                    null,
                )
            }
        // When the key was absent, sdkInfo is null here and the object keeps the value it was
        // constructed with.
        result.sdkInfo = sdkInfo ?: result.sdkInfo
        // The flag separates an explicit JSON null, which overwrites sessionStartMode with null,
        // from an absent key, which leaves the constructed value unchanged.
        if (sessionStartModeSet) {
            result.sessionStartMode = sessionStartMode
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogShareRequest?,
    ) {
        // Null is rejected; wrapping the adapter with nullSafe() is the way to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        listOfLogShareJsonAdapter.toJson(writer, value_.actions)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    /**
     * A capacity of 37 matches the result's length: 21 characters of prefix, 15 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
append("GeneratedJsonAdapter(").append("LogShareRequest").append(')') }
}

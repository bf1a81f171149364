/*
 * Converts LogReadRequest to and from JSON with Moshi, and handles two kinds of fields. osVersion
 * and actions are passed to the constructor, while sdkInfo and sessionStartMode are assigned on
 * the built object afterwards. fromJson records in a bit mask whether osVersion was read. If it
 * was, it calls the primary constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so the declared default Build.VERSION.RELEASE applies. That
 * constructor is looked up once and cached in constructorRef.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * [LogReadRequest] 的解析器
 *
 */
class LogReadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogReadRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("osVersion", "actions", "sdkInfo", "sessionStartMode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "osVersion")
    private val listOfLogReadJsonAdapter: JsonAdapter<List<LogReadJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LogReadJson::class.java),
            emptySet(), "actions")
    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionStartMode")
    @Volatile
    private var constructorRef: Constructor<LogReadRequest>? = null

    override fun fromJson(reader: JsonReader): LogReadRequest {
        var osVersion: String? = null
        var actions: List<LogReadJson>? = null
        var sessionStartMode: String? = null
        // This flag records whether the key appeared at all, because a null sessionStartMode alone
        // cannot tell an explicit JSON null from an absent key.
        var sessionStartModeSet = false
        var sdkInfo: SdkInfoJson? = null
        // Bit 0 set means osVersion should take its default. Starting from -1 (all bits set) and
        // clearing bit 0 when osVersion is read gives -2, which is the value checked after the
        // loop.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVersion", "osVersion", reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> actions = listOfLogReadJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actions", "actions", reader
                    )

                2 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sdkInfo", "sdkInfo", reader
                )

                3 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted fields present: call the primary constructor directly
        val info: LogReadRequest = if (mask == -2) {
            // The cast to String cannot fail here, because a mask of -2 means the branch for key 0
            // ran and assigned a non-null value.
            LogReadRequest(
                osVersion as String,
                actions ?: throw Util.missingProperty("actions", "actions", reader)
            )
        } else {
            // Example: input without osVersion leaves mask at -1. The synthetic constructor then
            // receives a null osVersion and a mask with bit 0 set, and fills in
            // Build.VERSION.RELEASE. actions is still required and throws missingProperty if
            // absent.
            val localConstructor: Constructor<LogReadRequest> =
                constructorRef ?: LogReadRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                osVersion,
                actions ?: throw Util.missingProperty("actions", "actions", reader),
                mask,
                /* DefaultConstructorMarker */ null
            )
        }

        return info.apply {
            // An absent sdkInfo keeps whatever value the new object already holds. An explicit
            // sessionStartMode, even null, overwrites it, while an absent one leaves it untouched.
            this.sdkInfo = sdkInfo ?: info.sdkInfo
            if (sessionStartModeSet)
                this.sessionStartMode = sessionStartMode
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LogReadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("actions")
        listOfLogReadJsonAdapter.toJson(writer, value_.actions)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogReadRequest)"
}

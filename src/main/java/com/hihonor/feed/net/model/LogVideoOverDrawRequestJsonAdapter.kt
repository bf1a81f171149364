/*
 * Converts LogVideoOverDrawRequest to and from JSON. Besides the three constructor fields, it
 * handles sdkInfo and sessionStartMode, which are not constructor parameters and are assigned on
 * the built object afterwards. fromJson uses a bit mask for osVersion and machineType so that
 * absent keys fall back to the data class defaults, through either the primary constructor or a
 * reflected default-argument constructor cached in constructorRef. toJson writes all five keys.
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
 * LogVideoOverDrawRequest 的 JSON 适配器
 */
class LogVideoOverDrawRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogVideoOverDrawRequest>() {

    /**
     * Index order must match the when branches in fromJson; sdkInfo and sessionStartMode are keys
     * without constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "osVersion",
        "actions",
        "machineType",
        "sdkInfo",
        "sessionStartMode"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "osVersion")

    private val listOfLogVideoOverDrawJsonAdapter: JsonAdapter<List<LogVideoOverDrawJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, LogVideoOverDrawJson::class.java
            ), emptySet(), "actions"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "machineType")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    @Volatile
    private var constructorRef: Constructor<LogVideoOverDrawRequest>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(LogVideoOverDrawRequest)"

    override fun fromJson(reader: JsonReader): LogVideoOverDrawRequest {
        reader.beginObject()
        // 每一位对应一个带默认值的参数，清零表示已从 JSON 读到
        var mask0 = -1
        var osVersion: String? = null
        var actions: List<LogVideoOverDrawJson>? = null
        var machineType: Int? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        // Separates an absent sessionStartMode key from an explicit JSON null, since both leave
        // the variable null.
        var sessionStartModeSet = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    // Bit 0 is osVersion's constructor position; bit 1, for actions, is never
                    // cleared because actions has no default.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> actions = this.listOfLogVideoOverDrawJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actions", "actions", reader)

                2 -> {
                    machineType = this.nullableIntAdapter.fromJson(reader)
                    // machineType clears bit 2 even when the JSON value is null, so an explicit
                    // null overrides the device-type default.
                    mask0 = mask0 and 0x4.inv()
                }

                // A JSON null throws, while an absent key leaves sdkInfo null so the object's
                // existing value is kept at the end.
                3 -> sdkInfo = this.sdkInfoJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sdkInfo",
                        "sdkInfo",
                        reader
                    )

                4 -> {
                    sessionStartMode = this.nullableStringAdapter.fromJson(reader)
                    sessionStartModeSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: LogVideoOverDrawRequest
        // 所有带默认值的参数均已读到，直接调用主构造函数
        if (mask0 == -6) {
            // Reached when -1 has bits 0x1 and 0x4 removed, giving 0xFFFFFFFA, which is -6,
            // meaning both osVersion and machineType were read.
            result = LogVideoOverDrawRequest(
                osVersion = osVersion as String,
                actions = actions ?: throw Util.missingProperty(
                    "actions", "actions", reader
                ),
                machineType = machineType
            )
        } else {
            // The signature is the three fields, the int mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<LogVideoOverDrawRequest> = this.constructorRef
                ?: LogVideoOverDrawRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: with only actions present, mask0 stays -1, so bits 0 and 2 make osVersion
            // Build.VERSION.RELEASE and machineType DeviceTypeUtil.getDeviceType(); the null
            // osVersion passed here is ignored.
            result = localConstructor.newInstance(
                osVersion,
                actions ?: throw Util.missingProperty(
                    "actions", "actions", reader
                ),
                machineType,
                mask0,
                null
            )
        }
        // sdkInfo is replaced only when the JSON supplied one, and sessionStartMode only when its
        // key was present, so an explicit null clears it but an absent key keeps the object's
        // initial value.
        return result.apply {
            this.sdkInfo = sdkInfo ?: this.sdkInfo
            if (sessionStartModeSet) {
                this.sessionStartMode = sessionStartMode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: LogVideoOverDrawRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("osVersion")
        this.stringAdapter.toJson(writer, value_.osVersion)
        writer.name("actions")
        this.listOfLogVideoOverDrawJsonAdapter.toJson(writer, value_.actions)
        writer.name("machineType")
        this.nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("sdkInfo")
        this.sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        this.nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }
}

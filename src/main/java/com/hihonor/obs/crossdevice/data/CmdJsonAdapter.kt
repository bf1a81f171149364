/*
 * Converts Cmd to and from JSON objects with Moshi, using per-type adapters that are fetched once
 * in the constructor. fromJson reads each known name into a local and records in a bit mask which
 * defaulted fields appeared. If all of them appeared, it calls the primary constructor. Otherwise
 * it calls Cmd's synthetic defaults constructor by reflection and caches that constructor. toJson
 * writes all eight fields.
 */
package com.hihonor.obs.crossdevice.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CmdJsonAdapter(moshi: Moshi) : JsonAdapter<Cmd>() {
    /**
     * Order matters: selectName returns the index in this list, and the when branches in fromJson
     * map 0 (sessionId) through 7 (protocolVersion).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "type",
        "filePath", "statusCode", "aesKey", "md5", "qCloudCredentials", "protocolVersion" )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filePath")

    /**
     * Boxed Integer type, so a JSON null reads as null; shared by statusCode and protocolVersion.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

    private val tempSecretKeyAdapter: JsonAdapter<TempSecretKey?> =
        moshi.adapter(TempSecretKey::class.java, emptySet(), "qCloudCredentials")


    /**
     * Looked up on the first read that needs defaults and reused afterwards; volatile so a
     * constructor stored by one thread is visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<Cmd>? = null

    /**
     * An explicit JSON null for sessionId or type throws unexpectedNull, and a missing one throws
     * missingProperty; the other six fields may be null or absent.
     */
    override fun fromJson(reader: JsonReader): Cmd {
        var sessionId: String? = null
        var type: String? = null
        var filePath: String? = null
        var statusCode: Int? = null
        var aesKey: String? = null
        var md5: String? = null
        var qCloudCredentials: TempSecretKey? = null
        var protocolVersion: Int? = null
        // All bits start set. Bits 2 to 7 stand for filePath through protocolVersion and are
        // cleared as each one is read. Bits 0 and 1 stay set because sessionId and type have no
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    filePath = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null replaces
                    // the default instead of falling back to it.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    aesKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    md5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    qCloudCredentials = tempSecretKeyAdapter.fromJson(reader)
                    mask0 = mask0 and 0X00000040.inv()
                }
                7 -> {
                    protocolVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0X00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF03 means bits 2 to 7 are all cleared. Example: JSON with sessionId, type and
        // only filePath leaves mask0 at 0xFFFFFFFB, so the reflective branch runs and
        // protocolVersion becomes 1 rather than null.
        return if (mask0 == 0xFFFFFF03.toInt())
        {
            // All parameters with defaults are set, invoke the constructor directly
            Cmd(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                filePath = filePath,
                statusCode = statusCode,
                aesKey = aesKey,
                md5 = md5,
                qCloudCredentials = qCloudCredentials,
                protocolVersion = protocolVersion)
        }
        else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor ?: Cmd::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                TempSecretKey::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
            // Under Kotlin's defaults-constructor convention, each bit still set in mask0 makes
            // the constructor use that parameter's default and ignore the null passed here; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                filePath,
                statusCode,
                aesKey,
                md5,
                qCloudCredentials,
                protocolVersion,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property name, including those with null values, in declaration order.
     */
    override fun toJson(writer: JsonWriter, value: Cmd?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("filePath")
        nullableStringAdapter.toJson(writer, value.filePath)

        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value.statusCode)

        writer.name("aesKey")
        nullableStringAdapter.toJson(writer, value.aesKey)

        writer.name("md5")
        nullableStringAdapter.toJson(writer, value.md5)

        writer.name("qCloudCredentials")
        tempSecretKeyAdapter.toJson(writer, value.qCloudCredentials)

        writer.name("protocolVersion")
        nullableIntAdapter.toJson(writer, value.protocolVersion)

        writer.endObject()
    }

    /**
     * Capacity 25 is the exact length of the produced text.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Cmd").append(')')
    }

}

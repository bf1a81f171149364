/*
 * Converts ChgNoticeInfoList to and from a JSON object with six keys. agrType and branchId share a
 * nullable Int adapter; country, language and chgNotice share a nullable String adapter; version
 * uses a nullable Long adapter. fromJson clears one mask bit per key seen and uses the primary
 * constructor only when all six appear. Otherwise it reflectively calls Kotlin's default-argument
 * constructor, cached in constructorRef, and passes the mask so absent keys take their declared
 * defaults. toJson writes every key in options order.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChgNoticeInfoListJsonAdapter(moshi: Moshi) : JsonAdapter<ChgNoticeInfoList>() {
    /**
     * Each name's index here is both the selectName branch in fromJson and the mask bit it clears,
     * so the three must stay aligned.
     */
    private val options =
        JsonReader.Options.of(
            "agrType",
            "country",
            "branchId",
            "version",
            "language",
            "chgNotice",
        )

    private val nullableIntAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "agrType",
        )

    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "country",
        )

    /**
     * version is read as a Long while agrType and branchId go through the Int adapter, so only
     * version accepts numbers outside the Int range.
     */
    private val nullableLongAdapter =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "version",
        )

    /**
     * Looked up on the first read that lacks a key and reused afterwards; if threads race, each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChgNoticeInfoList>? = null

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): ChgNoticeInfoList {
        var agrType: Int? = null
        var country: String? = null
        var branchId: Int? = null
        var version: Long? = null
        var language: String? = null
        var chgNotice: String? = null
        // Bits 0 to 5 stand for agrType, country, branchId, version, language and chgNotice; a bit
        // still set after the loop marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    agrType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    branchId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    version = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    chgNotice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // With only version present, the mask is 0xfffffff7 and the reflective path runs. Every
        // declared default is null, so both paths give null for absent keys unless a default is
        // changed.
        return if (mask0 == 0xffffffc0.toInt()) {
            ChgNoticeInfoList(agrType, country, branchId, version, language, chgNotice)
        } else {
            val localConstructor: Constructor<ChgNoticeInfoList> =
                constructorRef
                    ?: ChgNoticeInfoList::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                agrType,
                country,
                branchId,
                version,
                language,
                chgNotice,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChgNoticeInfoList?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to their adapters; whether the name appears follows the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("agrType")
        nullableIntAdapter.toJson(writer, value_.agrType)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("branchId")
        nullableIntAdapter.toJson(writer, value_.branchId)
        writer.name("version")
        nullableLongAdapter.toJson(writer, value_.version)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("chgNotice")
        nullableStringAdapter.toJson(writer, value_.chgNotice)
        writer.endObject()
    }

    /**
     * Capacity 39 is 21 prefix characters, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChgNoticeInfoList").append(')')
    }
}

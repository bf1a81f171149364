/*
 * Converts SignInfo to and from a JSON object with five keys, including a noticeList array whose
 * elements go through the adapter the Moshi instance supplies for ChgNoticeInfoList. fromJson
 * clears one mask bit per recognised key. When all five are present, it builds the object with the
 * primary constructor. Otherwise it reflectively calls Kotlin's default-argument constructor,
 * cached in constructorRef, so absent keys take their declared defaults. toJson writes each key in
 * options order, passing null fields to the nullable adapters.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SignInfo>() {
    /**
     * The order here sets both the selectName index and the mask bit used in fromJson, so the
     * three must change together.
     */
    private val options =
        JsonReader.Options.of(
            "isWelcomePage",
            "signStatus",
            "termsVersion",
            "privacyVersion",
            "noticeList",
        )

    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isWelcomePage",
        )

    private val nullableIntAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "signStatus",
        )

    /**
     * One adapter serves both termsVersion and privacyVersion.
     */
    private val nullableLongAdapter =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "termsVersion",
        )

    /**
     * Built from a parameterized List of ChgNoticeInfoList so Moshi can find the element adapter;
     * a JSON null gives a null list and an empty array gives an empty list.
     */
    private val nullableListOfNullableChgNoticeInfoListAdapter =
        moshi.adapter<List<ChgNoticeInfoList>?>(
            Types.newParameterizedType(
                List::class.java,
                ChgNoticeInfoList::class.java,
            ),
            emptySet(),
            "noticeList",
        )

    /**
     * Found on the first read that lacks a key and reused afterwards; racing threads each store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SignInfo>? = null

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): SignInfo {
        var isWelcomePage: Boolean? = null
        var signStatus: Int? = null
        var termsVersion: Long? = null
        var privacyVersion: Long? = null
        var noticeList: List<ChgNoticeInfoList>? = null
        // Bits 0 to 4 stand for isWelcomePage, signStatus, termsVersion, privacyVersion and
        // noticeList; an explicit JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values so extra fields do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isWelcomePage = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    signStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    termsVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    privacyVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    noticeList = nullableListOfNullableChgNoticeInfoListAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared. If only noticeList is missing, the mask
        // is 0xfffffff0, bit 4 stays set, and the reflective constructor uses the noticeList
        // default.
        return if (mask0 == 0xffffffe0.toInt()) {
            SignInfo(isWelcomePage, signStatus, termsVersion, privacyVersion, noticeList)
        } else {
            val localConstructor: Constructor<SignInfo> =
                constructorRef
                    ?: SignInfo::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Long::class.javaObjectType, Long::class.javaObjectType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // All declared defaults are null, so this path yields the same values as passing nulls
            // unless a default changes.
            localConstructor.newInstance(
                isWelcomePage,
                signStatus,
                termsVersion,
                privacyVersion,
                noticeList,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SignInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to their adapters; whether their names appear follows the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isWelcomePage")
        nullableBooleanAdapter.toJson(writer, value_.isWelcomePage)
        writer.name("signStatus")
        nullableIntAdapter.toJson(writer, value_.signStatus)
        writer.name("termsVersion")
        nullableLongAdapter.toJson(writer, value_.termsVersion)
        writer.name("privacyVersion")
        nullableLongAdapter.toJson(writer, value_.privacyVersion)
        writer.name("noticeList")
        nullableListOfNullableChgNoticeInfoListAdapter.toJson(writer, value_.noticeList)
        writer.endObject()
    }

    /**
     * Capacity 30 is 21 prefix characters, 8 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SignInfo").append(')')
    }
}

/*
 * Converts LogShareJson objects to and from JSON with Moshi, handing each field to an adapter
 * obtained from the Moshi instance passed to the constructor. fromJson reads keys in any order
 * into local variables and records in a bit mask which of the two optional fields appeared. It
 * then builds the object through the plain constructor, or, when an optional field is absent,
 * through the Kotlin defaults constructor, which it looks up by reflection and caches. toJson
 * writes all six fields in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogShareJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogShareJson>() {
    /**
     * The position of a name in this list is the index selectName returns, so the branches of the
     * when in fromJson depend on this order; any key not listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "infoId",
            "cpId",
            "categoryId",
            "shareAction",
            "offPersonalRec",
            "logInfo",
        )

    private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> =
        moshi.adapter<InfoIdJson>(
            InfoIdJson::class.java,
            emptySet(),
            "infoId",
        )

    /**
     * Shared by cpId and categoryId, which are both read and written as non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "cpId",
        )

    private val shareActionJsonAdapter: JsonAdapter<ShareActionJson> =
        moshi.adapter<ShareActionJson>(
            ShareActionJson::class.java,
            emptySet(),
            "shareAction",
        )

    /**
     * Uses the boxed Integer type so that a JSON null can be read and written for offPersonalRec.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "offPersonalRec",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "logInfo",
        )

    /**
     * Holds the defaults constructor after the first reflective lookup; concurrent first calls may
     * each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LogShareJson>? = null

    override fun fromJson(reader: JsonReader): LogShareJson {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var shareAction: ShareActionJson? = null
        var offPersonalRec: Int? = null
        var logInfo: String? = null
        // All bits start set, and reading an optional field clears its bit (bit 4 for
        // offPersonalRec, bit 5 for logInfo); a bit still set later means the constructor uses its
        // default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a required field, a JSON null throws at once, while an absent key is
                    // caught only after the loop; if a key repeats, its later value overwrites the
                    // earlier one.
                    infoId = infoIdJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "infoId",
                        "infoId", reader,
                    )
                }
                1 -> {
                    cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cpId",
                        "cpId", reader,
                    )
                }
                2 -> {
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId",
                        "categoryId", reader,
                    )
                }
                3 -> {
                    shareAction = shareActionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shareAction",
                        "shareAction", reader,
                    )
                }
                4 -> {
                    // An explicit JSON null still clears the bit, so null is passed on instead of
                    // the parameter's default.
                    offPersonalRec = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    logInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, so this branch runs only when both
        // offPersonalRec and logInfo appeared in the input.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LogShareJson(
                infoId = infoId ?: throw Util.missingProperty(
                    "infoId",
                    "infoId", reader,
                ),
                cpId = cpId ?: throw Util.missingProperty(
                    "cpId",
                    "cpId", reader,
                ),
                categoryId = categoryId ?: throw Util.missingProperty(
                    "categoryId",
                    "categoryId", reader,
                ),
                shareAction = shareAction ?: throw Util.missingProperty(
                    "shareAction",
                    "shareAction", reader,
                ),
                offPersonalRec = offPersonalRec,
                logInfo = logInfo,
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<LogShareJson> =
            this.constructorRef ?: LogShareJson::class.java.getDeclaredConstructor(
                InfoIdJson::class.java,
                String::class.java,
                String::class.java,
                ShareActionJson::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The arguments follow the parameter order of the lookup above; mask0 marks which
        // parameters take their defaults, and the trailing null fills the marker slot. Example:
        // input with offPersonalRec but no logInfo leaves the mask at 0xffffffef, so bit 5 is
        // still set and logInfo gets its default.
        return localConstructor.newInstance(
            infoId ?: throw Util.missingProperty(
                "infoId",
                "infoId", reader,
            ),
            cpId ?: throw Util.missingProperty(
                "cpId",
                "cpId", reader,
            ),
            categoryId ?: throw Util.missingProperty(
                "categoryId",
                "categoryId", reader,
            ),
            shareAction ?: throw Util.missingProperty(
                "shareAction",
                "shareAction", reader,
            ),
            offPersonalRec,
            logInfo,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LogShareJson?,
    ) {
        // Rejects null instead of writing a JSON null; as the message says, callers wrap the
        // adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        infoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        stringAdapter.toJson(writer, value_.cpId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("shareAction")
        shareActionJsonAdapter.toJson(writer, value_.shareAction)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value_.offPersonalRec)
        writer.name("logInfo")
        nullableStringAdapter.toJson(writer, value_.logInfo)
        writer.endObject()
    }

    /**
     * A capacity of 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
append("GeneratedJsonAdapter(").append("LogShareJson").append(')') }
}

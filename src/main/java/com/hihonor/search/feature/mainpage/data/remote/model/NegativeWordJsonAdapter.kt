/*
 * Converts NegativeWord to and from JSON with the keys wordCode, wordDesc, wordType and isCheck.
 * The two strings may be null, wordType must be present and non-null, and isCheck may be omitted
 * but not null. fromJson tracks only isCheck in its mask, because it alone has a default. It then
 * chooses between the direct constructor and a cached reflective default constructor. toJson
 * writes all four keys every time.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NegativeWordJsonAdapter(moshi: Moshi) : JsonAdapter<NegativeWord>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wordCode", "wordDesc", "wordType", "isCheck")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "wordCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wordType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isCheck")

    @Volatile
    private var constructorRef: Constructor<NegativeWord>? = null
    override fun fromJson(reader: JsonReader): NegativeWord? = reader.run {
        var wordCode: String? = null
        var wordDesc: String? = null
        var wordType: Int? = null
        // This is only a placeholder; when isCheck is absent, the default constructor supplies the
        // declared false instead.
        var isCheck: Boolean = false
        // Bit 3 stands for isCheck, the fourth parameter. The string and wordType bits are never
        // cleared, because those parameters have no defaults and are always passed explicitly.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                // Name unknown to us; skip it.
                0 -> wordCode = nullableStringAdapter.fromJson(this)
                1 -> wordDesc = nullableStringAdapter.fromJson(this)
                // An explicit JSON null for wordType fails here, while a missing wordType key
                // fails later through missingProperty.
                2 -> {
                    wordType = intAdapter.fromJson(this)
                    if (wordType == null) {
                        throw Util.unexpectedNull("wordType",
                            "wordType", this)
                    }

                }
                3 -> {
                    isCheck = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("isCheck",
                        "isCheck", this)
                    mask0 = mask0 and (8.inv())

                }

            }
        }
        endObject()
        // -9 is -1 with bit 3 cleared, which means isCheck was present and every argument is
        // known.
        if (mask0 == -9) {
            return NegativeWord(
                wordCode = wordCode,
                wordDesc = wordDesc,
                wordType = wordType ?: throw Util.missingProperty("wordType",
                    "wordType", this),
                isCheck = isCheck,
            )

        } else {
            @Suppress ("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor = this@NegativeWordJsonAdapter.constructorRef
                ?: NegativeWord::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@NegativeWordJsonAdapter.constructorRef = it }
            // wordType is checked here as well, so an object without it throws on either path
            // before anything is constructed.
            localConstructor.newInstance(
                wordCode,
                wordDesc,
                wordType ?: throw Util.missingProperty("wordType",
                    "wordType", this),
                isCheck,
                mask0,
                null,
            )

        }

    }


    /**
     * The keys are written in the same order as fromJson's options, though reading does not depend
     * on key order.
     */
    override fun toJson(writer: JsonWriter, value_: NegativeWord?): Unit  = writer.run {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("wordCode")
        nullableStringAdapter.toJson(writer, value_.wordCode)
        name("wordDesc")
        nullableStringAdapter.toJson(writer, value_.wordDesc)
        name("wordType")
        intAdapter.toJson(writer, value_.wordType)
        name("isCheck")
        booleanAdapter.toJson(writer, value_.isCheck)
        endObject()
    }


    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NegativeWord").append(')')
    }

}

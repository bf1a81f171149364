/*
 * Converts NegativeFeedBack to and from a JSON object with the optional string keys wordCode and
 * wordDesc, both handled by one nullable String adapter. fromJson records in a bit mask which keys
 * appeared. It calls the plain constructor when both appeared, and otherwise a cached reflective
 * default-argument constructor. toJson always writes both keys and emits null for null values.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NegativeFeedBackJsonAdapter(moshi: Moshi) : JsonAdapter<NegativeFeedBack>() {
    /**
     * The order of these names fixes the selectName results 0 and 1 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wordCode", "wordDesc")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "wordCode")

    /**
     * The constructor is looked up on the first partial object and then shared across threads; if
     * two threads race, each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NegativeFeedBack>? = null
    override fun fromJson(reader: JsonReader): NegativeFeedBack? = reader.run {
        var wordCode: String? = null
        var wordDesc: String? = null
        // A set bit means the matching parameter was absent and takes its default; bit 0 is
        // wordCode and bit 1 is wordDesc.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                // Name unknown to us; skip it.
                0 -> {
                    wordCode = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and (1.inv())

                }
                1 -> {
                    wordDesc = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and (2.inv())

                }

            }
        }
        endObject()
        // When both keys are seen, bits 0 and 1 are cleared: -1 and ~1 and ~2 gives -4.
        if (mask0 == -4) {
            return NegativeFeedBack(
                wordCode = wordCode,
                wordDesc = wordDesc,
            )

        } else {
            @Suppress ("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor = this@NegativeFeedBackJsonAdapter.constructorRef
                ?: NegativeFeedBack::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@NegativeFeedBackJsonAdapter.constructorRef = it }
            // The trailing mask and null marker select Kotlin's synthetic default constructor, so
            // each parameter whose bit is still set gets its declared default.
            localConstructor.newInstance(
                wordCode,
                wordDesc,
                mask0,
                null,
            )

        }

    }


    override fun toJson(writer: JsonWriter, value_: NegativeFeedBack?): Unit  = writer.run {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("wordCode")
        nullableStringAdapter.toJson(writer, value_.wordCode)
        name("wordDesc")
        nullableStringAdapter.toJson(writer, value_.wordDesc)
        endObject()
    }


    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NegativeFeedBack").append(')')
    }

}

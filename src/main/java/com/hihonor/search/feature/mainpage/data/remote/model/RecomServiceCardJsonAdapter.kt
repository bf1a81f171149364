/*
 * Reads and writes RecomServiceCard as a JSON object with the keys top, content and button, using
 * Moshi. Each value goes to an adapter that is resolved once, at construction, for its type.
 * fromJson records in a bit mask which keys appeared. It uses the mask to choose between the
 * direct constructor and a reflectively found one that applies the class defaults to the missing
 * keys. toJson always writes all three keys in order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RecomServiceCardJsonAdapter(moshi: Moshi) : JsonAdapter<RecomServiceCard>() {
    /**
     * Indexes 0, 1 and 2 line up with the when branches and with mask bits 1, 2 and 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top", "content", "button")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "top"
    )

    /**
     * Built as a parameterized List<Content> type so that Moshi decodes each element with the
     * Content adapter.
     */
    private val nullableMutableListOfContentAdapter: JsonAdapter<MutableList<Content>?> = moshi.adapter<MutableList<Content>?>(
        Types.newParameterizedType(MutableList::class.java, Content::class.java),
        emptySet(), "content"
    )

    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter<Button?>(
        Button::class.java,
        emptySet(), "button"
    )

    /**
     * Filled in by the first incomplete object and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<RecomServiceCard>? = null

    /**
     * Capacity 38 is the exact output length: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecomServiceCard").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecomServiceCard {
        var top: String? = null
        var content: MutableList<Content>? = null
        var button: Button? = null
        // -1 means no key has been seen yet; seeing all three keys leaves -8, with the low three
        // bits cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    top = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    // A JSON null stores null here and clears the bit, while a missing key falls
                    // through to the default empty ArrayList.
                    content = nullableMutableListOfContentAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    button = nullableButtonAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        return if (mask0 == -8) {
            RecomServiceCard(top, content, button)
        } else {
            // Example: {"top":"a"} leaves mask0 = -2, so content gets its empty list and button
            // its null default.
            val localConstructor: Constructor<RecomServiceCard> = this.constructorRef ?:
                RecomServiceCard::class.java.getDeclaredConstructor(
                    String::class.java,
                    MutableList::class.java,
                    Button::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@RecomServiceCardJsonAdapter.constructorRef = this
                }

            localConstructor.newInstance(
                top,
                content,
                button,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RecomServiceCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top")
        nullableStringAdapter.toJson(writer, value_.top)

        writer.name("content")
        // A null list is written as a JSON null value, not as an empty array.
        nullableMutableListOfContentAdapter.toJson(writer, value_.content)

        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)

        writer.endObject()
    }
}

/*
 * Reads and writes AdContext as a JSON object with three optional fields, each read through its
 * own adapter, and JSON null is accepted for all three. fromJson records in a bit mask which names
 * appeared. If all three appeared, it calls the normal constructor. Otherwise it reflectively
 * calls the constructor that also takes an Int mask and a marker and fills in defaults, caching
 * that lookup in constructorRef. toJson passes the three fields to their adapters in a fixed
 * order.
 */
package com.hihonor.search.business.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaLmt", "keywords", "ext")

    private val mediaLmtAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "mediaLmt")

    private val keywordsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keywords")

    private val extAdapter: JsonAdapter<ContextExt?> = moshi.adapter(ContextExt::class.java, emptySet(), "ext")

    /**
     * Volatile so a constructor cached by one thread is visible to others, though racing first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AdContext>? = null

    override fun fromJson(reader: JsonReader): AdContext {
        // Starts with every bit set. Bits 0, 1 and 2 are cleared as mediaLmt, keywords and ext are
        // read.
        var mask0 = -1
        var mediaLmt: Int? = null
        var keywords: List<String>? = null
        var ext: ContextExt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediaLmt = mediaLmtAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    keywords = keywordsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    ext = extAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has only the low three bits clear, so all three fields were present. For example, if
        // only mediaLmt is present, -1 and ~1 give -2, which fails this test.
        if (mask0 == -8) {
            return AdContext(
                mediaLmt, keywords,
                ext
            )
        }
        // Set bits in the mask tell the constructor which parameters take their defaults. With -2,
        // keywords and ext take null, and the final null argument fills the marker slot.
        val localConstructor = this.constructorRef
        ?: AdContext::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            List::class.java,
            ContextExt::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also {
                this.constructorRef = it
            }

        return localConstructor.newInstance(mediaLmt, keywords, ext, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AdContext?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaLmt")
        mediaLmtAdapter.toJson(writer, value.mediaLmt)
        writer.name("keywords")
        keywordsAdapter.toJson(writer, value.keywords)
        writer.name("ext")
        extAdapter.toJson(writer, value.ext)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("AdContext")
        append(')')
    }
}

/*
 * Maps BodyReferences to and from a JSON object with the keys link, index and title. Each value
 * goes through a nested adapter taken from the Moshi instance at construction. While reading,
 * fromJson records in a bit mask which keys were present. It then calls the plain constructor when
 * all were present, or a cached reflective constructor that gives absent values their declared
 * defaults. toJson writes the three keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BodyReferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BodyReferences>() {
    /**
     * selectName returns a position in this list, so this order decides which when branch runs and
     * which mask bit it clears in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "index", "title")

    private val linkAdapter: JsonAdapter<BodyLink?> = moshi.adapter<BodyLink?>(BodyLink::class.java,
        emptySet(), "link")

    private val indexAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "index")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<BodyReferences>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BodyReferences").append(')')
    }

    override fun fromJson(reader: JsonReader): BodyReferences {
        var link: BodyLink? = null
        var index: Int? = null
        var title: String? = null
        // Starts with every bit set. Reading link, index or title clears bit 0, 1 or 2, and any
        // bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // link
                    link = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // index
                    index = indexAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // title
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, mask0 is 0xfffffff8. For {"link":{},"title":"x"} it is
        // 0xfffffffa, with bit 1 still set, so index takes its default. An explicit JSON null
        // still clears its bit and passes null.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BodyReferences(
                link = link,
                index = index,
                title = title
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BodyReferences> = this.constructorRef ?:
                BodyReferences::class.java.getDeclaredConstructor(BodyLink::class.java,
                        Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The false only fills the primitive boolean slot. Mask bit 3 is never cleared, so
            // that parameter takes its own default.
            localConstructor.newInstance(
                link,
                index,
                title,
                false,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BodyReferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("index")
        indexAdapter.toJson(writer, value_.index)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}

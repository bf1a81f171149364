/*
 * Maps BodyLink to and from a JSON object with the key web, and passes the nested object to the
 * adapter Moshi supplies for BodyWeb. fromJson builds BodyLink directly when web was read.
 * Otherwise it uses the reflected default-argument constructor, which is cached after the first
 * lookup. toJson writes web as the only key.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyLinkJsonAdapter(moshi: Moshi) : JsonAdapter<BodyLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("web")

    private val webAdapter: JsonAdapter<BodyWeb?> = moshi.adapter(BodyWeb::class.java, emptySet(), "web")

    @Volatile
    private var constructorCache: Constructor<BodyLink>? = null

    override fun fromJson(reader: JsonReader): BodyLink {
        var web: BodyWeb? = null
        // The set bit 0 marks web as not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1, and their whole value is skipped, including any nested
            // object.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    web = this.webAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 shows web was present, possibly as null. A missing web leaves -1, which defaults it.
        if (mask0 == -2) {
            return BodyLink(web)
        } else {
            // Looks up the (BodyWeb, Int, marker) constructor only when none is cached yet.
            val localConstructor: Constructor<BodyLink>? =
                this.constructorCache
                        ?: BodyLink::class.java.getDeclaredConstructor(BodyWeb::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorCache = it
                        }
            return localConstructor!!.newInstance(web, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BodyLink?) {
        // A null value throws; nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("web")
        this.webAdapter.toJson(writer, value.web)
        writer.endObject()
    }

    /**
     * 30 fits the 21 + 8 + 1 characters appended.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BodyLink")
        append(')')
    }
}

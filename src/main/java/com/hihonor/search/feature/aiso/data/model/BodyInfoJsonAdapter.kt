/*
 * Maps BodyInfo to and from a JSON object with the single key displayTemplates, whose list is read
 * and written by an adapter obtained from Moshi. fromJson uses the plain constructor when the key
 * was present. When the key is missing, it uses the reflected default-argument constructor, so the
 * field takes its default of null. toJson writes the key even when the list is null.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BodyInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayTemplates")

    /**
     * The list type is built with Types, so Moshi returns an adapter that handles each element as
     * a BodyDisplayTemplates.
     */
    private val displayTemplatesAdapter: JsonAdapter<List<BodyDisplayTemplates>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BodyDisplayTemplates::class.java), emptySet(),
            "displayTemplates")

    @Volatile
    private var constructorCache: Constructor<BodyInfo>? = null

    override fun fromJson(reader: JsonReader): BodyInfo {
        var displayTemplates: List<BodyDisplayTemplates>? = null
        // Bit 0 stays set until displayTemplates is read, which marks it for defaulting.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than displayTemplates return -1, and their name and value are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayTemplates = this.displayTemplatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared. An object without displayTemplates, such as {}, leaves -1,
        // and the list then defaults to null.
        if (mask0 == -2) {
            return BodyInfo(
                displayTemplates = displayTemplates
            )
        } else {
            // The constructor signature is (List, Int mask, marker). It is looked up once, and
            // @Volatile publishes the cached value to other threads.
            val localConstructor: Constructor<BodyInfo>? =
                this.constructorCache
                        ?: BodyInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorCache = it
                        }
            return localConstructor!!.newInstance(displayTemplates, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BodyInfo?) {
        // A null BodyInfo is rejected; the adapter has to be wrapped with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayTemplates")
        this.displayTemplatesAdapter.toJson(writer, value.displayTemplates)
        writer.endObject()
    }

    /**
     * 30 is the length of the 21 + 8 + 1 characters appended.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BodyInfo")
        append(')')
    }
}

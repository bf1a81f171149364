/*
 * Reads and writes Attr as a JSON object with five optional string fields through Moshi. fromJson
 * matches keys against a prebuilt Options table, skips unknown keys, and tracks in a bit mask
 * which fields appeared. When all five appear it calls the plain constructor. Otherwise it looks
 * up Attr's synthetic defaults constructor once, caches it, and passes the mask so that absent
 * fields take their declared defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Attr JSON adapter
 */
class AttrJsonAdapter(moshi: Moshi) : JsonAdapter<Attr>() {
    /**
     * Index 0–4 in this table follows this order and must match the when branches in fromJson and
     * the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            TIP_NAME,
            LABEL,
            SOURCE,
            TAG,
            READ_COUNT
        )

    /**
     * One String adapter serves all five fields. It is typed nullable so JSON null gives null, and
     * TIP_NAME only labels errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(),
            TIP_NAME
        )

    /**
     * This is filled lazily on the first partial object. Volatile makes a lookup done on one
     * thread visible to the others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<Attr>? = null

    override fun fromJson(reader: JsonReader): Attr {
        reader.beginObject()
        var tip: String? = null
        var label: String? = null
        var source: String? = null
        var tag: String? = null
        var readCount: String? = null
        // Bit i is cleared when field i is read, starting from -1 (all bits set). Reading tip and
        // label only gives -1 & ~1 & ~2 = -4. Bits 2–4 stay set, so source, tag and readCount take
        // their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tip = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    source = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tag = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    readCount = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared gives -32, meaning every field was present, so no defaults are
        // needed.
        return if (mask0 == -32) {
            Attr(
                tip = tip,
                label = label,
                source = source,
                tag = tag,
                readCount = readCount
            )
        } else {
            // The synthetic constructor takes the five strings, the int mask, and the defaults
            // marker. Set bits in the mask tell it which parameters to replace with defaults.
            val localConstructor: Constructor<Attr> = this.constructor ?:
            Attr::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(tip,
                label, source, tag, readCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Attr?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order. With a writer that does not serialize nulls, a
        // null field's key is dropped.
        writer.beginObject()
        writer.name(TIP_NAME)
        this.stringAdapter.toJson(writer, value.tip)
        writer.name(LABEL)
        this.stringAdapter.toJson(writer, value.label)
        writer.name(SOURCE)
        this.stringAdapter.toJson(writer, value.source)
        writer.name(TAG)
        this.stringAdapter.toJson(writer, value.tag)
        writer.name(READ_COUNT)
        this.stringAdapter.toJson(writer, value.readCount)
        writer.endObject()
    }

    /**
     * The capacity of 26 is the exact length: "GeneratedJsonAdapter(" is 21 characters, plus 4 for
     * Attr, plus 1 for ")".
     */
    override fun toString(): String =
        buildString (26) {
            append("GeneratedJsonAdapter(").append("Attr").append(')')
        }

    companion object {
        private const val TIP_NAME: String = "tip"
        private const val LABEL: String = "label"
        private const val SOURCE: String = "source"
        private const val TAG = "tag"
        private const val READ_COUNT: String = "readCount"
    }
}

/*
 * Maps DataSource to JSON with the keys source and items, reading items through a Moshi adapter
 * for List<Item>. Because both DataSource properties default to null, a missing key must leave the
 * default in place. To do this, fromJson clears one mask bit per key it reads, and if either bit
 * is still set it builds the object through the reflective constructor that accepts the mask. The
 * constructor lookup is cached after the first partial object.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataSource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("source", "items")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "source")

    private val itemListAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Item::class.java), emptySet(), "items")

    @Volatile
    private var cachedConstructor: Constructor<DataSource>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DataSource)"

    override fun fromJson(reader: JsonReader): DataSource {
        var source: String? = null
        var items: List<Item>? = null
        // Example: the JSON {"source":"x"} clears only bit 1, leaving 0xfffffffe, so items falls
        // back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    items = itemListAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Names outside the options list are dropped together with their values, so
                    // extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor; otherwise use the defaults constructor
        return if (mask0 == 0xfffffffc.toInt()) {
            DataSource(
                source,
                items
            )
        } else {
            val localConstructor: Constructor<DataSource> = this.cachedConstructor ?:
                DataSource::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            localConstructor.newInstance(
                source,
                items,
                mask0,
                null
            )
        }
    }

    /**
     * Both names are written even when the property is null; the writer's null handling decides
     * what actually appears.
     */
    override fun toJson(writer: JsonWriter, value: DataSource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("items")
        itemListAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}

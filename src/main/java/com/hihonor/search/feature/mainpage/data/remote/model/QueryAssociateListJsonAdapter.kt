/*
 * Reads and writes QueryAssociateList JSON with Moshi and handles only item and sort. While
 * reading, it records in a bit mask which keys appeared. When both appeared, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection, so
 * absent keys take their declared defaults, and it caches that Constructor to avoid repeated
 * lookups.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryAssociateListJsonAdapter(moshi: Moshi) : JsonAdapter<QueryAssociateList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("item", "sort")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "item")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sort")

    /**
     * Volatile lets a constructor cached by one thread be seen by others, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QueryAssociateList>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${QueryAssociateList::class.java.simpleName})"
    }

    override fun fromJson(reader: JsonReader): QueryAssociateList {
        var item: String? = null
        // This 0 is a placeholder: if sort is absent, its bit stays set and the defaults
        // constructor substitutes -1.
        var sort: Int = 0

        reader.beginObject()
        // Each cleared bit marks a parameter that was read from the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    item = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 to mark item as read, even when its value is null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for sort is an error because the property is a non-null Int.
                    sort = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sort", "sort", reader)
                    // Clears bit 1, so after both keys the mask equals 0xfffffffc.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: JSON with only item leaves the mask at 0xfffffffd, so this test fails and the
        // defaults path gives sort -1.
        if (mask == 0xfffffffc.toInt()) {
            return QueryAssociateList(item, sort)
        } else {
            // The parameter types mirror the eight properties, followed by the mask int and the
            // marker that the defaults constructor takes.
            val constructor =
                constructorRef ?: QueryAssociateList::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The nulls and falses for the six ignored parameters are placeholders. Their mask
            // bits are still set, so the declared defaults are used instead.
            return constructor.newInstance(item, sort, null, null, null, null, false, false, mask, null)
        }
    }

    /**
     * Only item and sort are written, so bQuery, reqId, the exposure flags and the other ignored
     * fields are lost on a round trip.
     */
    override fun toJson(writer: JsonWriter, value_: QueryAssociateList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        nullableStringAdapter.toJson(writer, value_.item)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}

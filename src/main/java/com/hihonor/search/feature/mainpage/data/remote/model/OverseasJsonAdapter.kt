/*
 * Converts Overseas to and from a JSON object whose four keys each hold a list of strings.
 * fromJson matches each name to an index through options and parses the value with one shared list
 * adapter. It records each key seen by clearing a bit in mask. When every key was present the
 * primary constructor builds the result. Otherwise a cached, reflectively found default-arguments
 * constructor receives the mask so absent fields take their defaults. toJson writes all four keys
 * back in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Overseas].
 */
class OverseasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Overseas>() {

    /**
     * The position of each key is the index selectName returns and the branch number used in
     * fromJson: activate 0, appSuggest 1, resultPage 2, newResultPage 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "activate",
            "appSuggest",
            "resultPage",
            "newResultPage"
        )

    /**
     * A single List<String> adapter serves all four fields; the parameterized type makes Moshi
     * read each element as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "activate"
        )

    /**
     * Caches the reflective constructor lookup across calls; volatile makes the stored reference
     * visible to other threads, and concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Overseas>? = null

    override fun fromJson(reader: JsonReader): Overseas {
        reader.beginObject()
        var activate: List<String>? = null
        var appSuggest: List<String>? = null
        var resultPage: List<String>? = null
        var newResultPage: List<String>? = null
        // All bits start set; each key read clears its own bit, so the set bits left at the end
        // name the fields to default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1; both the name and its value are consumed so the loop
                    // stays on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key clears its bit even when its value is JSON null, and a key that
                // appears twice keeps the last value.
                0 -> {
                    activate = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    appSuggest = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    resultPage = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    newResultPage = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four fields present: no defaults needed
        return if (mask == -16) {
            // Reached only when mask equals -1 with bits 0 to 3 cleared, meaning every key was
            // read.
            Overseas(
                activate, appSuggest, resultPage, newResultPage
            )
        } else {
            // Generic types are erased, so the four parameters are plain List, followed by the int
            // mask and the DefaultConstructorMarker the default-arguments constructor takes.
            val localConstructor = this.constructorRef
                ?: Overseas::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: with only activate and resultPage present, mask is -1 and not 1 and not 4 =
            // -6. Bits 1 and 3 stay set, so appSuggest and newResultPage take their defaults.
            localConstructor.newInstance(
                activate, appSuggest,
                resultPage,
                newResultPage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Overseas?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted, null or not; the writer's serializeNulls setting decides whether
        // null pairs appear in the output.
        writer.beginObject()
        writer.name("activate")
        nullableListOfStringAdapter.toJson(writer, value_.activate)
        writer.name("appSuggest")
        nullableListOfStringAdapter.toJson(writer, value_.appSuggest)
        writer.name("resultPage")
        nullableListOfStringAdapter.toJson(writer, value_.resultPage)
        writer.name("newResultPage")
        nullableListOfStringAdapter.toJson(writer, value_.newResultPage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Overseas)"
}

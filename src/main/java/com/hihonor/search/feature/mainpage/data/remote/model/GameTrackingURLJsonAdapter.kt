/*
 * Converts GameTrackingURL to and from a JSON object with the single key commons, and hands the
 * list itself to Moshi's List<String> adapter. fromJson records in a bitmask whether commons
 * appeared. If it did, fromJson calls the primary constructor directly. If it did not, a reflected
 * defaults constructor, cached in constructorRef, gives commons its declared default. toJson
 * always writes the commons key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameTrackingURLJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameTrackingURL>() {

    /**
     * selectName returns an index into these names, so 0 means commons and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commons")

    private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "commons",
        )

    /**
     * The constructor is set on first use; concurrent first calls may each look it up, but they
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GameTrackingURL>? = null

    override fun fromJson(reader: JsonReader): GameTrackingURL {
        var commons: List<String>? = null

        // Every bit starts set; bit 0 is cleared once commons is read, even when its JSON value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commons = nullableMutableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A result of ~1 means commons was present; an empty object {} leaves mask0 at -1 and
        // takes the reflective branch.
        return if (mask0 == 1.inv()) {
            GameTrackingURL(
                commons,
            )
        } else {
            // Reflection lookup call to cache the reflection constructor for subsequent calls.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The defaults constructor takes the fields, then an int mask in which a set bit
                // makes that parameter use its default, then a marker argument passed as null.
                localConstructor = GameTrackingURL::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            localConstructor.newInstance(
                commons,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameTrackingURL?) {
        // The nullable parameter comes from JsonAdapter's signature, but this adapter rejects null
        // unless it is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("commons")
        nullableMutableListOfStringAdapter.toJson(writer, value.commons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameTrackingURL)"
}

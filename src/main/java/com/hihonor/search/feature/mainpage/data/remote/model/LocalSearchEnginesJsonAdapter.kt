/*
 * Converts LocalSearchEngines to and from JSON with a nullable time and a required data list.
 * fromJson rejects a data key holding JSON null and also a missing data key. It tracks in a
 * one-bit mask whether time appeared, then builds the object with the primary constructor if it
 * did, or through a cached synthetic defaults constructor if it did not. toJson writes both keys
 * and throws on a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocalSearchEnginesJsonAdapter(moshi: Moshi) : JsonAdapter<LocalSearchEngines>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "data")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
            "time")
    private val listOfSearchEngineAdapter: JsonAdapter<List<SearchEngine>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchEngine::class.java), emptySet(),
            "data")

    @Volatile
    private var constructorRef: Constructor<LocalSearchEngines>? = null
    override fun fromJson(reader: JsonReader): LocalSearchEngines {
        // Each cleared bit marks a property read from JSON; set bits use the constructor defaults
        var localMask0 = -1
        reader.beginObject()
        var time: Long? = null
        var data: List<SearchEngine>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    time = this.nullableLongAdapter.fromJson(reader)
                    localMask0 = localMask0 and 0x00000001.inv()
                }

                1 -> {
                    data = this.listOfSearchEngineAdapter.fromJson(reader)
                    // An explicit null for data fails here with Util.unexpectedNull's exception,
                    // before the missing-key checks after the loop can run.
                    if (data == null) throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so 0xFFFFFFFE means time was read. Data has no default, so
        // its bit is never touched, and the missing-data check is repeated on both paths.
        if (localMask0 == 0xFFFFFFFE.toInt()) {
            if (data == null) throw Util.missingProperty("data_", "data", reader) else return LocalSearchEngines(time =
                    time, data = data)
        } else {
            var tempConstructorRef: Constructor<LocalSearchEngines>? = this.constructorRef
            if (tempConstructorRef == null) {
                tempConstructorRef =
                    LocalSearchEngines::class.java.getDeclaredConstructor(Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = tempConstructorRef
            }
            val maskArray: Array<Any?> = arrayOfNulls(4)
            maskArray[0] = time
            if (data == null) throw Util.missingProperty("data_", "data", reader) else maskArray[1] = data
            // With time absent the mask stays -1. Kotlin reads only bit 0, because time is the
            // only parameter with a default, so time becomes null.
            maskArray[2] = localMask0
            maskArray[3] = null
            return tempConstructorRef.newInstance(*maskArray)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: LocalSearchEngines?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        this.nullableLongAdapter.toJson(writer, value.time)
        writer.name("data")
        this.listOfSearchEngineAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { this.append("GeneratedJsonAdapter(LocalSearchEngines)") }
}

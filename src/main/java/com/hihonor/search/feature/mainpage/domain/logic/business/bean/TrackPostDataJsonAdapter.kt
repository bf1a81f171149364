/*
 * Converts TrackPostData to and from a JSON object with a single data array of strings. Reading
 * marks in a bit mask whether data appeared. Present data goes straight to the constructor;
 * otherwise a cached, reflectively found default-argument constructor fills in the empty list.
 * Writing always emits the data key, even for an empty list.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [TrackPostData].
 */
class TrackPostDataJsonAdapter(moshi: Moshi) : JsonAdapter<TrackPostData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved as a MutableList<String> type but held as List<String>, matching the constructor's
     * declared parameter.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "data"
        )

    @Volatile
    private var constructor: Constructor<TrackPostData>? = null

    override fun fromJson(reader: JsonReader): TrackPostData {
        var data: List<String>? = null
        var mask0 = -1
        reader.beginObject()

        // Unknown keys are skipped, so only data affects the result.
        var hasNext = reader.hasNext()
        while (hasNext) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                    // Clearing bit 0 tells the default constructor that data was supplied and
                    // needs no default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
            hasNext = reader.hasNext()
        }
        reader.endObject()
        // Reaching this mask means data was read, so the cast cannot see null; explicit JSON null
        // already threw above.
        if (mask0 == 0xfffffffe.toInt()) {
            return TrackPostData(data as List<String>)
        }
        // For input {} the mask stays -1 and data is null, so the default constructor substitutes
        // emptyList().
        val constructorLocal = constructor ?: TrackPostData::class.java
            .getDeclaredConstructor(
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructor = it
            }
        return constructorLocal.newInstance(
            data,
            mask0,
            null
        )
    }

    /**
     * Null is rejected; wrap the adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: TrackPostData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TrackPostData").append(')')
    }
}

/*
 * Reads and writes VideoTemplateContent as a JSON object with a single "component" key, passing
 * that value to the Moshi adapter for VideoComponent. Other keys are skipped on read and so are
 * not written back.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoTemplateContentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoTemplateContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("component")
    /**
     * Its result is stored in a nullable local, so a missing "component" key produces
     * VideoTemplateContent(null).
     */
    private val componentAdapter: JsonAdapter<VideoComponent> =
        moshi.adapter<VideoComponent>(
            VideoComponent::class.java,
            emptySet<Annotation>(),
            "component"
        )

    /**
     * 42 is the exact result length: 21 + 20 + 1 characters.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("VideoTemplateContent").append(')') }


    override fun fromJson(reader: JsonReader): VideoTemplateContent? {
        reader.beginObject()

        var component: VideoComponent? = null

        while (reader.hasNext()) {
            val testInt = reader.selectName(options)
            when (testInt) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> component = componentAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return VideoTemplateContent(component)
    }

    override fun toJson(writer: JsonWriter, value: VideoTemplateContent?) {
        // Requires a non-null value; the component is then encoded by componentAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("component")
        componentAdapter.toJson(writer, value.component)
        writer.endObject()
    }
}

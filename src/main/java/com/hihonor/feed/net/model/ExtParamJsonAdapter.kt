/*
 * Moshi adapter for ExtParam that handles the single brain key and hands its value to the adapter
 * Moshi supplies for Brain, in both directions.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST", "UnsafeCast", "RedundantVisibilityModifier", "DEPRECATION", "USELESS_CAST", "REDUNDANT_PROJECTION", "PlatformExtensions")
class ExtParamJsonAdapter(moshi: Moshi) : JsonAdapter<ExtParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "brain")

    /**
     * Resolved from the Moshi instance at construction, so whatever adapter Moshi provides for
     * Brain decides how the nested value is parsed and written.
     */
    private val nullableBrainAdapter: JsonAdapter<Brain?> =
          moshi.adapter<Brain?>(Brain::class.java, emptySet(), "brain")

    public override fun fromJson(reader: JsonReader): ExtParam {
        var brain: Brain? = null
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(this.options)) {
                0 -> {
                    // If brain appears more than once, the last value read wins.
                    brain = nullableBrainAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
          reader.skipName()
                    reader.skipValue()
                }
              }
            }
            reader.endObject()
        // A missing brain key leaves brain null in the result.
        return ExtParam(
            brain = brain
        )
  }

  public override fun toJson(writer: JsonWriter, ExtParam: ExtParam?) {
    if (ExtParam == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        writer.name("brain")
        this.nullableBrainAdapter.toJson(writer, ExtParam.brain)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ExtParam)") }
}

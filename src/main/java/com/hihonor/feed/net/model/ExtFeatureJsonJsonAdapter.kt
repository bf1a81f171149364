/*
 * Moshi adapter for ExtFeatureJson that reads only the nsAds key, skipping any other names, and
 * writes nsAds back as a one-field JSON object.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST", "UnsafeCast", "RedundantVisibilityModifier", "DEPRECATION", "USELESS_CAST", "REDUNDANT_PROJECTION", "PlatformExtensions")
class ExtFeatureJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ExtFeatureJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "nsAds")

    /**
     * Uses the boxed Integer type so a JSON null becomes a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
          moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "nsAds")

    public override fun fromJson(reader: JsonReader): ExtFeatureJson {
        var nsAds: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(this.options)) {
                0 -> {
                    nsAds = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
          reader.skipName()
                    // The unknown name and its whole value, including nested objects, must both be
                    // consumed before the next hasNext check.
                    reader.skipValue()
                }
              }
            }
            reader.endObject()
        // No presence mask is needed because nsAds has no default; a missing key just passes null.
        return ExtFeatureJson(
            nsAds = nsAds
        )
  }

  public override fun toJson(writer: JsonWriter, ExtFeatureJson: ExtFeatureJson?) {
    // Null input is rejected rather than written, so callers writing nullable values need the
    // nullSafe wrapper.
    if (ExtFeatureJson == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        writer.name("nsAds")
        this.nullableIntAdapter.toJson(writer, ExtFeatureJson.nsAds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ExtFeatureJson)") }
}

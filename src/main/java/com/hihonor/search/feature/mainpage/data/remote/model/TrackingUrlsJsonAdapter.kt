/*
 * Converts TrackingUrls to and from JSON with Moshi, and uses one shared list adapter for all four
 * fields. fromJson matches each name to an index in options, records which fields it saw by
 * clearing bits in mask0, and skips names it does not know. When all four fields appear it calls
 * the primary constructor. Otherwise it looks up the synthetic defaults constructor by reflection,
 * caches it in constructorRef, and passes it the mask so that omitted fields take their declared
 * defaults. toJson writes the four fields in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TrackingUrlsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackingUrls>() {
  /**
   * The index order here must match the when branches 0 to 3 in fromJson, and selectName returns
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exposure", "click",
      "exposureAttribute", "clickAttribute")

  private val nullableListOfTrackingDataAdapter: JsonAdapter<List<TrackingData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrackingData::class.java), emptySet(),
      "exposure")

  /**
   * Marked volatile so that a constructor found on one thread is visible to the others; a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TrackingUrls>? = null

  override fun fromJson(reader: JsonReader): TrackingUrls {
    var exposure: List<TrackingData>? = null
    var click: List<TrackingData>? = null
    var exposureAttribute: List<TrackingData>? = null
    var clickAttribute: List<TrackingData>? = null
    // Every bit starts set and each field that is read clears its own bit, so reading only
    // exposure and click leaves 0xFFFFFFFC.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          exposure = nullableListOfTrackingDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          click = nullableListOfTrackingDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          exposureAttribute = nullableListOfTrackingDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          clickAttribute = nullableListOfTrackingDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when all four low bits were cleared, which means every key appeared, even
    // with an explicit null value.
    if (mask0 == 0xfffffff0.toInt()) {
      return TrackingUrls(
          exposure = exposure,
          click = click,
          exposureAttribute = exposureAttribute,
          clickAttribute = clickAttribute,
      )
    } else {
      // The Kotlin defaults constructor takes the four values, then the mask, then a marker, and
      // it uses the set bits to pick the parameters that get their defaults.
      val localConstructor = this.constructorRef ?: TrackingUrls::class.java.getDeclaredConstructor(
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          exposure,
          click,
          exposureAttribute,
          clickAttribute,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackingUrls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exposure")
    nullableListOfTrackingDataAdapter.toJson(writer, value_.exposure)
    writer.name("click")
    nullableListOfTrackingDataAdapter.toJson(writer, value_.click)
    writer.name("exposureAttribute")
    nullableListOfTrackingDataAdapter.toJson(writer, value_.exposureAttribute)
    writer.name("clickAttribute")
    nullableListOfTrackingDataAdapter.toJson(writer, value_.clickAttribute)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrackingUrls").append(')') }
}

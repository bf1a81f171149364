/*
 * Reads and writes Slide as a JSON object through Moshi. fromJson routes each of the three known
 * keys to a Boolean or String delegate adapter and clears that key's bit in a mask. It uses the
 * plain constructor only when every key appeared; any missing key sends it to the synthetic
 * defaults constructor, resolved once by reflection and kept for later calls. toJson writes all
 * three keys unconditionally.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Slide].
 */
public class SlideJsonAdapter(moshi: Moshi) : JsonAdapter<Slide>() {
  /**
   * Order fixes the branch indices: 0 auto, 1 slideInterval, 2 visibleScale.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto", "slideInterval",
      "visibleScale")

  /**
   * Boxed Boolean type, so a JSON null or an absent key leaves auto as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "auto")

  /**
   * Shared by slideInterval and visibleScale.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slideInterval")

  @Volatile
  private var constructorRef: Constructor<Slide>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Slide").append(')')
    }

  override fun fromJson(reader: JsonReader): Slide {
    var auto: Boolean? = null
    var slideInterval: String? = null
    var visibleScale: String? = null
    // Bits 0 to 2 track auto, slideInterval and visibleScale; a repeated key overwrites the
    // earlier value and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          auto = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          slideInterval = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          visibleScale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: all three keys read gives 0xfffffff8; if only auto was read the mask is 0xfffffffe,
    // and bits 1 and 2 make both strings take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Slide(
        auto = auto,
        slideInterval = slideInterval,
        visibleScale = visibleScale
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: Slide::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the three values, the mask, and null as the marker argument, in the order used for
      // the lookup.
      val result = constructorRef!!.newInstance(
          auto,
          slideInterval,
          visibleScale,
          mask0,
          null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: Slide?) {
    // Null objects are rejected here; null field values pass through to the delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto")
    nullableBooleanAdapter.toJson(writer, value_.auto)

    writer.name("slideInterval")
    nullableStringAdapter.toJson(writer, value_.slideInterval)

    writer.name("visibleScale")
    nullableStringAdapter.toJson(writer, value_.visibleScale)

    writer.endObject()
  }
}

/*
 * Reads and writes SeparateStyle as a JSON object through Moshi. fromJson walks the object's keys,
 * hands each known value to one of two delegate adapters, and records which keys appeared in a bit
 * mask. It uses the plain constructor when all three keys appeared; otherwise it calls the
 * synthetic defaults constructor, found once by reflection and then cached. toJson always writes
 * all three keys in a fixed order, nulls included.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SeparateStyle].
 */
public class SeparateStyleJsonAdapter(moshi: Moshi) : JsonAdapter<SeparateStyle>() {
  /**
   * Index order here must match the when branches in fromJson: 0 separatePos, 1 separateIconStyle,
   * 2 titlePos.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("separatePos", "separateIconStyle",
      "titlePos")

  /**
   * Uses the boxed Integer type so a JSON null reads as null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "separatePos")

  /**
   * Shared by both string properties, separateIconStyle and titlePos.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "separateIconStyle")

  /**
   * Filled lazily on the first partial object; if two threads race, both look up the same
   * constructor, so the cache stays correct.
   */
  @Volatile
  private var constructorRef: Constructor<SeparateStyle>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SeparateStyle").append(')')
    }

  override fun fromJson(reader: JsonReader): SeparateStyle {
    var separatePos: Int? = null
    var separateIconStyle: String? = null
    var titlePos: String? = null
    // Starts with every bit set; reading a key clears its bit (bit 0, 1 or 2), and a still-set bit
    // makes the defaults constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          separatePos = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          separateIconStyle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          titlePos = nullableStringAdapter.fromJson(reader)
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
    // Example: all keys read gives -1 & ~1 & ~2 & ~4 = 0xfffffff8, the direct path; without
    // titlePos the mask is 0xfffffffc, so bit 2 stays set and titlePos takes its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SeparateStyle(
        separatePos = separatePos,
        separateIconStyle = separateIconStyle,
        titlePos = titlePos
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: SeparateStyle::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order given to getDeclaredConstructor: three values, the
      // mask, then null for the marker.
      val result = constructorRef!!.newInstance(
          separatePos,
          separateIconStyle,
          titlePos,
          mask0,
          null
      )
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: SeparateStyle?) {
    // Only a whole null object is rejected; null fields are written by the delegate adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("separatePos")
    nullableIntAdapter.toJson(writer, value_.separatePos)

    writer.name("separateIconStyle")
    nullableStringAdapter.toJson(writer, value_.separateIconStyle)

    writer.name("titlePos")
    nullableStringAdapter.toJson(writer, value_.titlePos)

    writer.endObject()
  }
}

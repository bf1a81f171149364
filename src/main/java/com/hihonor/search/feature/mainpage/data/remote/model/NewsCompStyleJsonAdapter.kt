/*
 * Converts NewsCompStyle objects to and from JSON objects with the two keys showDefaultCount and
 * showMaxCount. fromJson reads the keys through the options table and one shared nullable Int
 * adapter, and records in a bit mask which keys it saw. It then builds the object with the normal
 * constructor, or, when a key was absent, through a cached reflective constructor that lets the
 * class fill in its own defaults. toJson always writes both keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewsCompStyleJsonAdapter(moshi: Moshi) : JsonAdapter<NewsCompStyle>() {
  /**
   * The index of each name here decides the when branch in fromJson: 0 is showDefaultCount and 1
   * is showMaxCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showDefaultCount",
      "showMaxCount")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "showDefaultCount")

  @Volatile
  private var constructorRef: Constructor<NewsCompStyle>? = null

  public override fun fromJson(reader: JsonReader): NewsCompStyle {
    var showDefaultCount: Int? = null
    var showMaxCount: Int? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          showDefaultCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          showMaxCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared leaves 0xfffffffc. For example, input {"showMaxCount":5} leaves
    // 0xfffffffd, so bit 0 stays set and showDefaultCount is left to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return NewsCompStyle(
          showDefaultCount = showDefaultCount,
          showMaxCount = showMaxCount,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<NewsCompStyle> = this.constructorRef
          ?: NewsCompStyle::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          showDefaultCount,
          showMaxCount,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NewsCompStyle?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showDefaultCount")
    nullableIntAdapter.toJson(writer, value_.showDefaultCount)
    writer.name("showMaxCount")
    nullableIntAdapter.toJson(writer, value_.showMaxCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NewsCompStyle").append(')')
    }
}

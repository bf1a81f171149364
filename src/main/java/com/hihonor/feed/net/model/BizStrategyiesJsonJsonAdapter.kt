/*
 * Converts BizStrategyiesJson to and from a JSON object with the string fields strategyId and
 * strategyValue, both handled by one nullable String adapter. Reading records in a bit mask
 * whether strategyValue appeared, and that mask picks how the object is built; writing always
 * emits both names, even when a value is null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BizStrategyiesJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<BizStrategyiesJson>() {
  /**
   * Indexes 0 and 1 returned by selectName match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("strategyId", "strategyValue")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "strategyId")

  @Volatile
  private var constructorRef: Constructor<BizStrategyiesJson>? = null

  override fun fromJson(reader: JsonReader): BizStrategyiesJson {
    var strategyId: String? = null
    var strategyValue: String? = null
    // Starts with all bits set; only bit 1, which tracks strategyValue, is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          strategyId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
        strategyValue = nullableStringAdapter.fromJson(reader)
        mask = mask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning strategyValue was present, so the plain
    // constructor gets both values.
    return if (mask == 0xfffffffd.toInt()) {
      BizStrategyiesJson(
          strategyId,
          strategyValue,
      )
    } else {
      // Bit 1 is still set here, so the mask-taking constructor uses the constructor default for
      // strategyValue instead of the null local.
      val localConstructor: Constructor<BizStrategyiesJson> =
          this.constructorRef ?:
          BizStrategyiesJson::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          strategyId,
          strategyValue,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BizStrategyiesJson?) {
    // Null is rejected here; wrapping the adapter with nullSafe is what allows null values to be
    // written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("strategyId")
    nullableStringAdapter.toJson(writer, value.strategyId)
    writer.name("strategyValue")
    nullableStringAdapter.toJson(writer, value.strategyValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BizStrategyiesJson").append(')')
  }
}

/*
 * Converts BlockAppConfig to and from a JSON object with the keys blockAppPkg and periodTime, and
 * one nullable String adapter reads and writes both. While reading, each known key clears one bit
 * of mask0 and unknown keys are skipped. After the object closes, the mask decides between the
 * plain constructor and a reflected defaults constructor, which is cached in constructorRef after
 * its first lookup. Writing emits both keys in declaration order and throws on a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BlockAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BlockAppConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blockAppPkg",
      "periodTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blockAppPkg")

  @Volatile
  private var constructorRef: Constructor<BlockAppConfig>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BlockAppConfig").append(')') }

  override fun fromJson(reader: JsonReader): BlockAppConfig = reader.run {
    var blockAppPkg: String? = null
    var periodTime: String? = null
    // Reading blockAppPkg clears bit 0 and reading periodTime clears bit 1. Absent keys leave
    // their bits set.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      // selectName returns the index of the key in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value must be consumed, or the next hasNext and
          // selectName would land mid-value.
          reader.skipValue()
        }
        0 -> {
          blockAppPkg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          periodTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals -4 only when both keys were present. With only periodTime present, mask0 is
    // -3, and bit 0 tells the defaults constructor to use null for blockAppPkg.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BlockAppConfig(
          blockAppPkg = blockAppPkg,
          periodTime = periodTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@BlockAppConfigJsonAdapter.constructorRef ?:
          BlockAppConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this@BlockAppConfigJsonAdapter.constructorRef = it }
      // The arguments are the two values, then the mask, then null for the marker, matching the
      // parameter types looked up above.
      localConstructor.newInstance(
          blockAppPkg,
          periodTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockAppConfig?) {
    // Callers that may hold null must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blockAppPkg")
    nullableStringAdapter.toJson(writer, value_.blockAppPkg)
    writer.name("periodTime")
    nullableStringAdapter.toJson(writer, value_.periodTime)
    writer.endObject()
  }
}

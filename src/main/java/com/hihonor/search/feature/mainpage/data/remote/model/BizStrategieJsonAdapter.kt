/*
 * Reads and writes BizStrategie objects as JSON objects with the keys strategyId and
 * strategyValue, and one nullable String adapter handles both values. fromJson matches keys
 * through a prebuilt options table, skips unknown keys, and records in a bit mask which keys
 * appeared. If both appeared, it calls the normal constructor. Otherwise it passes the mask to the
 * defaults constructor, which is found by reflection and cached in constructorRef. toJson writes
 * both fields in a fixed order and rejects a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BizStrategieJsonAdapter(moshi: Moshi) : JsonAdapter<BizStrategie>() {
  private val options: JsonReader.Options = JsonReader.Options.of("strategyId", "strategyValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "strategyId")

  @Volatile
  private var constructorRef: Constructor<BizStrategie>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BizStrategie").append(')') }

  override fun fromJson(reader: JsonReader): BizStrategie = reader.run {
    var strategyId: String? = null
    var strategyValue: String? = null
    // Every bit starts set, and a bit is cleared when its key is read: bit 0 for strategyId and
    // bit 1 for strategyValue. A key given with a JSON null still clears its bit.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          strategyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          strategyValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, with both low bits cleared. If only strategyId arrived, mask0 is -2, so
    // bit 1 stays set and strategyValue takes its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BizStrategie(
          strategyId = strategyId,
          strategyValue = strategyValue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@BizStrategieJsonAdapter.constructorRef ?:
      BizStrategie::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this@BizStrategieJsonAdapter.constructorRef = it }
      // The constructor is stored for later calls. The mask tells it which arguments to replace
      // with defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          strategyId,
          strategyValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BizStrategie?) {
    // A null value is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("strategyId")
    nullableStringAdapter.toJson(writer, value_.strategyId)
    writer.name("strategyValue")
    nullableStringAdapter.toJson(writer, value_.strategyValue)
    writer.endObject()
  }
}

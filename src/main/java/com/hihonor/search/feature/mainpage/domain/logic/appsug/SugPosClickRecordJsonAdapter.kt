/*
 * Converts SugPosClickRecord to and from a JSON object keyed pos, cts and ct, handing each value
 * to Moshi's Int and Long adapters. Reading records in a bit mask whether the defaulted count was
 * present. It then builds the record with the plain constructor, or, when cts was absent, with
 * Kotlin's default-argument constructor, found by reflection and cached. Writing emits all three
 * keys every time, so output always carries a count even when it is zero.
 */
package com.hihonor.search.feature.mainpage.domain.logic.appsug

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SugPosClickRecord].
 */
public class SugPosClickRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SugPosClickRecord>() {
  /**
   * selectName returns a key's index in this order, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pos", "cts", "ct")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pos")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "clickTime")

  @Volatile
  private var constructor: Constructor<SugPosClickRecord>? = null

  override fun fromJson(reader: JsonReader): SugPosClickRecord {
    var pos: Int? = null
    var clickTimes: Int = 0
    var clickTime: Long? = null
    // Bit 1 stands for clickTimes, the only parameter with a default; while it stays set the
    // default constructor substitutes 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos", reader)
        1 -> {
          clickTimes = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clickTimes", "cts", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> clickTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickTime", "ct",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With cts present the mask is exactly 0xfffffffd and a direct call suffices; for
    // {"pos":3,"ct":100} it stays -1 and the reflective path supplies clickTimes = 0. A missing
    // pos or ct throws on either path.
    if (mask0 == 0xfffffffd.toInt()) {
      return SugPosClickRecord(
          pos = pos ?: throw Util.missingProperty("pos", "pos", reader),
          clickTimes = clickTimes,
          clickTime = clickTime ?: throw Util.missingProperty("clickTime", "ct", reader)
      )
    }
    // Concurrent reads may each resolve the constructor once; the volatile field publishes
    // whichever instance is stored, and later reads reuse it.
    val constructorLocal = this.constructor ?: SugPosClickRecord::class.java.getDeclaredConstructor(
        Int::class.java,
        Int::class.java,
        Long::class.java,
        Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructor = it
        }
    val result = constructorLocal.newInstance(
        pos ?: throw Util.missingProperty("pos", "pos", reader),
        clickTimes,
        clickTime ?: throw Util.missingProperty("clickTime", "ct", reader),
        mask0,
        null)
    return result
  }

  /**
   * Null is rejected here, so callers needing nullable values must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SugPosClickRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pos")
    intAdapter.toJson(writer, value_.pos)
    writer.name("cts")
    intAdapter.toJson(writer, value_.clickTimes)
    writer.name("ct")
    longAdapter.toJson(writer, value_.clickTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SugPosClickRecord").append(')')
    }
}

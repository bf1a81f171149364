/*
 * Reads and writes BoothInfo with Moshi. fromJson tracks in mask0 which optional keys were
 * present. If all three were present, it calls the primary constructor. Otherwise it calls the
 * Kotlin synthetic defaults constructor, cached in constructorRef, so the declared defaults fill
 * the missing keys. A missing boothId fails on both paths.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BoothInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BoothInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("boothId", "boothWidth",
      "boothHeight", "specTransCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "boothId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "boothWidth")

  @Volatile
  private var constructorRef: Constructor<BoothInfo>? = null

  public override fun fromJson(reader: JsonReader): BoothInfo {
    var boothId: String? = null
    var boothWidth: Int? = null
    var boothHeight: Int? = null
    var specTransCount: Int? = null
    // mask0 starts with every bit set. Clearing bit 1, 2 or 3 marks boothWidth, boothHeight or
    // specTransCount as supplied, and bit 0 (boothId) is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for boothId fails here, because the property is non-null.
        0 -> boothId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("boothId", "boothId", reader)
        1 -> {
          boothWidth = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          boothHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          specTransCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is every bit set except bits 1 to 3, which happens only when all three optional
    // keys were read. For example, JSON with only boothId and boothWidth leaves 0xfffffffd, so the
    // reflective branch runs.
    if (mask0 == 0xfffffff1.toInt()) {
      @Suppress("USELESS_CAST") return BoothInfo(
        boothId = boothId ?: throw Util.missingProperty("boothId", "boothId", reader),
        boothWidth = boothWidth,
        boothHeight = boothHeight,
        specTransCount = specTransCount
      ) as BoothInfo
    } else {
      // The reflective constructor lookup is done once and then reused from the volatile field.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BoothInfo> =
          this.constructorRef ?: BoothInfo::class.java.getDeclaredConstructor(String::class.java,
      Integer::class.java, Integer::class.java, Integer::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take their declared defaults,
      // and the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          boothId ?: throw Util.missingProperty("boothId", "boothId", reader),
          boothWidth,
          boothHeight,
          specTransCount,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BoothInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("boothId")
    stringAdapter.toJson(writer, value_.boothId)
    writer.name("boothWidth")
    nullableIntAdapter.toJson(writer, value_.boothWidth)
    writer.name("boothHeight")
    nullableIntAdapter.toJson(writer, value_.boothHeight)
    writer.name("specTransCount")
    nullableIntAdapter.toJson(writer, value_.specTransCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BoothInfo").append(')') }
}

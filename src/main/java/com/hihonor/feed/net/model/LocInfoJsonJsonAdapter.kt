/*
 * Converts between JSON and LocInfoJson with Moshi, reading adcode and selfAdCode with one
 * nullable string adapter and skipping unknown keys. Only selfAdCode has a default, so the mask
 * tracks just that field. The mask decides whether the object is built directly or through the
 * cached default-argument constructor.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adcode", "selfAdCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adcode")

  @Volatile
  private var constructorRef: Constructor<LocInfoJson>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LocInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): LocInfoJson {
    // adcode has no default and no mask bit, so an absent key simply leaves it null.
    var adcode: String? = null
    var selfAdCode: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adcode = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          selfAdCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("NAME_SHADOWING", "LocalVariableName") val localMask0 = mask0
    // The mask equals 0xfffffffd only when selfAdCode appeared (bit 1 cleared); adcode never
    // changes the mask, so its presence does not affect which path runs.
    return if (localMask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      LocInfoJson(
        adcode = adcode,
        selfAdCode = selfAdCode
      )
    } else {
      // The cached default-argument constructor takes both strings, then the int mask, then the
      // marker, which is passed as null.
      val localConstructor: Constructor<LocInfoJson> = this.constructorRef ?:
          LocInfoJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          adcode,
          selfAdCode,
          localMask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adcode")
    nullableStringAdapter.toJson(writer, value_.adcode)
    writer.name("selfAdCode")
    nullableStringAdapter.toJson(writer, value_.selfAdCode)
    writer.endObject()
  }
}

/*
 * Converts FileRiskResult to and from a JSON object with Moshi. fromJson matches each key against
 * the options table, decodes values through the string and integer delegate adapters, and records
 * in mask0 which of the five properties were seen. When all five arrived it calls the plain
 * constructor; otherwise it looks up, caches and calls the constructor that takes a default mask,
 * so Kotlin defaults fill the gaps. toJson writes the same five names in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class FileRiskResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileRiskResult>() {
  /**
   * selectName returns the index into this list, so the order must match the numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "bizId",
      "result", "securityResult")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<FileRiskResult>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FileRiskResult").append(')') }

  override fun fromJson(reader: JsonReader): FileRiskResult {
    var type: String? = null
    var url: String? = null
    var bizId: String? = null
    var result: Int? = null
    var securityResult: Int? = null
    // -1 has every bit set; bit n is cleared once property n is read, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bizId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          result = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          securityResult = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown keys (selectName gives -1) are dropped along with their value; a repeated
          // known key just overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all cleared, so every property was present.
    if (mask0 == 0xffffffe0.toInt()) {
      return FileRiskResult(
        type = type,
        url = url,
        bizId = bizId,
        result = result,
        securityResult = securityResult
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FileRiskResult> = this.constructorRef ?:
          FileRiskResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Example: if only url was read, the low bits are 11101, so the constructor uses defaults
      // for type, bizId, result and securityResult; the trailing null fills the marker slot.
      return localConstructor.newInstance(type, url, bizId, result, securityResult, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FileRiskResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("bizId")
    stringAdapter.toJson(writer, value_.bizId)
    writer.name("result")
    integerAdapter.toJson(writer, value_.result)
    writer.name("securityResult")
    integerAdapter.toJson(writer, value_.securityResult)
    writer.endObject()
  }
}

/*
 * Reads and writes SpaceCodeRequestStatus as a JSON object of three string fields. fromJson
 * collects each field, rejects explicit JSON nulls, and uses a bit mask to record whether the
 * defaulted error_message key appeared. If it appeared, the primary constructor is called.
 * Otherwise a cached reflective call to the synthetic defaults constructor lets Kotlin fill in the
 * default. toJson writes all three fields.
 */
package com.hihonor.feed.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaceCodeRequestStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpaceCodeRequestStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "cost",
      "error_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * Cached after the first lookup; Volatile makes the write visible to other threads, and a race
   * only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SpaceCodeRequestStatus>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SpaceCodeRequestStatus").append(')') }

  override fun fromJson(reader: JsonReader): SpaceCodeRequestStatus {
    var result: String? = null
    var cost: String? = null
    var errorMessage: String? = null
    // Bit 2 stands for errorMessage; while it stays set, the defaults constructor uses the default
    // value for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
        }
        1 -> {
          cost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
        }
        2 -> {
          errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
              "error_message", reader)
          // Clearing bit 2 gives 0xfffffffb (-5), marking errorMessage as supplied.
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
    // Example: a body with all three keys leaves mask0 at -5 and takes the direct path; a body
    // without error_message leaves mask0 at -1 and takes the reflective path, where the null
    // errorMessage is passed but replaced by the default.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SpaceCodeRequestStatus(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        errorMessage = errorMessage as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpaceCodeRequestStatus> =
          this.constructorRef ?:
          SpaceCodeRequestStatus::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // A missing result or cost still throws before this call; the trailing null fills the
      // constructor's marker parameter.
      localConstructor.newInstance(
          result ?: throw Util.missingProperty("result", "result", reader),
          cost ?: throw Util.missingProperty("cost", "cost", reader),
          errorMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SpaceCodeRequestStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("cost")
    stringAdapter.toJson(writer, value_.cost)
    writer.name("error_message")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}

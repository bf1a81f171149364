/*
 * Converts Session objects to and from JSON objects with the keys sessionId and cpSessionId,
 * reading and writing both values through one nullable String adapter. fromJson records in a
 * bitmask which keys appeared and then picks either the plain constructor or a defaults
 * constructor found by reflection. toJson writes both keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Session>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "cpSessionId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  @Volatile
  private var cachedConstructor: Constructor<Session>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Session)"

  override fun fromJson(reader: JsonReader): Session {
    var sessionId: String? = null
    var cpSessionId: String? = null
    // Every bit starts set, and reading key i clears bit i, so the bits still set mark the fields
    // the defaults constructor must fill. Unknown keys are skipped, and a repeated key keeps its
    // last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cpSessionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared, so both keys were read. If only sessionId is present
    // the mask is -2, which takes the else branch with cpSessionId defaulted.
    if (mask0 == -4) {
      return Session(
          sessionId = sessionId,
          cpSessionId = cpSessionId
          )
    } else {
      val localConstructor: Constructor<Session> = this.cachedConstructor ?:
          Session::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          sessionId,
          cpSessionId,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Session?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("cpSessionId")
    stringAdapter.toJson(writer, value.cpSessionId)
    writer.endObject()
  }
}

/*
 * Maps SubLink to and from a JSON object with the four String keys seqno, info, url and type, each
 * read and written by one shared nullable String adapter. fromJson notes in a bitmask which keys
 * appeared. It builds the object directly when all four did, or otherwise through a constructor
 * found by reflection that fills the rest with defaults. toJson always emits the four names in
 * that order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("seqno", "info", "url", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "seqno")

  @Volatile
  private var cachedConstructor: Constructor<SubLink>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubLink)"

  override fun fromJson(reader: JsonReader): SubLink {
    var seqno: String? = null
    var info: String? = null
    var url: String? = null
    var type: String? = null
    // Bits 0 to 3 match seqno, info, url and type. Reading a key clears its bit, unknown keys are
    // skipped, and a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          seqno = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          info = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 has the low four bits cleared. If only seqno and url are present the mask is -6, which
    // leaves bits 1 and 3 set, so info and type get defaults.
    if (mask0 == -16) {
      return SubLink(
          seqno = seqno,
          info = info,
          url = url,
          type = type
          )
    } else {
      // The constructor is looked up once and stored in the volatile field for later calls.
      val localConstructor: Constructor<SubLink> = this.cachedConstructor ?:
          SubLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          seqno,
          info,
          url,
          type,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SubLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seqno")
    stringAdapter.toJson(writer, value.seqno)
    writer.name("info")
    stringAdapter.toJson(writer, value.info)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}

/*
 * Converts NoteLink to and from a JSON object with four string keys, all of which share a single
 * String adapter. fromJson clears one mask bit for each known key it reads and skips unknown keys.
 * A full set of keys goes to the plain constructor; a partial set goes to a cached reflective
 * constructor that fills in the defaults. toJson writes all four keys in the same order that
 * options lists them.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NoteLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NoteLink>() {
  /**
   * Index order: type 0, videoDuration 1, purl 2, target 3. These must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "videoDuration",
      "purl", "target")

  /**
   * The "type" label only names the lookup; this adapter reads and writes all four fields.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<NoteLink>? = null

  override fun toString(): String = buildString(30) {
       append("GeneratedJsonAdapter(").append("NoteLink").append(')')
   }

  override fun fromJson(reader: JsonReader): NoteLink {
    var type: String? = null
    var videoDuration: String? = null
    var purl: String? = null
    var target: String? = null
    // A property's bit is cleared once it is read; bits still set use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            videoDuration = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            purl = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            target = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If, for example, only "purl" and "target" arrive, bits 0 and 1 stay set (mask 0xFFFFFFF3),
    // so the defaults constructor supplies type and videoDuration.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      NoteLink(
        type = type,
        videoDuration = videoDuration,
        purl = purl,
        target = target
      )
    } else {
      // Four String parameters in field order, then the mask and the marker type. The result is
      // cached in constructorRef after the first lookup.
      val localConstructor: Constructor<NoteLink> = this.constructorRef ?:
              NoteLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      localConstructor.newInstance(type, videoDuration, purl, target, mask0, null)
    }
  }

  /**
   * A null NoteLink throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: NoteLink?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("videoDuration")
    stringAdapter.toJson(writer, value.videoDuration)
    writer.name("purl")
    stringAdapter.toJson(writer, value.purl)
    writer.name("target")
    stringAdapter.toJson(writer, value.target)
    writer.endObject()
  }
}

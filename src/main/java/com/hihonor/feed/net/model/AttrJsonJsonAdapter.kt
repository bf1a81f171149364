/*
 * Reads and writes AttrJson as a JSON object for Moshi. fromJson matches each name against a fixed
 * table and reads its value through shared delegates. It also tracks in a bit mask whether isLike
 * appeared, which decides between the primary constructor and a cached reflective default-argument
 * constructor. toJson writes all ten fields in declaration order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttrJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttrJson>() {
  /**
   * Name order fixes the indexes that selectName returns, so the branches in fromJson (0 for
   * readCount up to 9 for isLike) must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("readCount", "videoWatchCount",
      "tag", "source", "label", "tip", "diggCount", "shareCount", "videoDuration",
      "isLike")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "readCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLike")

  @Volatile
  private var constructorRef: Constructor<AttrJson>? = null

  override fun fromJson(reader: JsonReader): AttrJson {
    // All bits start set and only bit 9 (0x200, isLike's position as tenth parameter) is ever
    // cleared, so mask0 ends as either -1 or -513.
    var mask0 = -1
    var readCount: String? = null
    var videoWatchCount: String? = null
    var tag: String? = null
    var source: String? = null
    var label: String? = null
    var tip: String? = null
    var diggCount: String? = null
    var shareCount: String? = null
    var videoDuration: String? = null
    var isLike: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped together with their values, and a repeated known name overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> readCount = nullableStringAdapter.fromJson(reader)
        1 -> videoWatchCount = nullableStringAdapter.fromJson(reader)
        2 -> tag = nullableStringAdapter.fromJson(reader)
        3 -> source = nullableStringAdapter.fromJson(reader)
        4 -> label = nullableStringAdapter.fromJson(reader)
        5 -> tip = nullableStringAdapter.fromJson(reader)
        6 -> diggCount = nullableStringAdapter.fromJson(reader)
        7 -> shareCount = nullableStringAdapter.fromJson(reader)
        8 -> videoDuration = nullableStringAdapter.fromJson(reader)
        9 -> {
          // A JSON null for isLike throws instead of falling back to false.
          isLike = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLike", "isLike", reader)
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // -513 is -1 with bit 0x200 cleared, meaning isLike was read, so the plain constructor
    // receives every argument directly.
    return if (mask0 == -513) {
      AttrJson(
        readCount = readCount,
        videoWatchCount = videoWatchCount,
        tag = tag,
        source = source,
        label = label,
        tip = tip,
        diggCount = diggCount,
        shareCount = shareCount,
        videoDuration = videoDuration,
        isLike = isLike!!
      )
    } else {
      // When isLike is absent, the default-argument constructor takes the ten values, the mask and
      // a marker, and the set bit 9 makes it use isLike's declared default.
      val localConstructor: Constructor<AttrJson> = this.constructorRef ?:
          AttrJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          readCount,
          videoWatchCount,
          tag,
          source,
          label,
          tip,
          diggCount,
          shareCount,
          videoDuration,
          isLike,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AttrJson?) {
    // Null input is rejected; callers that want null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readCount")
    nullableStringAdapter.toJson(writer, value_.readCount)
    writer.name("videoWatchCount")
    nullableStringAdapter.toJson(writer, value_.videoWatchCount)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("tip")
    nullableStringAdapter.toJson(writer, value_.tip)
    writer.name("diggCount")
    nullableStringAdapter.toJson(writer, value_.diggCount)
    writer.name("shareCount")
    nullableStringAdapter.toJson(writer, value_.shareCount)
    writer.name("videoDuration")
    nullableStringAdapter.toJson(writer, value_.videoDuration)
    writer.name("isLike")
    booleanAdapter.toJson(writer, value_.isLike)
    writer.endObject()
  }

  /**
   * Capacity 30 fits the result exactly: 21 characters of prefix, 8 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AttrJson").append(')') }
}

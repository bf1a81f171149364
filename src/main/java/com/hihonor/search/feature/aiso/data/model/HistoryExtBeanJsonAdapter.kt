/*
 * Converts HistoryExtBean to and from a JSON object with Moshi. fromJson reads each key, hands
 * list values to the matching List adapter built from Types.newParameterizedType, and clears one
 * bit of mask0 per property seen. With both keys present it calls the plain constructor; otherwise
 * it uses a cached default-mask constructor so missing lists get their null defaults. toJson
 * writes videos then richMedias.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HistoryExtBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryExtBean>() {
  /**
   * Index 0 is videos and 1 is richMedias, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videos", "richMedias")

  private val nullableListOfVideoItemAdapter: JsonAdapter<List<VideoItem>?> =
      moshi.adapter<List<VideoItem>?>(Types.newParameterizedType(List::class.java,
      VideoItem::class.java), emptySet(), "videos")

  private val nullableListOfRichMediaAdapter: JsonAdapter<List<RichMedia>?> =
      moshi.adapter<List<RichMedia>?>(Types.newParameterizedType(List::class.java,
      RichMedia::class.java), emptySet(), "richMedias")

  @Volatile
  private var constructorRef: Constructor<HistoryExtBean>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HistoryExtBean").append(')') }

  override fun fromJson(reader: JsonReader): HistoryExtBean {
    var videos: List<VideoItem>? = null
    var richMedias: List<RichMedia>? = null
    // Starts with all bits set; bit 0 tracks videos and bit 1 tracks richMedias.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          videos = nullableListOfVideoItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          richMedias = nullableListOfRichMediaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both lists were present in the JSON.
    if (mask0 == 0xfffffffc.toInt()) {
      return HistoryExtBean(
        videos = videos,
        richMedias = richMedias
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HistoryExtBean> = this.constructorRef ?:
          HistoryExtBean::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Example: only videos present leaves mask0 as 0xfffffffd, so bit 1 tells the constructor to
      // use the default for richMedias.
      return localConstructor.newInstance(videos, richMedias, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HistoryExtBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    nullableListOfVideoItemAdapter.toJson(writer, value_.videos)
    writer.name("richMedias")
    nullableListOfRichMediaAdapter.toJson(writer, value_.richMedias)
    writer.endObject()
  }
}

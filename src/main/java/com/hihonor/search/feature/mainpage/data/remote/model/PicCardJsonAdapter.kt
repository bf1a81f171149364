/*
 * Converts PicCard to and from JSON through Moshi. fromJson collects the three keys in any order
 * and calls the constructor directly, since no parameter has a default; toJson writes the three
 * keys back in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PicCardJsonAdapter(moshi: Moshi) : JsonAdapter<PicCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imgCoverUrl", "imgSpecs",
      "linkList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imgCoverUrl")

  /**
   * Built from a parameterized List<LinkInfo> type, so Moshi resolves the element adapter for
   * LinkInfo.
   */
  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java), emptySet(),
      "linkList")

  public override fun fromJson(reader: JsonReader): PicCard {
    var imgCoverUrl: String? = null
    var imgSpecs: String? = null
    var linkList: List<LinkInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imgCoverUrl = nullableStringAdapter.fromJson(reader)
        1 -> imgSpecs = nullableStringAdapter.fromJson(reader)
        2 -> linkList = nullableListOfLinkInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A key that never appeared stays null, which the nullable parameters accept; a repeated key
    // keeps its last value.
    reader.endObject()
    return PicCard(
        imgCoverUrl = imgCoverUrl,
        imgSpecs = imgSpecs,
        linkList = linkList
    )
  }

  /**
   * A null card throws rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, card: PicCard?) {
    if (card == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imgCoverUrl")
    nullableStringAdapter.toJson(writer, card.imgCoverUrl)
    writer.name("imgSpecs")
    nullableStringAdapter.toJson(writer, card.imgSpecs)
    writer.name("linkList")
    nullableListOfLinkInfoAdapter.toJson(writer, card.linkList)
    writer.endObject()
  }

  /**
   * Capacity 29 matches the length of the returned text.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("PicCard").append(')')
    }
}

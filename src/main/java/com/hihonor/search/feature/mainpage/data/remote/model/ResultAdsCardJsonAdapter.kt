/*
 * Converts a ResultAdsCard to and from a JSON object using one Moshi adapter per property, each
 * resolved once when the adapter is built. fromJson accepts keys in any order and skips unknown
 * names. Any absent key stays null, so an empty object yields a card whose properties are all
 * null. toJson writes all five keys every time, including those whose values are null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.LabelList
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [ResultAdsCard].
 */
class ResultAdsCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResultAdsCard>() {
  /**
   * The position of each name must match its when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cover", "title", "price",
      "labelList", "cpBrand")

  private val nullableEcCoverAdapter: JsonAdapter<EcCover?> =
      moshi.adapter(EcCover::class.java, emptySet(), "cover")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullablePriceAdapter: JsonAdapter<Price?> =
      moshi.adapter(Price::class.java, emptySet(), "price")

  /**
   * Built as the parameterized type List<LabelList> so Moshi picks a list adapter that decodes
   * each element as LabelList.
   */
  private val nullableListOfLabelListAdapter: JsonAdapter<List<LabelList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LabelList::class.java), emptySet(),
        "labelList")

  private val nullableResultFeedAdsCpBrandAdapter: JsonAdapter<ResultFeedAdsCpBrand?> =
      moshi.adapter(ResultFeedAdsCpBrand::class.java, emptySet(), "cpBrand")

  override fun toString(): String = "GeneratedJsonAdapter(ResultAdsCard)"

  /**
   * No mask or reflection is needed, because the constructor has no defaults and every property
   * accepts null. If a key repeats, the last value read wins.
   */
  override fun fromJson(reader: JsonReader): ResultAdsCard {
    var cover: EcCover? = null
    var title: String? = null
    var price: Price? = null
    var labelList: List<LabelList>? = null
    var cpBrand: ResultFeedAdsCpBrand? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cover = nullableEcCoverAdapter.fromJson(reader)

        1 -> title = nullableStringAdapter.fromJson(reader)

        2 -> price = nullablePriceAdapter.fromJson(reader)

        3 -> labelList = nullableListOfLabelListAdapter.fromJson(reader)

        4 -> cpBrand = nullableResultFeedAdsCpBrandAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: the name must be consumed before its value can be skipped, and
          // skipValue discards a whole nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultAdsCard(
      cover = cover,
      title = title,
      price = price,
      labelList = labelList,
      cpBrand = cpBrand
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResultAdsCard?) {
    // Writing a null ResultAdsCard is rejected, so a nullable card needs a null-safe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    nullableEcCoverAdapter.toJson(writer, value_.cover)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("labelList")
    nullableListOfLabelListAdapter.toJson(writer, value_.labelList)
    writer.name("cpBrand")
    nullableResultFeedAdsCpBrandAdapter.toJson(writer, value_.cpBrand)
    writer.endObject()
  }
}

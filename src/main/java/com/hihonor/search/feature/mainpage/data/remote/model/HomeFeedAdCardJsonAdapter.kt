/*
 * Converts between JSON objects and HomeFeedAdCard with Moshi. fromJson reads nine known keys
 * through a name table and skips any other key. One String adapter is shared by businessId and
 * title, and one list adapter by exposureUrl and clickUrl. Only the four fields with constructor
 * defaults are tracked in a bitmask, which picks either the plain constructor or a defaults
 * constructor found by reflection and cached across calls. toJson writes all nine names in a fixed
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.LabelList
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * 类HomeFeedAdCardJsonAdapter作用：moshi自动添加代码，实现json的解析
 */
public class HomeFeedAdCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeFeedAdCard>() {
  /**
   * Capacity 36 matches the result exactly: 21 characters for the prefix, 14 for the class name
   * and one for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("HomeFeedAdCard").append(')') }

  /**
   * Positions here are the indices selectName returns, so each key must stay aligned with its
   * branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("businessId", "isFormal",
    "exposureUrl", "clickUrl", "cover", "title", "price", "labelList", "cpBrand")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "businessId")

  /**
   * The boxed Integer type lets a JSON null decode to null, where a primitive int adapter would
   * fail.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
    emptySet(), "isFormal")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(), "exposureUrl")

  private val nullableHomeFeedEcCoverAdapter: JsonAdapter<HomeFeedEcCover?> =
    moshi.adapter(HomeFeedEcCover::class.java, emptySet(), "cover")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
    emptySet(), "price")

  private val nullableListOfLabelListAdapter: JsonAdapter<List<LabelList>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, LabelList::class.java),
    emptySet(), "labelList")

  private val nullableHomeFeedAdsCpBrandAdapter: JsonAdapter<HomeFeedAdsCpBrand?> =
    moshi.adapter(HomeFeedAdsCpBrand::class.java, emptySet(), "cpBrand")

  /**
   * Filled on the first parse that lacks one of the four defaulted keys and reused after that; two
   * concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HomeFeedAdCard>? = null

  public override fun fromJson(reader: JsonReader): HomeFeedAdCard {
    var businessId: String? = null
    var isFormal: Int? = null
    var exposureUrl: List<String>? = null
    var clickUrl: List<String>? = null
    var cover: HomeFeedEcCover? = null
    var title: String? = null
    var price: Price? = null
    var labelList: List<LabelList>? = null
    var cpBrand: HomeFeedAdsCpBrand? = null
    // Bits 0 to 3 belong to businessId, isFormal, exposureUrl and clickUrl; reading a key clears
    // its bit, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          businessId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          isFormal = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          exposureUrl = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          clickUrl = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        // These five keys clear no bit because their parameters have no defaults. When absent they
        // stay null, which their nullable types accept.
        4 -> cover = nullableHomeFeedEcCoverAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> price = nullablePriceAdapter.fromJson(reader)
        7 -> labelList = nullableListOfLabelListAdapter.fromJson(reader)
        8 -> cpBrand = nullableHomeFeedAdsCpBrandAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four defaulted keys were present, leaving exactly 0xf.inv(), so no default is needed.
    if (mask0 == 0xf.inv()) {
      return HomeFeedAdCard(
        businessId = businessId,
        isFormal = isFormal,
        exposureUrl = exposureUrl,
        clickUrl = clickUrl,
        cover = cover,
        title = title,
        price = price,
        labelList = labelList,
        cpBrand = cpBrand,
      )
    } else {
      // Example: JSON with only businessId and title gives 1.inv(). The bits for isFormal,
      // exposureUrl and clickUrl stay set, so the synthetic constructor gives those three their
      // null defaults. It ignores the higher set bits because those parameters have no defaults.
      // isFormal is looked up as the boxed Integer class, while the mask slot is a primitive int,
      // matching that constructor's signature.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HomeFeedAdCard> = this.constructorRef ?:
        HomeFeedAdCard::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, List::class.java, List::class.java,
        HomeFeedEcCover::class.java, String::class.java, Price::class.java, List::class.java,
        HomeFeedAdsCpBrand::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        businessId,
        isFormal,
        exposureUrl,
        clickUrl,
        cover,
        title,
        price,
        labelList,
        cpBrand,
        mask0,
        null
      )
    }
  }

  /**
   * A null card throws instead of being written; nullSafe() wraps this adapter to write JSON null
   * instead. Null fields go through their nullable adapters as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: HomeFeedAdCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("businessId")
    nullableStringAdapter.toJson(writer, value_.businessId)

    writer.name("isFormal")
    nullableIntAdapter.toJson(writer, value_.isFormal)

    writer.name("exposureUrl")
    nullableListOfStringAdapter.toJson(writer, value_.exposureUrl)

    writer.name("clickUrl")
    nullableListOfStringAdapter.toJson(writer, value_.clickUrl)

    writer.name("cover")
    nullableHomeFeedEcCoverAdapter.toJson(writer, value_.cover)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)

    writer.name("labelList")
    nullableListOfLabelListAdapter.toJson(writer, value_.labelList)

    writer.name("cpBrand")
    nullableHomeFeedAdsCpBrandAdapter.toJson(writer, value_.cpBrand)

    writer.endObject()
  }
}

/*
 * Reads and writes ActivePageCfg.ActivationPageStyle, an object of six nested sections, by handing
 * each section to the adapter the Moshi instance supplies for its type; feeds, for one, goes
 * through whatever adapter handles ActivePageCfg.ActivationFeed. fromJson records in a bit mask
 * which of the six names appeared. With all six present it calls the constructor directly;
 * otherwise the cached default-arguments constructor receives the mask and fills the absent
 * sections with defaults. toJson writes all six names in option order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ActivePageCfg_ActivationPageStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivePageCfg.ActivationPageStyle>() {
  /**
   * Index i is both the branch in fromJson and mask bit i, e.g. banner is 4 and clears 0xffffffef.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appSuggest",
      "hotList", "feeds", "searchHistory", "banner", "adCard")

  /**
   * Section adapters are fetched once, when this adapter is built, so the Moshi instance must
   * already be able to create adapters for all six types.
   */
  private val nullableAppSuggestAdapter: JsonAdapter<ActivePageCfg.AppSuggest?> =
      moshi.adapter(ActivePageCfg.AppSuggest::class.java, emptySet(), "appSuggest")

  private val nullableHotListAdapter: JsonAdapter<ActivePageCfg.HotList?> =
      moshi.adapter(ActivePageCfg.HotList::class.java, emptySet(), "hotList")

  private val nullableActivationFeedAdapter: JsonAdapter<ActivePageCfg.ActivationFeed?> =
      moshi.adapter(ActivePageCfg.ActivationFeed::class.java, emptySet(), "feeds")

  private val nullableSearchHistoryAdapter: JsonAdapter<ActivePageCfg.SearchHistory?> =
      moshi.adapter(ActivePageCfg.SearchHistory::class.java, emptySet(), "searchHistory")

  private val nullableBannerAdapter: JsonAdapter<Banner?> = moshi.adapter(Banner::class.java,
      emptySet(), "banner")

  private val nullableAdCardAdapter: JsonAdapter<AdCard?> = moshi.adapter(AdCard::class.java,
      emptySet(), "adCard")

  @Volatile
  private var constructorRef: Constructor<ActivePageCfg.ActivationPageStyle>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): ActivePageCfg.ActivationPageStyle? {
    var appSuggest: ActivePageCfg.AppSuggest? = null
    var hotList: ActivePageCfg.HotList? = null
    var feeds: ActivePageCfg.ActivationFeed? = null
    var searchHistory: ActivePageCfg.SearchHistory? = null
    var banner: Banner? = null
    var adCard: AdCard? = null
    // A set bit marks a property that was not read and keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appSuggest = nullableAppSuggestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hotList = nullableHotListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The nested object is read whole by its own adapter before the loop reads the next
          // name; a JSON null leaves feeds null and still clears its bit.
          feeds = nullableActivationFeedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          searchHistory = nullableSearchHistoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          banner = nullableBannerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          adCard = nullableAdCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the full value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared. With just hotList and banner present the mask
    // is 0xffffffed, so the other four sections take their defaults through the reflective
    // constructor.
    if (mask0 == 0xffffffc0.toInt()) {
      return ActivePageCfg.ActivationPageStyle(
          appSuggest = appSuggest,
          hotList = hotList,
          feeds = feeds,
          searchHistory = searchHistory,
          banner = banner,
          adCard = adCard
      )
    } else {
      // Some properties are missing, use the default-arguments constructor.
      val localConstructor: Constructor<ActivePageCfg.ActivationPageStyle> = this.constructorRef ?:
          ActivePageCfg.ActivationPageStyle::class.java.getDeclaredConstructor(
          ActivePageCfg.AppSuggest::class.java, ActivePageCfg.HotList::class.java,
          ActivePageCfg.ActivationFeed::class.java, ActivePageCfg.SearchHistory::class.java,
          Banner::class.java, AdCard::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Six values, then the mask, then null for the marker parameter, matching the parameter list
      // looked up above.
      return localConstructor.newInstance(
          appSuggest,
          hotList,
          feeds,
          searchHistory,
          banner,
          adCard,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ActivePageCfg.ActivationPageStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appSuggest")
    nullableAppSuggestAdapter.toJson(writer, value_.appSuggest)
    writer.name("hotList")
    nullableHotListAdapter.toJson(writer, value_.hotList)
    writer.name("feeds")
    nullableActivationFeedAdapter.toJson(writer, value_.feeds)
    writer.name("searchHistory")
    nullableSearchHistoryAdapter.toJson(writer, value_.searchHistory)
    writer.name("banner")
    nullableBannerAdapter.toJson(writer, value_.banner)
    writer.name("adCard")
    nullableAdCardAdapter.toJson(writer, value_.adCard)
    writer.endObject()
  }

  /**
   * 55 is the exact length: 21 for the prefix, 33 for the type name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ActivePageCfg.ActivationPageStyle").append(')') }
}

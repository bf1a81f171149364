/*
 * Converts ActivePageCfg.HotListStyle to and from a JSON object with ten properties, most of them
 * nested objects. Each nested object is decoded and encoded by an adapter that this class requests
 * from Moshi when it is constructed. fromJson records which keys appeared as cleared bits in
 * mask0. It then builds the result with the plain constructor when all ten were present, or else
 * with a defaults constructor kept in constructorRef. toJson writes all ten names back in the same
 * order as options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_HotListStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.HotListStyle>() {
    /**
     * The capacity 48 equals the built text's length: 20 characters for the prefix, 2 brackets and
     * 26 for the type name.
     */
    public override fun toString(): String =
            buildString(48) {
              append("GeneratedJsonAdapter")
              append('(')
              append("ActivePageCfg.HotListStyle")
              append(')')
            }
    /**
     * The index that selectName returns for a key is used both as the when branch and as the bit
     * number in mask0. Reordering these names would pair keys with the wrong fields and bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seeMore", "slide",
    "separateStyle", "tabStyle", "dynamicStyle", "aggrHotSearchCfg", "seqNoColor", "seqNoStyle",
    "tabExpandCollapseConfig","rankingListHeight")

    /**
     * Each nested type gets its own adapter from Moshi at construction time, so creating this
     * adapter fails if Moshi cannot supply one for SeeMore, Slide, SeparateStyle, TabStyle,
     * DynamicStyle, AggrHotSearchCfg or TabExpandCollapseConfig.
     */
    private val nullableSeeMoreAdapter: JsonAdapter<ActivePageCfg.SeeMore?> =
            moshi.adapter(ActivePageCfg.SeeMore::class.java, emptySet(), "seeMore")

    private val nullableSlideAdapter: JsonAdapter<Slide?> =
            moshi.adapter(Slide::class.java, emptySet(), "slide")

    private val nullableSeparateStyleAdapter: JsonAdapter<SeparateStyle?> =
            moshi.adapter(SeparateStyle::class.java, emptySet(), "separateStyle")

    private val nullableTabStyleAdapter: JsonAdapter<TabStyle?> =
            moshi.adapter(TabStyle::class.java, emptySet(), "tabStyle")

    private val nullableDynamicStyleAdapter: JsonAdapter<DynamicStyle?> =
            moshi.adapter(DynamicStyle::class.java, emptySet(), "dynamicStyle")

    private val nullableAggrHotSearchCfgAdapter: JsonAdapter<ActivePageCfg.AggrHotSearchCfg?> =
            moshi.adapter(ActivePageCfg.AggrHotSearchCfg::class.java, emptySet(), "aggrHotSearchCfg")

    /**
     * This adapter is shared by the three String properties: seqNoColor, seqNoStyle and
     * rankingListHeight.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "seqNoColor")

    private val nullableTabExpandCollapseConfigAdapter: JsonAdapter<TabExpandCollapseConfig?> =
            moshi.adapter(TabExpandCollapseConfig::class.java, emptySet(), "tabExpandCollapseConfig")

    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.HotListStyle>? = null

    /**
     * Returns a HotListStyle in which every key present in the JSON sets its property, even to
     * null, and every absent key leaves its property at the class default.
     */
    public override fun fromJson(reader: JsonReader): ActivePageCfg.HotListStyle {
      var seeMore: ActivePageCfg.SeeMore? = null
      // All 32 bits start set. Key index i clears bit i, and nothing ever sets a bit again, so a
      // duplicate key only overwrites the stored value.
      var mask0 = -1
      var slide: Slide? = null
      var separateStyle: SeparateStyle? = null
      var tabStyle: TabStyle? = null
      var dynamicStyle: DynamicStyle? = null
      var aggrHotSearchCfg: ActivePageCfg.AggrHotSearchCfg? = null
      var seqNoColor: String? = null
      var seqNoStyle: String? = null
      var tabExpandCollapseConfig: TabExpandCollapseConfig? = null
      var rankingListHeight: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            seeMore = nullableSeeMoreAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 0).inv()
          }
          1 -> {
            slide = nullableSlideAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
          }
          2 -> {
            separateStyle = nullableSeparateStyleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          3 -> {
            tabStyle = nullableTabStyleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
          4 -> {
            dynamicStyle = nullableDynamicStyleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
          }
          5 -> {
            aggrHotSearchCfg = nullableAggrHotSearchCfgAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 5).inv()
          }
          6 -> {
            seqNoColor = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 6).inv()
          }
          7 -> {
            seqNoStyle = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
          }
          8 -> {
            tabExpandCollapseConfig = nullableTabExpandCollapseConfigAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 8).inv()
          }
          9 -> {
            rankingListHeight = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 9).inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffffc00 is -1 with the low 10 bits cleared, which is reached only when all ten keys
      // were read. For example, JSON holding only seeMore and rankingListHeight gives 0xfffffdfe.
      // The defaults path then runs, and bits 1 to 8 select the defaults for the eight properties
      // that were missing.
      if (mask0 == 0xfffffc00.toInt()) {
        return ActivePageCfg.HotListStyle(
            seeMore = seeMore,
            slide = slide,
            separateStyle = separateStyle,
            tabStyle = tabStyle,
            dynamicStyle = dynamicStyle,
            aggrHotSearchCfg = aggrHotSearchCfg,
            seqNoColor = seqNoColor,
            seqNoStyle = seqNoStyle,
            tabExpandCollapseConfig = tabExpandCollapseConfig,
            rankingListHeight = rankingListHeight
        )
      } else {
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ActivePageCfg.HotListStyle> = this.constructorRef
            ?: ActivePageCfg.HotListStyle::class.java.getDeclaredConstructor(
                ActivePageCfg.SeeMore::class.java, Slide::class.java, SeparateStyle::class.java,
                TabStyle::class.java, DynamicStyle::class.java, ActivePageCfg.AggrHotSearchCfg::class.java,
                String::class.java, String::class.java, TabExpandCollapseConfig::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments are the ten values in constructor order, then the mask, then null for the
        // marker parameter. They must line up with the parameter types passed to
        // getDeclaredConstructor.
        return localConstructor.newInstance(
            seeMore,
            slide,
            separateStyle,
            tabStyle,
            dynamicStyle,
            aggrHotSearchCfg,
            seqNoColor,
            seqNoStyle,
            tabExpandCollapseConfig,
            rankingListHeight,
            mask0,
            null
        )
      }
    }

    /**
     * Always writes all ten names; whether null values appear in the output is decided by the
     * writer's serializeNulls setting. A null HotListStyle is rejected unless the adapter is
     * wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: ActivePageCfg.HotListStyle?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("seeMore")
      nullableSeeMoreAdapter.toJson(writer, value.seeMore)
      writer.name("slide")
      nullableSlideAdapter.toJson(writer, value.slide)
      writer.name("separateStyle")
      nullableSeparateStyleAdapter.toJson(writer, value.separateStyle)
      writer.name("tabStyle")
      nullableTabStyleAdapter.toJson(writer, value.tabStyle)
      writer.name("dynamicStyle")
      nullableDynamicStyleAdapter.toJson(writer, value.dynamicStyle)
      writer.name("aggrHotSearchCfg")
      nullableAggrHotSearchCfgAdapter.toJson(writer, value.aggrHotSearchCfg)
      writer.name("seqNoColor")
      nullableStringAdapter.toJson(writer, value.seqNoColor)
      writer.name("seqNoStyle")
      nullableStringAdapter.toJson(writer, value.seqNoStyle)
      writer.name("tabExpandCollapseConfig")
      nullableTabExpandCollapseConfigAdapter.toJson(writer, value.tabExpandCollapseConfig)
      writer.name("rankingListHeight")
      nullableStringAdapter.toJson(writer, value.rankingListHeight)
      writer.endObject()
    }
  }

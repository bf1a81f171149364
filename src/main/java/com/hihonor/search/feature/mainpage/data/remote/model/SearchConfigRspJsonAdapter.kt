/*
 * Reads and writes SearchConfigRsp as one JSON object with 22 named properties, using Moshi. Each
 * property goes through a nested adapter that Moshi supplies once, when this adapter is built.
 * fromJson accepts properties in any order and records in a bitmask which names it saw. It then
 * calls the normal constructor when all 22 appeared, or a cached reflective defaults constructor
 * when some were missing. toJson writes all 22 names in one fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.network.dns.data.BgpIpConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * One instance can serve many reads and writes: the nested adapters never change after
 * construction, and the only later state is the cached constructor.
 */
public class SearchConfigRspJsonAdapter(moshi: Moshi) : JsonAdapter<SearchConfigRsp>() {
  /**
   * selectName returns a name's position in this list, so index 0..21 must match the when branches
   * and the bit cleared in fromJson. Inserting or reordering a name without updating both shifts
   * every later property onto the wrong field and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelInfoList",
      "oaidCpList", "negativeFeedBackWordList", "searchEngineList", "cloudCompInfo",
      "delegationOaidList", "portraitLabelList", "activateBannerInfo",
      "aiNegativeFeedBackWordList", "guideCfg", "guessSearchInfo", "appSubServiceInfo",
      "localAiNegativeWordList", "localAiCfg", "bgpIpConfig", "tabFallBackConfig",
      "systemAppUpdateList", "systemAppLogoList", "blockAppConfigList", "aiEngineConf",
      "satisfactionSurveyConfig", "aggrNegativeFeedBackWordMap")

  /**
   * Each nested adapter is requested with no qualifier annotations (emptySet). The trailing string
   * only labels the lookup, and that label does not select which JSON key is read.
   */
  private val nullableListOfAppChannelAdapter: JsonAdapter<List<AppChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppChannel::class.java), emptySet(),
      "channelInfoList")

  /**
   * Declared as a plain List despite its name, and used for two keys: oaidCpList and
   * delegationOaidList, both lists of CpInfo.
   */
  private val nullableMutableListOfCpInfoAdapter: JsonAdapter<List<CpInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CpInfo::class.java), emptySet(),
      "oaidCpList")

  private val nullableListOfNegativeFeedBackAdapter:
      JsonAdapter<List<NegativeFeedBack>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NegativeFeedBack::class.java),
      emptySet(), "negativeFeedBackWordList")

  private val nullableListOfSearchEngineAdapter: JsonAdapter<List<SearchEngine>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchEngine::class.java),
      emptySet(), "searchEngineList")

  private val nullableCloudCompInfoAdapter: JsonAdapter<CloudCompInfo?> =
      moshi.adapter(CloudCompInfo::class.java, emptySet(), "cloudCompInfo")

  /**
   * Only portraitLabelList uses this List<String> adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "portraitLabelList")

  private val nullableActivateBannerInfoAdapter: JsonAdapter<ActivateBannerInfo?> =
      moshi.adapter(ActivateBannerInfo::class.java, emptySet(), "activateBannerInfo")

  private val nullableListOfAiNegativeFeedBackAdapter:
      JsonAdapter<List<AiNegativeFeedBack>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AiNegativeFeedBack::class.java),
      emptySet(), "aiNegativeFeedBackWordList")

  private val nullableGuideConfigAdapter: JsonAdapter<GuideConfig?> =
      moshi.adapter(GuideConfig::class.java, emptySet(), "guideCfg")

  private val nullableGuessSearchInfoAdapter: JsonAdapter<GuessSearchInfo?> =
      moshi.adapter(GuessSearchInfo::class.java, emptySet(), "guessSearchInfo")

  private val nullableListOfAppSubServiceInfoAdapter:
      JsonAdapter<List<AppSubServiceInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppSubServiceInfo::class.java),
      emptySet(), "appSubServiceInfo")

  private val nullableListOfLocalAiNegativeFeedBackAdapter:
      JsonAdapter<List<LocalAiNegativeFeedBack>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalAiNegativeFeedBack::class.java),
      emptySet(), "localAiNegativeWordList")

  private val nullableLocalAiCfgAdapter: JsonAdapter<LocalAiCfg?> =
      moshi.adapter(LocalAiCfg::class.java, emptySet(), "localAiCfg")

  private val nullableBgpIpConfigAdapter: JsonAdapter<BgpIpConfig?> =
      moshi.adapter(BgpIpConfig::class.java, emptySet(), "bgpIpConfig")

  private val nullableTabFallBackConfigAdapter: JsonAdapter<TabFallBackConfig?> =
      moshi.adapter(TabFallBackConfig::class.java, emptySet(), "tabFallBackConfig")

  /**
   * Used for two keys, systemAppUpdateList and systemAppLogoList, which share the SystemAppInfo
   * element type.
   */
  private val nullableListOfSystemAppInfoAdapter: JsonAdapter<List<SystemAppInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SystemAppInfo::class.java),
      emptySet(), "systemAppUpdateList")

  private val nullableListOfBlockAppConfigAdapter: JsonAdapter<List<BlockAppConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlockAppConfig::class.java),
      emptySet(), "blockAppConfigList")

  private val nullableAIEngineCfgAdapter: JsonAdapter<AIEngineCfg?> =
      moshi.adapter(AIEngineCfg::class.java, emptySet(), "aiEngineConf")

  private val nullableSatisfactionSurveyConfigAdapter:
      JsonAdapter<SatisfactionSurveyConfig?> =
      moshi.adapter(SatisfactionSurveyConfig::class.java, emptySet(), "satisfactionSurveyConfig")

  /**
   * Nests a List<NegativeWord> type inside a Map keyed by String, so each JSON object key maps to
   * an array of NegativeWord.
   */
  private val nullableMapOfStringListOfNegativeWordAdapter:
      JsonAdapter<Map<String, List<NegativeWord>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, NegativeWord::class.java)), emptySet(),
      "aggrNegativeFeedBackWordMap")

  @Volatile
  private var constructorRef: Constructor<SearchConfigRsp>? = null

  /**
   * The capacity 37 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "SearchConfigRsp" is 15 and ")" is 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SearchConfigRsp").append(')') }

  /**
   * Needs the reader to sit at the start of a JSON object. Each value is parsed as its key
   * arrives, so key order in the payload does not matter. If a key repeats, its later value
   * replaces the earlier one.
   */
  public override fun fromJson(reader: JsonReader): SearchConfigRsp {
    // Every local starts as null. Whether the constructor sees this null or the property's
    // declared default depends on mask0, not on the local.
    var channelInfoList: List<AppChannel>? = null
    var oaidCpList: List<CpInfo>? = null
    var negativeFeedBackWordList: List<NegativeFeedBack>? = null
    var searchEngineList: List<SearchEngine>? = null
    var cloudCompInfo: CloudCompInfo? = null
    var delegationOaidList: List<CpInfo>? = null
    var portraitLabelList: List<String>? = null
    var activateBannerInfo: ActivateBannerInfo? = null
    var aiNegativeFeedBackWordList: List<AiNegativeFeedBack>? = null
    var guideCfg: GuideConfig? = null
    var guessSearchInfo: GuessSearchInfo? = null
    var appSubServiceInfo: List<AppSubServiceInfo>? = null
    var localAiNegativeWordList: List<LocalAiNegativeFeedBack>? = null
    var localAiCfg: LocalAiCfg? = null
    var bgpIpConfig: BgpIpConfig? = null
    var tabFallBackConfig: TabFallBackConfig? = null
    var systemAppUpdateList: List<SystemAppInfo>? = null
    var systemAppLogoList: List<SystemAppInfo>? = null
    var blockAppConfigList: List<BlockAppConfig>? = null
    var aIEngineCfg: AIEngineCfg? = null
    var satisfactionSurveyConfig: SatisfactionSurveyConfig? = null
    var aggrNegativeFeedBackWordMap: Map<String, List<NegativeWord>>? = null
    // -1 has all 32 bits set. A set bit means "key not seen, use the constructor default".
    // Property k clears bit k when its key is read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    // A failure in a nested adapter propagates out of the loop, so no partial SearchConfigRsp is
    // returned.
    while (reader.hasNext()) {
      // Returns -1 for any name not in options. Unknown keys are dropped and never written back by
      // toJson.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including nested arrays or objects, must be
          // consumed so the next hasNext and selectName start at a name.
          reader.skipValue()
        }
        0 -> {
          channelInfoList = nullableListOfAppChannelAdapter.fromJson(reader)
          // Index 0 clears bit 0: -1 and 0xfffffffe gives 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          oaidCpList = nullableMutableListOfCpInfoAdapter.fromJson(reader)
          // Index 1 clears bit 1 (0xfffffffd). Each later branch clears the next bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          negativeFeedBackWordList = nullableListOfNegativeFeedBackAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          searchEngineList = nullableListOfSearchEngineAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cloudCompInfo = nullableCloudCompInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Reuses the CpInfo list adapter from oaidCpList but clears its own bit, 5.
          delegationOaidList = nullableMutableListOfCpInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          portraitLabelList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          activateBannerInfo = nullableActivateBannerInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Index 8 clears bit 8: 0xfffffeff is all ones except the 0x100 bit.
          aiNegativeFeedBackWordList = nullableListOfAiNegativeFeedBackAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          guideCfg = nullableGuideConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          guessSearchInfo = nullableGuessSearchInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          appSubServiceInfo = nullableListOfAppSubServiceInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          localAiNegativeWordList =
              nullableListOfLocalAiNegativeFeedBackAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          localAiCfg = nullableLocalAiCfgAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // BgpIpConfig comes from the network DNS package, not this model package. The pattern is
          // unchanged: bit 14.
          bgpIpConfig = nullableBgpIpConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          tabFallBackConfig = nullableTabFallBackConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          systemAppUpdateList = nullableListOfSystemAppInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // Same adapter as index 16, kept apart by its own bit, 17.
          systemAppLogoList = nullableListOfSystemAppInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          blockAppConfigList = nullableListOfBlockAppConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // JSON key "aiEngineConf" is stored in the local aIEngineCfg and passed as the
          // aiEngineConf parameter.
          aIEngineCfg = nullableAIEngineCfgAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          satisfactionSurveyConfig = nullableSatisfactionSurveyConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          aggrNegativeFeedBackWordMap =
              nullableMapOfStringListOfNegativeWordAdapter.fromJson(reader)
          // Bit 21 is the last property bit. Bits 22 to 31 are never cleared.
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for whatever
    // encloses it.
    reader.endObject()
    // Equality holds only when bits 0–21 were all cleared, meaning every key appeared, even if its
    // value was null; the ten untouched high bits give 0xffc00000. Otherwise the cached reflective
    // defaults constructor is used. Its parameter classes must match SearchConfigRsp's primary
    // constructor order, followed by the int mask and the marker type, or the lookup throws on the
    // first partial payload.
    if (mask0 == 0xffc00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchConfigRsp(
          channelInfoList = channelInfoList,
          oaidCpList = oaidCpList,
          negativeFeedBackWordList = negativeFeedBackWordList,
          searchEngineList = searchEngineList,
          cloudCompInfo = cloudCompInfo,
          delegationOaidList = delegationOaidList,
          portraitLabelList = portraitLabelList,
          activateBannerInfo = activateBannerInfo,
          aiNegativeFeedBackWordList = aiNegativeFeedBackWordList,
          guideCfg = guideCfg,
          guessSearchInfo = guessSearchInfo,
          appSubServiceInfo = appSubServiceInfo,
          localAiNegativeWordList = localAiNegativeWordList,
          localAiCfg = localAiCfg,
          bgpIpConfig = bgpIpConfig,
          tabFallBackConfig = tabFallBackConfig,
          systemAppUpdateList = systemAppUpdateList,
          systemAppLogoList = systemAppLogoList,
          blockAppConfigList = blockAppConfigList,
          aiEngineConf = aIEngineCfg,
          satisfactionSurveyConfig = satisfactionSurveyConfig,
          aggrNegativeFeedBackWordMap = aggrNegativeFeedBackWordMap
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_TYPE_MISMATCH_WARNING", "USELESS_CAST")
      val localConstructor: Constructor<SearchConfigRsp> = this.constructorRef ?:
          SearchConfigRsp::class.java.getDeclaredConstructor(List::class.java, MutableList::class.java,
          List::class.java, List::class.java, CloudCompInfo::class.java, MutableList::class.java,
          List::class.java, ActivateBannerInfo::class.java, List::class.java,
          GuideConfig::class.java, GuessSearchInfo::class.java, List::class.java, List::class.java,
          LocalAiCfg::class.java, BgpIpConfig::class.java, TabFallBackConfig::class.java,
          List::class.java, List::class.java, List::class.java, AIEngineCfg::class.java,
          SatisfactionSurveyConfig::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes mask0 and a null marker so Kotlin's synthetic constructor replaces each parameter
      // whose bit is still set with its declared default. For example, JSON containing only
      // "guideCfg" gives mask0 = 0xfffffdff, so only guideCfg is taken from the payload.
      return localConstructor.newInstance(
          channelInfoList,
          oaidCpList,
          negativeFeedBackWordList,
          searchEngineList,
          cloudCompInfo,
          delegationOaidList,
          portraitLabelList,
          activateBannerInfo,
          aiNegativeFeedBackWordList,
          guideCfg,
          guessSearchInfo,
          appSubServiceInfo,
          localAiNegativeWordList,
          localAiCfg,
          bgpIpConfig,
          tabFallBackConfig,
          systemAppUpdateList,
          systemAppLogoList,
          blockAppConfigList,
          aIEngineCfg,
          satisfactionSurveyConfig,
          aggrNegativeFeedBackWordMap,
          mask0,
          null
      )
    }
  }

  /**
   * A null SearchConfigRsp is rejected. The message points callers to nullSafe() when null must be
   * written.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchConfigRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes names in the same order as options. Each value goes through the same nested adapter
    // fromJson uses, so the output parses back under the same keys.
    writer.beginObject()
    // writer.name must come right before its value, because the writer pairs each name with the
    // next value written.
    writer.name("channelInfoList")
    nullableListOfAppChannelAdapter.toJson(writer, value_.channelInfoList)
    writer.name("oaidCpList")
    nullableMutableListOfCpInfoAdapter.toJson(writer, value_.oaidCpList)
    writer.name("negativeFeedBackWordList")
    nullableListOfNegativeFeedBackAdapter.toJson(writer, value_.negativeFeedBackWordList)
    writer.name("searchEngineList")
    nullableListOfSearchEngineAdapter.toJson(writer, value_.searchEngineList)
    writer.name("cloudCompInfo")
    nullableCloudCompInfoAdapter.toJson(writer, value_.cloudCompInfo)
    writer.name("delegationOaidList")
    // Same adapter as oaidCpList, applied to the second CpInfo list.
    nullableMutableListOfCpInfoAdapter.toJson(writer, value_.delegationOaidList)
    writer.name("portraitLabelList")
    nullableListOfStringAdapter.toJson(writer, value_.portraitLabelList)
    writer.name("activateBannerInfo")
    nullableActivateBannerInfoAdapter.toJson(writer, value_.activateBannerInfo)
    writer.name("aiNegativeFeedBackWordList")
    nullableListOfAiNegativeFeedBackAdapter.toJson(writer, value_.aiNegativeFeedBackWordList)
    writer.name("guideCfg")
    nullableGuideConfigAdapter.toJson(writer, value_.guideCfg)
    writer.name("guessSearchInfo")
    nullableGuessSearchInfoAdapter.toJson(writer, value_.guessSearchInfo)
    writer.name("appSubServiceInfo")
    nullableListOfAppSubServiceInfoAdapter.toJson(writer, value_.appSubServiceInfo)
    writer.name("localAiNegativeWordList")
    nullableListOfLocalAiNegativeFeedBackAdapter.toJson(writer, value_.localAiNegativeWordList)
    writer.name("localAiCfg")
    nullableLocalAiCfgAdapter.toJson(writer, value_.localAiCfg)
    writer.name("bgpIpConfig")
    nullableBgpIpConfigAdapter.toJson(writer, value_.bgpIpConfig)
    writer.name("tabFallBackConfig")
    nullableTabFallBackConfigAdapter.toJson(writer, value_.tabFallBackConfig)
    writer.name("systemAppUpdateList")
    nullableListOfSystemAppInfoAdapter.toJson(writer, value_.systemAppUpdateList)
    writer.name("systemAppLogoList")
    // Same SystemAppInfo list adapter as systemAppUpdateList.
    nullableListOfSystemAppInfoAdapter.toJson(writer, value_.systemAppLogoList)
    writer.name("blockAppConfigList")
    nullableListOfBlockAppConfigAdapter.toJson(writer, value_.blockAppConfigList)
    // The JSON key "aiEngineConf" matches options index 19, so a written object reads back into
    // the same property.
    writer.name("aiEngineConf")
    nullableAIEngineCfgAdapter.toJson(writer, value_.aiEngineConf)
    writer.name("satisfactionSurveyConfig")
    nullableSatisfactionSurveyConfigAdapter.toJson(writer, value_.satisfactionSurveyConfig)
    writer.name("aggrNegativeFeedBackWordMap")
    nullableMapOfStringListOfNegativeWordAdapter.toJson(writer, value_.aggrNegativeFeedBackWordMap)
    // Closes the object opened at the start, which leaves the writer ready for any enclosing
    // value.
    writer.endObject()
  }
}

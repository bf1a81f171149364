/*
 * Converts a GeneralDataRsp to and from a JSON object with Moshi, handing each field's value to a
 * child adapter that is fetched from the Moshi instance once, at construction. fromJson fills one
 * nullable local per key as names arrive, in any order, and builds the result only after the
 * object closes. Keys that are absent leave their property null. toJson writes all keys in one
 * fixed order and rejects a null root value.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.mainpage.data.remote.model.QuickServiceInfoData
import com.hihonor.search.feature.mainpage.data.remote.model.SecondRec
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardsVo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeneralDataRspJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralDataRsp>() {
    /**
     * The position of each name here is the number that fromJson's when branches match on:
     * "algoId" is 0 and "searchId" is 16. A new key must therefore be appended with a matching
     * branch, because inserting one in the middle would shift every later index onto the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "algoId", "algoTraceId", "sugList",
        "topCardsVo", "secondRec",
        "quickServiceInfo", "jumpTagType",
        "localAiInfo", "intentInfo", "operStrategyInfo",
        "bannerInfo", "intentProbs", "hotSearchInfo",
        "hotSearchApp", "recommendNews", "yoyoAgentCard", "searchId"
    )
    /**
     * One String adapter serves algoId, algoTraceId, jumpTagType and searchId. It is looked up by type only,
     * so the "algoId" label does not limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "algoId")
    /**
     * Types.newParameterizedType builds the List<String> type at runtime, so Moshi can find an
     * adapter for the elements; a bare List class would not carry that element type.
     */
    private val sugListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "sugList"
    )
    private val topCardsVoAdapter: JsonAdapter<TopCardsVo> = moshi.adapter(TopCardsVo::class.java,
        emptySet(),
        "topCardsVo"
    )
    private val secondRecAdapter: JsonAdapter<SecondRec> =
        moshi.adapter(SecondRec::class.java, emptySet(), "secondRec")
    private val quickServiceInfoAdapter: JsonAdapter<QuickServiceInfoData> =
        moshi.adapter(QuickServiceInfoData::class.java, emptySet(), "quickServiceInfo")
    private val localAiInfoAdapter: JsonAdapter<LocalAiInfo> =
        moshi.adapter(LocalAiInfo::class.java, emptySet(), "localAiInfo")
    private val intentInfoAdapter: JsonAdapter<IntentInfo> =
        moshi.adapter(IntentInfo::class.java, emptySet(), "intentInfo")
    private val operStrategyInfoAdapter: JsonAdapter<OperStrategyInfo> =
        moshi.adapter(OperStrategyInfo::class.java, emptySet(), "operStrategyInfo")
    /**
     * The JSON key is "bannerInfo", but fromJson stores the value in a local named bannerList and
     * passes it on as the bannerInfo property.
     */
    private val bannerInfoAdapter: JsonAdapter<BannerList> =
        moshi.adapter(BannerList::class.java, emptySet(), "bannerInfo")
    /**
     * The intentProbs and recommendNews lists below are built the same way, with IntentProb and
     * RecommendNews as the element types.
     */
    private val intentProbsAdapter: JsonAdapter<List<IntentProb>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntentProb::class.java),
        emptySet(),
        "intentProbs"
    )
    private val hotSearchInfoAdapter: JsonAdapter<HotSearchInfoData> =
        moshi.adapter(HotSearchInfoData::class.java, emptySet(), "hotSearchInfo")
    private val hotSearchAppAdapter: JsonAdapter<HotSearchApp> =
        moshi.adapter(HotSearchApp::class.java, emptySet(), "hotSearchApp")
    private val recommendNewsAdapter: JsonAdapter<List<RecommendNews>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RecommendNews::class.java),
        emptySet(),
        "recommendNews"
    )
    private val yoyoAgentCardAdapter: JsonAdapter<YoyoAgentCard> =
        moshi.adapter(YoyoAgentCard::class.java, emptySet(), "yoyoAgentCard")

    /**
     * If a key repeats within one object, the later value overwrites the earlier one, because each
     * branch simply reassigns its local.
     */
    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): GeneralDataRsp {
        var algoId: String? = null
        var algoTraceId: String? = null
        var sugList: List<String>? = null
        var topCardsVo: TopCardsVo? = null
        var secondRec: SecondRec? = null
        var quickServiceInfo: QuickServiceInfoData? = null
        var jumpTagType: String? = null
        var localAiInfo: LocalAiInfo? = null
        var intentInfo: IntentInfo? = null
        var operStrategyInfo: OperStrategyInfo? = null
        var bannerList: BannerList? = null
        var intentProbs: List<IntentProb>? = null
        var hotSearchInfo: HotSearchInfoData? = null
        var hotSearchApp: HotSearchApp? = null
        var recommendNews: List<RecommendNews>? = null
        var yoyoAgentCard: YoyoAgentCard? = null
        var searchId: String? = null
        // beginObject fails if the next token is not an object, so a top-level array or primitive
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 when the name is
            // not among the seventeen.
            when (reader.selectName(options)) {
                0 -> algoId = stringAdapter.fromJson(reader)
                1 -> algoTraceId = stringAdapter.fromJson(reader)
                2 -> sugList = sugListAdapter.fromJson(reader)
                3 -> topCardsVo = topCardsVoAdapter.fromJson(reader)
                4 -> secondRec = secondRecAdapter.fromJson(reader)
                5 -> quickServiceInfo = quickServiceInfoAdapter.fromJson(reader)
                6 -> jumpTagType = stringAdapter.fromJson(reader)
                7 -> localAiInfo = localAiInfoAdapter.fromJson(reader)
                8 -> intentInfo = intentInfoAdapter.fromJson(reader)
                9 -> operStrategyInfo = operStrategyInfoAdapter.fromJson(reader)
                // Index 10 is "bannerInfo", which lands in bannerList.
                10 -> bannerList = bannerInfoAdapter.fromJson(reader)
                11 -> intentProbs = intentProbsAdapter.fromJson(reader)
                12 -> hotSearchInfo = hotSearchInfoAdapter.fromJson(reader)
                13 -> hotSearchApp = hotSearchAppAdapter.fromJson(reader)
                14 -> recommendNews = recommendNewsAdapter.fromJson(reader)
                15 -> yoyoAgentCard = yoyoAgentCardAdapter.fromJson(reader)
                16 -> searchId = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is left positioned after this object
        // for any enclosing adapter.
        reader.endObject()
        // The result is always built, even if no known key appeared; for an empty object {} every
        // property is null.
        return GeneralDataRsp(
            algoId = algoId,
            algoTraceId = algoTraceId,
            sugList = sugList,
            topCardsVo = topCardsVo,
            secondRec = secondRec,
            quickServiceInfo = quickServiceInfo,
            jumpTagType = jumpTagType,
            localAiInfo = localAiInfo,
            intentInfo = intentInfo,
            operStrategyInfo = operStrategyInfo,
            bannerInfo = bannerList,
            intentProbs = intentProbs,
            hotSearchInfo = hotSearchInfo,
            hotSearchApp = hotSearchApp,
            recommendNews = recommendNews,
            yoyoAgentCard = yoyoAgentCard,
            searchId = searchId
        )
    }

    /**
     * Every property is written even when it is null, so the output always has all seventeen keys
     * and some may hold JSON null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: GeneralDataRsp?) {
        // The JsonAdapter signature allows a null value, but this adapter refuses it. Callers that
        // need to write a null must go through nullSafe(), which writes the null itself instead of
        // calling this method.
        @Suppress("SENSELESS_COMPARISON")
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algoId")
        stringAdapter.toJson(writer, value.algoId)
        writer.name("algoTraceId")
        stringAdapter.toJson(writer, value.algoTraceId)
        writer.name("sugList")
        sugListAdapter.toJson(writer, value.sugList as List<String>?)
        writer.name("topCardsVo")
        topCardsVoAdapter.toJson(writer, value.topCardsVo)
        writer.name("secondRec")
        secondRecAdapter.toJson(writer, value.secondRec)
        writer.name("quickServiceInfo")
        quickServiceInfoAdapter.toJson(writer, value.quickServiceInfo)
        writer.name("jumpTagType")
        stringAdapter.toJson(writer, value.jumpTagType)
        writer.name("localAiInfo")
        localAiInfoAdapter.toJson(writer, value.localAiInfo)
        writer.name("intentInfo")
        intentInfoAdapter.toJson(writer, value.intentInfo)
        writer.name("operStrategyInfo")
        operStrategyInfoAdapter.toJson(writer, value.operStrategyInfo)
        writer.name("bannerInfo")
        bannerInfoAdapter.toJson(writer, value.bannerInfo)
        writer.name("intentProbs")
        intentProbsAdapter.toJson(writer, value.intentProbs as List<IntentProb>?)
        writer.name("hotSearchInfo")
        hotSearchInfoAdapter.toJson(writer, value.hotSearchInfo)
        writer.name("hotSearchApp")
        hotSearchAppAdapter.toJson(writer, value.hotSearchApp)
        writer.name("recommendNews")
        recommendNewsAdapter.toJson(writer, value.recommendNews as List<RecommendNews>?)
        writer.name("yoyoAgentCard")
        yoyoAgentCardAdapter.toJson(writer, value.yoyoAgentCard)
        writer.name("searchId")
        stringAdapter.toJson(writer, value.searchId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which shows up when the adapter is logged or
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(GeneralDataRsp)"
    }
}

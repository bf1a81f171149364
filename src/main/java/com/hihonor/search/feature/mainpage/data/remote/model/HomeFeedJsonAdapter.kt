/*
 * Converts HomeFeed objects to and from JSON with Moshi. It matches 40 JSON keys against a fixed
 * name table and reads each value with a delegate adapter fetched once from the Moshi instance
 * passed in. fromJson gathers values into locals and clears one bit per constructor parameter in
 * two int masks. It then calls the HomeFeed constructor directly when every key was seen, or else
 * calls the reflected defaults constructor cached in constructorRef so absent keys take their
 * Kotlin defaults. toJson writes the same keys back in table order, and the adsCard property maps
 * to the ecommerceCard key in both directions.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.search.feature.mainpage.`data`.remote.model.feeds.ImgCover
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.PictureTextExpressAdWrapper

/**
 * Every delegate is looked up from the Moshi instance while this adapter is built, so a type such
 * as PicCard or CpExt that Moshi cannot handle fails here at construction rather than later while
 * parsing.
 */
class HomeFeedJsonAdapter(moshi: Moshi) : JsonAdapter<HomeFeed>() {

    /**
     * A key's position in this table is the index that selectName returns, and each index drives
     * one branch in fromJson and one mask bit. Keys can therefore only be reordered or inserted
     * together with those branches and bits; for example, "gaid" at position 39 is handled by
     * branch 39 only.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isDeleted",
        "cardSize",
        "frontCover",
        "videoUrl",
        "iconUrl",
        "title",
        "summary",
        "buttonDesc",
        "brandName",
        "brandLogo",
        "blueVLogo",
        "label",
        "serviceId",
        "cardId",
        "businessId",
        "linkInfo",
        "appInfo",
        "isFormal",
        "titleLinkInfos",
        "buttonLinkInfos",
        "downloadLinks",
        "algoId",
        "algoTraceId",
        "feedCardType",
        "cardSource",
        "pkgName",
        "supportDownload",
        "accessCode",
        "cardType",
        "picCard",
        "cpId",
        "operationCard",
        "cpExt",
        "contentCard",
        "ecommerceCard",
        "position",
        "feedsShowStyle",
        "specialSubjectCard",
        "pageIndex",
        "gaid",
    )

    /**
     * Non-null Boolean delegate used only for isDeleted; the trailing string in this and the
     * following lookups names the field in Moshi's error messages when no adapter can be found.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDeleted")

    /**
     * One nullable String delegate serves every optional text field, from cardSize through cpId,
     * so a JSON null for any of them simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardSize")

    /**
     * Typed as MutableList to match the label parameter of HomeFeed, while the JSON shape is
     * described as a plain List of Label.
     */
    private val nullableListOfLabelAdapter: JsonAdapter<MutableList<Label>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Label::class.java),
            emptySet(),
            "label",
        )

    /**
     * Shared by linkInfo, titleLinkInfos, buttonLinkInfos and downloadLinks, which all hold lists
     * of LinkInfo.
     */
    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinkInfo::class.java),
            emptySet(),
            "linkInfo",
        )

    private val nullableHomeFeedAppInfoAdapter: JsonAdapter<HomeFeedAppInfo?> =
        moshi.adapter(HomeFeedAppInfo::class.java, emptySet(), "appInfo")

    /**
     * Uses the boxed Int type so JSON null is accepted. It is shared by isFormal, feedCardType,
     * cardSource, cardType, position, feedsShowStyle and pageIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isFormal")

    /**
     * Boxed Boolean, unlike booleanAdapter, so supportDownload may be null while isDeleted may
     * not.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportDownload")

    private val nullablePicCardAdapter: JsonAdapter<PicCard?> =
        moshi.adapter(PicCard::class.java, emptySet(), "picCard")

    private val nullableOperationCardAdapter: JsonAdapter<OperationCard?> =
        moshi.adapter(OperationCard::class.java, emptySet(), "operationCard")

    private val nullableCpExtAdapter: JsonAdapter<CpExt?> =
        moshi.adapter(CpExt::class.java, emptySet(), "cpExt")

    private val nullableHomeFeedContentCardAdapter: JsonAdapter<HomeFeedContentCard?> =
        moshi.adapter(HomeFeedContentCard::class.java, emptySet(), "contentCard")

    /**
     * Labelled with the property name adsCard, while the JSON key it reads and writes is
     * ecommerceCard.
     */
    private val nullableHomeFeedAdCardAdapter: JsonAdapter<HomeFeedAdCard?> =
        moshi.adapter(HomeFeedAdCard::class.java, emptySet(), "adsCard")

    private val nullableSpecialSubjectCardAdapter: JsonAdapter<SpecialSubjectCard?> =
        moshi.adapter(SpecialSubjectCard::class.java, emptySet(), "specialSubjectCard")

    /**
     * Non-null String delegate for gaid: an explicit JSON null is rejected, but an absent gaid key
     * is allowed and leaves the constructor default in place.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gaid")

    @Volatile
    private var constructorRef: Constructor<HomeFeed>? = null

    /**
     * Reads one JSON object into a HomeFeed. Locals start as false or null, and both masks start
     * with every bit set. Each recognised key stores its value and clears the bit for its
     * constructor parameter position, so after the loop the masks record exactly which parameters
     * came from JSON. A repeated key overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): HomeFeed {
        var isDeleted = false
        var cardSize: String? = null
        var frontCover: String? = null
        var videoUrl: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var summary: String? = null
        var buttonDesc: String? = null
        var brandName: String? = null
        var brandLogo: String? = null
        var blueVLogo: String? = null
        var label: MutableList<Label>? = null
        var serviceId: String? = null
        var cardId: String? = null
        var businessId: String? = null
        var linkInfo: List<LinkInfo>? = null
        var appInfo: HomeFeedAppInfo? = null
        var isFormal: Int? = null
        var titleLinkInfos: List<LinkInfo>? = null
        var buttonLinkInfos: List<LinkInfo>? = null
        var downloadLinks: List<LinkInfo>? = null
        var algoId: String? = null
        var algoTraceId: String? = null
        var feedCardType: Int? = null
        var cardSource: Int? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = null
        var accessCode: String? = null
        var cardType: Int? = null
        var picCard: PicCard? = null
        var cpId: String? = null
        var operationCard: OperationCard? = null
        var cpExt: CpExt? = null
        var contentCard: HomeFeedContentCard? = null
        var ecommerceCard: HomeFeedAdCard? = null
        var position: Int? = null
        var feedsShowStyle: Int? = null
        var specialSubjectCard: SpecialSubjectCard? = null
        var pageIndex: Int? = null
        var gaid: String? = null
        // A cleared bit marks a constructor parameter that was read; set bits fall back to defaults.
        var mask0 = -1
        // Tracks constructor parameters 32 and up as bits 0 and up. Keys 32 to 35 clear bits 0 to
        // 3, but the last four keys feed parameters 46 to 49 and clear bits 14 to 17. Bits 4 to 13
        // and 18 to 21 belong to parameters that no JSON key feeds, so they stay set.
        var mask1 = -1
        // Throws through the reader when the next token is not an object start, for example an
        // array or a null entry in a feed list.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the table position of a matching key, or -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // isDeleted is a primitive Boolean, so an explicit JSON null fails with the
                    // exception built by Util.unexpectedNull. An absent key keeps false and leaves
                    // bit 0 set.
                    isDeleted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDeleted",
                            "isDeleted",
                            reader,
                        )
                    // ANDing -1 with 0xfffffffe leaves 0xfffffffe, which clears bit 0 only. Branch
                    // n of this loop clears bit n of mask0 in the same way for every n up to 31.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A JSON null still counts as present: the bit is cleared, so cardSize ends up
                    // null rather than taking its constructor default.
                    cardSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    frontCover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    buttonDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    brandLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    blueVLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // The list is taken as the delegate returns it, so a null JSON array gives a
                    // null label list.
                    label = nullableListOfLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    businessId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    linkInfo = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    appInfo = nullableHomeFeedAppInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    isFormal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    titleLinkInfos = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    buttonLinkInfos = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    downloadLinks = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    feedCardType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    cardSource = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    supportDownload = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    accessCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    cardType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    picCard = nullablePicCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    operationCard = nullableOperationCardAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so this mask is already the positive Int 0x7fffffff
                    // and needs no toInt(). Once all 32 keys up to operationCard have been read,
                    // mask0 is exactly 0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    cpExt = nullableCpExtAdapter.fromJson(reader)
                    // Keys from cpExt onward use mask1, because a single Int holds only 32
                    // parameter flags.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    contentCard = nullableHomeFeedContentCardAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    // The ecommerceCard key fills the local that is later passed as adsCard.
                    ecommerceCard = nullableHomeFeedAdCardAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    feedsShowStyle = nullableIntAdapter.fromJson(reader)
                    // Clears bit 14, not bit 4, because feedsShowStyle is constructor parameter 46
                    // and the ten parameters 36 to 45 before it are never read from JSON.
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                37 -> {
                    specialSubjectCard = nullableSpecialSubjectCardAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                38 -> {
                    pageIndex = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                39 -> {
                    // A JSON null for gaid fails here, which is why the fast path can cast gaid to
                    // String once bit 17 is clear.
                    gaid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gaid", "gaid", reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched key, and skipValue then consumes its whole
                    // value, nested objects and arrays included, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and leaves the reader just past this object, ready for the
        // next element of an enclosing array.
        reader.endObject()
        // The expected masks have every JSON-fed bit cleared and every other bit still set: mask0
        // is all zero, and mask1 is 0xfffc3ff0, whose zero bits are 0 to 3 and 14 to 17. For
        // example, a payload carrying only title leaves mask0 at 0xffffffdf, so the else branch
        // runs and every other field takes its default.
        if (mask0 == 0x0 && mask1 == 0xfffc3ff0.toInt()) {
            // Every JSON-backed parameter was present, so the regular constructor can be used.
            return HomeFeed(
                isDeleted = isDeleted,
                cardSize = cardSize,
                frontCover = frontCover,
                videoUrl = videoUrl,
                iconUrl = iconUrl,
                title = title,
                summary = summary,
                buttonDesc = buttonDesc,
                brandName = brandName,
                brandLogo = brandLogo,
                blueVLogo = blueVLogo,
                label = label,
                serviceId = serviceId,
                cardId = cardId,
                businessId = businessId,
                linkInfo = linkInfo,
                appInfo = appInfo,
                isFormal = isFormal,
                titleLinkInfos = titleLinkInfos,
                buttonLinkInfos = buttonLinkInfos,
                downloadLinks = downloadLinks,
                algoId = algoId,
                algoTraceId = algoTraceId,
                feedCardType = feedCardType,
                cardSource = cardSource,
                pkgName = pkgName,
                supportDownload = supportDownload,
                accessCode = accessCode,
                cardType = cardType,
                picCard = picCard,
                cpId = cpId,
                operationCard = operationCard,
                cpExt = cpExt,
                contentCard = contentCard,
                adsCard = ecommerceCard,
                position = position,
                feedsShowStyle = feedsShowStyle,
                specialSubjectCard = specialSubjectCard,
                pageIndex = pageIndex,
                gaid = gaid as String,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor.
            val localConstructor: Constructor<HomeFeed> = this.constructorRef
                ?: HomeFeed::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    HomeFeedAppInfo::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    PicCard::class.java,
                    String::class.java,
                    OperationCard::class.java,
                    CpExt::class.java,
                    HomeFeedContentCard::class.java,
                    HomeFeedAdCard::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    PictureTextExpressAdWrapper::class.java,
                    ImgCover::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    SpecialSubjectCard::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    PictureTextExpressAd::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types listed above one for one and must stay in step
            // with them. JSON values sit at their positions, and false or null placeholders fill
            // the parameters no key feeds; their bits are still set, so the constructor swaps in
            // defaults. Absent keys pass their initial locals and are replaced the same way. The
            // call ends with mask0, mask1 and a null for the marker slot.
            return localConstructor.newInstance(
                isDeleted,
                cardSize,
                frontCover,
                videoUrl,
                iconUrl,
                title,
                summary,
                buttonDesc,
                brandName,
                brandLogo,
                blueVLogo,
                label,
                serviceId,
                cardId,
                businessId,
                linkInfo,
                appInfo,
                isFormal,
                titleLinkInfos,
                buttonLinkInfos,
                downloadLinks,
                algoId,
                algoTraceId,
                feedCardType,
                cardSource,
                pkgName,
                supportDownload,
                accessCode,
                cardType,
                picCard,
                cpId,
                operationCard,
                cpExt,
                contentCard,
                ecommerceCard,
                position,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                feedsShowStyle,
                specialSubjectCard,
                pageIndex,
                gaid,
                null,
                false,
                null,
                false,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes one JSON object holding every property that has a key in options, in table order.
     * HomeFeed properties without a key are not written, so a write followed by a read resets them
     * to their defaults.
     */
    override fun toJson(writer: JsonWriter, value_: HomeFeed?) {
        // Null is rejected here rather than written as JSON null; callers that need null handling
        // wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("isDeleted")
        booleanAdapter.toJson(writer, value_.isDeleted)
        writer.name("cardSize")
        // Null properties go to the writer as JSON nulls, and whether the name and the null then
        // appear in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cardSize)
        writer.name("frontCover")
        nullableStringAdapter.toJson(writer, value_.frontCover)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("buttonDesc")
        nullableStringAdapter.toJson(writer, value_.buttonDesc)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("brandLogo")
        nullableStringAdapter.toJson(writer, value_.brandLogo)
        writer.name("blueVLogo")
        nullableStringAdapter.toJson(writer, value_.blueVLogo)
        writer.name("label")
        // label is written through the same List of Label delegate that fromJson reads with, so
        // the JSON shape is the same in both directions.
        nullableListOfLabelAdapter.toJson(writer, value_.label)
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value_.serviceId)
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)
        writer.name("linkInfo")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.linkInfo)
        writer.name("appInfo")
        nullableHomeFeedAppInfoAdapter.toJson(writer, value_.appInfo)
        writer.name("isFormal")
        nullableIntAdapter.toJson(writer, value_.isFormal)
        writer.name("titleLinkInfos")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.titleLinkInfos)
        writer.name("buttonLinkInfos")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.buttonLinkInfos)
        writer.name("downloadLinks")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.downloadLinks)
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value_.algoTraceId)
        writer.name("feedCardType")
        nullableIntAdapter.toJson(writer, value_.feedCardType)
        writer.name("cardSource")
        nullableIntAdapter.toJson(writer, value_.cardSource)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.name("supportDownload")
        nullableBooleanAdapter.toJson(writer, value_.supportDownload)
        writer.name("accessCode")
        nullableStringAdapter.toJson(writer, value_.accessCode)
        writer.name("cardType")
        nullableIntAdapter.toJson(writer, value_.cardType)
        writer.name("picCard")
        nullablePicCardAdapter.toJson(writer, value_.picCard)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("operationCard")
        nullableOperationCardAdapter.toJson(writer, value_.operationCard)
        writer.name("cpExt")
        nullableCpExtAdapter.toJson(writer, value_.cpExt)
        writer.name("contentCard")
        nullableHomeFeedContentCardAdapter.toJson(writer, value_.contentCard)
        writer.name("ecommerceCard")
        // adsCard is written under the ecommerceCard key, the same key that fromJson reads back
        // into adsCard.
        nullableHomeFeedAdCardAdapter.toJson(writer, value_.adsCard)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("feedsShowStyle")
        nullableIntAdapter.toJson(writer, value_.feedsShowStyle)
        writer.name("specialSubjectCard")
        nullableSpecialSubjectCardAdapter.toJson(writer, value_.specialSubjectCard)
        writer.name("pageIndex")
        nullableIntAdapter.toJson(writer, value_.pageIndex)
        writer.name("gaid")
        // gaid is non-null on HomeFeed, so the non-null String delegate always writes a string
        // value here.
        stringAdapter.toJson(writer, value_.gaid)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it depends on no adapter state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(HomeFeed)"
}

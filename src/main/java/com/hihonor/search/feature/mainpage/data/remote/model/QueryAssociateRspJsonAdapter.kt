/*
 * Converts QueryAssociateRsp to and from JSON with Moshi, using one delegate adapter per
 * JSON-backed property. fromJson reads keys by their index in options, keeps each value in a local
 * and clears a bit in mask0 for every defaultable property it sees. It then calls the constructor
 * directly, or, when some were absent, calls the Kotlin defaults constructor through reflection,
 * cached in constructorRef. toJson writes only the nine JSON-backed properties.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryAssociateRspJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryAssociateRsp>() {
    /**
     * The order of these names sets the indexes the when branches in fromJson switch on, so adding
     * or reordering a name needs the same change there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "algoId",
            "algoTraceId",
            "list",
            "activityList",
            "appCard",
            "bannerInfo",
            "middleBannerInfo",
            "gameCard",
            "quickServiceInfo",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "algoId",
        )

    /**
     * Separate from nullableStringAdapter because algoTraceId is non-null; a JSON null for it is
     * turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "algoTraceId",
        )

    private val nullableMutableListOfQueryAssociateListAdapter: JsonAdapter<MutableList<QueryAssociateList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                QueryAssociateList::class.java,
            ),
            emptySet(),
            "list",
        )

    private val nullableMutableListOfActivityListAdapter: JsonAdapter<List<ActivityList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ActivityList::class.java,
            ),
            emptySet(),
            "activityList",
        )

    private val nullableAppCardAdapter: JsonAdapter<AppCard?> =
        moshi.adapter(
            AppCard::class.java,
            emptySet(),
            "appCard",
        )

    /**
     * Shared by bannerInfo and middleBannerInfo, since both properties have the same type.
     */
    private val nullableAssociateBannerInfoAdapter: JsonAdapter<AssociateBannerInfo?> =
        moshi.adapter(
            AssociateBannerInfo::class.java,
            emptySet(),
            "associateBannerInfo",
        )

    private val nullableGameCardAdapter: JsonAdapter<GameCard?> =
        moshi.adapter(
            GameCard::class.java,
            emptySet(),
            "gameCard",
        )

    private val nullableQuickServiceInfoDataAdapter: JsonAdapter<QuickServiceInfoData?> =
        moshi.adapter(
            QuickServiceInfoData::class.java,
            emptySet(),
            "quickServiceInfo",
        )

    /**
     * Holds the reflective defaults constructor once it has been looked up; Volatile makes a
     * stored value visible to other threads, and a race only means the lookup may run more than
     * once.
     */
    @Volatile
    private var constructorRef: Constructor<QueryAssociateRsp>? = null

    override fun fromJson(reader: JsonReader): QueryAssociateRsp {
        var algoId: String? = null
        var algoTraceId: String? = null
        var list: MutableList<QueryAssociateList>? = null
        var activityList: List<ActivityList>? = null
        var appCard: AppCard? = null
        var associateBannerInfo: AssociateBannerInfo? = null
        var associateMidBannerInfo: AssociateBannerInfo? = null
        var gameCard: GameCard? = null
        var quickServiceInfo: QuickServiceInfoData? = null

        // Starts with every bit set; bit n stands for constructor parameter n, and a set bit tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    // Only properties with defaults clear a bit; algoTraceId at index 1 has none,
                    // so its bit stays set.
                    mask0 = mask0 and 0x1.inv()
                }
                // A JSON null for algoTraceId fails here at once, while a missing key fails only
                // when the object is built.
                1 -> {
                    algoTraceId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "algoTraceId",
                            "algoTraceId",
                            reader,
                        )
                }
                // An explicit null clears the bit too, so "list": null yields a null list, whereas
                // an absent key yields the default empty list.
                2 -> {
                    list = nullableMutableListOfQueryAssociateListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Bit 0x40 is parameter 6 because parameters 3 to 5, the three ignored convert
                    // lists, sit between list and activityList and are never read.
                    activityList = nullableMutableListOfActivityListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                4 -> {
                    appCard = nullableAppCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                5 -> {
                    associateBannerInfo = nullableAssociateBannerInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                6 -> {
                    associateMidBannerInfo = nullableAssociateBannerInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                7 -> {
                    gameCard = nullableGameCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                8 -> {
                    quickServiceInfo = nullableQuickServiceInfoDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff03a is -1 with bits 0, 2 and 6 to 11 cleared, reached only when all eight
        // JSON-fed defaultable properties appeared; the direct call then lets Kotlin fill the
        // ignored properties with their defaults.
        if (mask0 == 0xfffff03a.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QueryAssociateRsp(
                algoId = algoId,
                algoTraceId = algoTraceId ?: throw Util.missingProperty("algoTraceId", "algoTraceId", reader),
                list = list,
                activityList = activityList,
                appCard = appCard,
                associateBannerInfo = associateBannerInfo,
                associateMidBannerInfo = associateMidBannerInfo,
                gameCard = gameCard,
                quickServiceInfo = quickServiceInfo,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: (
                        QueryAssociateRsp::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            AppCard::class.java,
                            AssociateBannerInfo::class.java,
                            AssociateBannerInfo::class.java,
                            GameCard::class.java,
                            QuickServiceInfoData::class.java,
                            ServiceData::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
                    )
            // The three nulls after list and the one before mask0 go to the ignored properties,
            // whose bits are still set, so the constructor replaces them with defaults. For
            // example, a body with only algoTraceId keeps mask0 at -1, so every other property
            // takes its default.
            val instance =
                localConstructor.newInstance(
                    algoId,
                    algoTraceId ?: throw Util.missingProperty("algoTraceId", "algoTraceId", reader),
                    list,
                    null,
                    null,
                    null,
                    activityList,
                    appCard,
                    associateBannerInfo,
                    associateMidBannerInfo,
                    gameCard,
                    quickServiceInfo,
                    null,
                    mask0,
                    null,
                )
            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QueryAssociateRsp?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys follow the order of options and use the JSON names bannerInfo and middleBannerInfo;
        // the convert lists and serviceData are not written, so a round trip drops them.
        writer.beginObject()
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)
        writer.name("algoTraceId")
        stringAdapter.toJson(writer, value_.algoTraceId)
        writer.name("list")
        nullableMutableListOfQueryAssociateListAdapter.toJson(writer, value_.list)
        writer.name("activityList")
        nullableMutableListOfActivityListAdapter.toJson(writer, value_.activityList)
        writer.name("appCard")
        nullableAppCardAdapter.toJson(writer, value_.appCard)
        writer.name("bannerInfo")
        nullableAssociateBannerInfoAdapter.toJson(writer, value_.associateBannerInfo)
        writer.name("middleBannerInfo")
        nullableAssociateBannerInfoAdapter.toJson(writer, value_.associateMidBannerInfo)
        writer.name("gameCard")
        nullableGameCardAdapter.toJson(writer, value_.gameCard)
        writer.name("quickServiceInfo")
        nullableQuickServiceInfoDataAdapter.toJson(writer, value_.quickServiceInfo)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("QueryAssociateRsp").append(')') }
}

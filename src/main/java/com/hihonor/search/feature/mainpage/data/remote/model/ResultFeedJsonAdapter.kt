/*
 * Converts ResultFeed objects to and from JSON objects using Moshi, keyed by the seventeen names
 * in the options list. fromJson reads names in any order into local variables, hands each value to
 * a nested adapter for its type, and skips names it does not know. A bitmask records which of
 * pkgName, supportDownload and specialSubjectCard were present. When all three appear, the public
 * constructor is called directly; otherwise a reflectively found constructor that takes the mask
 * is used and cached. toJson writes the same fields back in one fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [ResultFeed]
 *
 */
class ResultFeedJsonAdapter(moshi: Moshi) : JsonAdapter<ResultFeed>() {
    /**
     * selectName returns the position of a matched name in this list, so this order fixes the
     * numbers of the when branches in fromJson; adding or reordering a name means renumbering
     * those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "algoId",
            "algoTraceId",
            "businessId",
            "contentCard",
            "feedCardType",
            "accessCode",
            "index",
            "cpId",
            "isFormal",
            "isSupport",
            "adsCard",
            "picCard",
            "pkgName",
            "supportDownload",
            "cardSource",
            "feedsShowStyle",
            "specialSubjectCard",
        )

    /**
     * One adapter is shared by all six String fields; the adapter obtained for a nullable type
     * returns null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "algoId",
    )
    private val nullableResultContentCardAdapter:
            JsonAdapter<ResultContentCard?> =
        moshi.adapter(
            ResultContentCard::class.java,
            emptySet(),
            "contentCard",
        )
    /**
     * Int::class.javaObjectType asks for the boxed Integer type so that null can be held; this
     * adapter is shared by the five Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "feedCardType",
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isSupport",
        )
    private val nullableResultAdsCardAdapter:
            JsonAdapter<ResultAdsCard?> =
        moshi.adapter(ResultAdsCard::class.java, emptySet(), "adsCard")
    private val nullablePicCardAdapter:
            JsonAdapter<PicCard?> =
        moshi.adapter(PicCard::class.java, emptySet(), "picCard")
    private val nullableResultSpecialSubjectCardAdapter:
            JsonAdapter<ResultSpecialSubjectCard?> = moshi.adapter(
        ResultSpecialSubjectCard::class.java,
        emptySet(),
        "specialSubjectCard",
    )

    @Volatile
    private var constructorRef: Constructor<ResultFeed>? = null


    /**
     * Fields missing from the JSON stay null, and a name that appears twice keeps the value read
     * last.
     */
    override fun fromJson(reader: JsonReader): ResultFeed {
        var algoId: String? = null
        var algoTraceId: String? = null
        var businessId: String? = null
        var contentCard: ResultContentCard? = null
        var feedCardType: Int? = null
        var accessCode: String? = null
        var index: Int? = null
        var cpId: String? = null
        var isFormal: Int? = null
        var isSupport: Boolean? = null
        var adsCard: ResultAdsCard? = null

        var picCard: PicCard? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = null

        var cardSource: Int? = null
        var feedsShowStyle: Int? = null
        var specialSubjectCard: ResultSpecialSubjectCard? = null

        // Starts with every bit set; a cleared bit marks a field that was present in the JSON, and
        // each cleared bit's position equals that parameter's position in the reflective
        // constructor's argument list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; any other number is that name's
            // index in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> algoId = nullableStringAdapter.fromJson(reader)

                1 -> algoTraceId = nullableStringAdapter.fromJson(reader)

                2 -> businessId = nullableStringAdapter.fromJson(reader)
                3 -> contentCard = nullableResultContentCardAdapter.fromJson(reader)

                4 -> feedCardType = nullableIntAdapter.fromJson(reader)

                5 -> accessCode = nullableStringAdapter.fromJson(reader)

                6 -> index = nullableIntAdapter.fromJson(reader)

                7 -> cpId = nullableStringAdapter.fromJson(reader)

                8 -> isFormal = nullableIntAdapter.fromJson(reader)

                9 -> isSupport = nullableBooleanAdapter.fromJson(reader)
                10 -> adsCard = nullableResultAdsCardAdapter.fromJson(reader)
                11 -> picCard = nullablePicCardAdapter.fromJson(reader)
                12 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 17, the position of pkgName among the constructor parameters,
                    // counting from zero; this happens even when the value read is null.
                    mask0 = mask0 and -0x20001
                }

                13 -> {
                    supportDownload = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 18, the position of supportDownload in the constructor parameter
                    // list.
                    mask0 = mask0 and -0x40001
                }

                14 -> cardSource = nullableIntAdapter.fromJson(reader)
                15 -> feedsShowStyle = nullableIntAdapter.fromJson(reader)
                16 -> {
                    specialSubjectCard =
                        nullableResultSpecialSubjectCardAdapter.fromJson(reader)
                    // Clears bit 22, the position of specialSubjectCard in the constructor
                    // parameter list.
                    mask0 = mask0 and -0x400001
                }
            }
        }
        reader.endObject()
        // -0x460001 is all bits set except 17, 18 and 22, so this branch runs only when pkgName,
        // supportDownload and specialSubjectCard all appeared. For example, JSON with only pkgName
        // leaves mask0 at -0x20001, which fails the test and takes the reflective path.
        if (mask0 == -0x460001) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResultFeed(
                algoId = algoId,
                algoTraceId = algoTraceId,
                businessId = businessId,
                contentCard = contentCard,
                feedCardType = feedCardType,
                accessCode = accessCode,
                index = index,
                cpId = cpId,
                isFormal = isFormal,
                isSupport = isSupport,
                adsCard = adsCard,
                picCard = picCard,
                pkgName = pkgName,
                supportDownload = supportDownload,
                cardSource = cardSource,
                feedsShowStyle = feedsShowStyle,
                specialSubjectCard = specialSubjectCard,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: ResultFeed::class.java.getDeclaredConstructor(
                    String::class.java,  // algoId
                    String::class.java,  // algoTraceId
                    String::class.java,  // businessId
                    ResultContentCard::class.java,  // contentCard
                    Int::class.javaObjectType,  // feedCardType
                    String::class.java,  // accessCode
                    Int::class.javaObjectType,  // index
                    String::class.java,  // cpId
                    Int::class.javaObjectType,  // isFormal
                    Boolean::class.javaObjectType,  // isSupport
                    ResultAdsCard::class.java,  // adsCard
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,

                    PicCard::class.java,  // picCard
                    String::class.java,  // pkgName
                    Boolean::class.javaObjectType,  // supportDownload
                    String::class.java,
                    Int::class.javaObjectType,  // cardSource
                    Int::class.javaObjectType,  // feedsShowStyle
                    ResultSpecialSubjectCard::class.java,  // specialSubjectCard
                    Int::class.java,  // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The arguments must follow the parameter order of the getDeclaredConstructor list;
            // the null and false values fill parameters that this adapter never reads, and the
            // trailing null fills the marker slot.
            val result = localConstructor.newInstance(
                algoId,
                algoTraceId,
                businessId,
                contentCard,
                feedCardType,
                accessCode,
                index,
                cpId,
                isFormal,
                isSupport,
                adsCard,
                null,
                null,
                null,
                null,
                false,
                picCard,
                pkgName,
                supportDownload,
                null,
                cardSource,
                feedsShowStyle,
                specialSubjectCard,
                mask0,
                null,
            )
            return result
        }
    }

    /**
     * Every field is written under the same name fromJson reads, so one adapter reads back what it
     * writes; the constructor parameters that fromJson fills with placeholders are never written.
     */
    override fun toJson(writer: JsonWriter, value_: ResultFeed?) {
        if (value_ == null) {
            // Only non-null ResultFeed values are accepted here; the message points to nullSafe()
            // for writing nullable values.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All seventeen names are always written in this fixed order, whether or not a value is
        // null.
        writer.beginObject()
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value_.algoTraceId)
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)
        writer.name("contentCard")
        nullableResultContentCardAdapter.toJson(writer, value_.contentCard)
        writer.name("feedCardType")
        nullableIntAdapter.toJson(writer, value_.feedCardType)
        writer.name("accessCode")
        nullableStringAdapter.toJson(writer, value_.accessCode)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("isFormal")
        nullableIntAdapter.toJson(writer, value_.isFormal)
        writer.name("isSupport")
        nullableBooleanAdapter.toJson(writer, value_.isSupport)
        writer.name("adsCard")
        nullableResultAdsCardAdapter.toJson(writer, value_.adsCard)
        writer.name("picCard")
        nullablePicCardAdapter.toJson(writer, value_.picCard)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.name("supportDownload")
        nullableBooleanAdapter.toJson(writer, value_.supportDownload)


        writer.name("cardSource")
        nullableIntAdapter.toJson(writer, value_.cardSource)
        writer.name("feedsShowStyle")
        nullableIntAdapter.toJson(writer, value_.feedsShowStyle)
        writer.name("specialSubjectCard")
        nullableResultSpecialSubjectCardAdapter.toJson(writer, value_.specialSubjectCard)
        writer.endObject()
    }

    /**
     * Used only for debugging output; the capacity of 32 just sizes the builder.
     */
    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(ResultFeed)") }
}

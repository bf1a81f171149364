/*
 * Converts BannerInfo to and from JSON with Moshi, touching only the nine JSON-backed properties.
 * fromJson matches each key against a fixed options table and hands the value to a nullable child
 * adapter. It also clears one bit of a mask per key seen. The mask chooses between the plain
 * constructor and Kotlin's synthetic defaults constructor, which is found once by reflection and
 * cached. toJson writes the same nine keys in table order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerInfo>() {
    /**
     * Filled after the first reflective lookup; volatile so a constructor stored by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<BannerInfo>? = null

    /**
     * The order here fixes the indices selectName returns, so entries and the when branches in
     * fromJson must stay aligned.
     */
    private val options = JsonReader.Options.of(
        "businessId",
        "bannerName",
        "bannerType",
        "bannerSource",
        "contentCard",
        "applicationCard",
        "smsCard",
        "adCard",
        "position")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "businessId")
    /**
     * One boxed Int adapter serves bannerType, bannerSource and position, so a JSON null becomes a
     * null Int.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "bannerType")
    private val nullableBannerContentCardAdapter =
        moshi.adapter<BannerContentCard?>(BannerContentCard::class.java, emptySet(), "contentCard")
    private val nullableBannerApplicationCardAdapter =
        moshi.adapter<BannerApplicationCard?>(BannerApplicationCard::class.java, emptySet(), "applicationCard")
    private val nullableSmsCardAdapter = moshi.adapter<SmsCard?>(SmsCard::class.java, emptySet(),
        "smsCard")
    private val nullableBannerAdCardAdapter =
        moshi.adapter<BannerAdCard?>(BannerAdCard::class.java, emptySet(), "adCard")

    override fun fromJson(reader: JsonReader): BannerInfo {
        reader.beginObject()
        // mask 中被清零的位对应已读取的字段，其余位置参数使用默认值
        var mask= -1
        var businessId: String? = null
        var bannerName: String? = null
        var bannerType: Int? = null
        var bannerSource: Int? = null
        var contentCard: BannerContentCard? = null
        var applicationCard: BannerApplicationCard? = null
        var smsCard: SmsCard? = null
        var adCard: BannerAdCard? = null
        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    businessId = nullableStringAdapter.fromJson(reader)
                    // Option i clears bit 1 shl i: businessId clears 1, bannerName 2, and so on up
                    // to position 0x100. An explicit JSON null also clears its bit and stores
                    // null.
                    mask = mask and (1.inv())
                }
                1 -> {
                    bannerName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    bannerType = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    bannerSource = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    contentCard = nullableBannerContentCardAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }

                5 -> {
                    applicationCard = nullableBannerApplicationCardAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }

                6 -> {
                    smsCard = nullableSmsCardAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }

                7 -> {
                    adCard = nullableBannerAdCardAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }

                8 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x100.inv())
                }

                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 所有 JSON 字段均已读取时直接调用构造函数
        if(mask == -0x200) {
            // -0x200 is -1 with its low nine bits cleared, meaning all nine keys were present. The
            // ignored properties then get their defaults from the ordinary constructor.
            return BannerInfo(businessId = businessId, bannerName = bannerName, bannerType = bannerType, bannerSource = bannerSource, contentCard = contentCard, applicationCard = applicationCard, smsCard = smsCard, adCard = adCard, position = position)
        } else {
            var constructor = this.constructorRef
            if (constructor==null) {
                // The parameter list is the thirteen properties, then the Int mask and the
                // DefaultConstructorMarker that Kotlin appends to constructors with default
                // arguments.
                constructor =
                    BannerInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, BannerContentCard::class.java, BannerApplicationCard::class.java, SmsCard::class.java, BannerAdCard::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Each set bit in mask makes the constructor use the declared default instead of the
            // passed argument. Bits 9 to 12 are always still set, so the false, false, null, false
            // arguments are replaced by the defaults. Example: a payload with only businessId
            // gives mask -2, so every other property takes its default.
            return constructor.newInstance(
                businessId, bannerName, bannerType, bannerSource, contentCard, applicationCard, smsCard, adCard, position, false, false, null, false, mask, null)
        }

    }

    override fun toJson(writer: JsonWriter, value: BannerInfo?) {
        if (value == null) {
            // A null value must be handled by wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // exposureStatus, exposureStatusFloor, reqId and notifyFlag are never written, so they
        // fall back to their defaults when this output is parsed again.
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value.businessId)
        writer.name("bannerName")
        nullableStringAdapter.toJson(writer, value.bannerName)
        writer.name("bannerType")
        nullableIntAdapter.toJson(writer, value.bannerType)
        writer.name("bannerSource")
        nullableIntAdapter.toJson(writer, value.bannerSource)

        writer.name("contentCard")
        nullableBannerContentCardAdapter.toJson(writer, value.contentCard)

        writer.name("applicationCard")
        nullableBannerApplicationCardAdapter.toJson(writer, value.applicationCard)

        writer.name("smsCard")
        nullableSmsCardAdapter.toJson(writer, value.smsCard)

        writer.name("adCard")
        nullableBannerAdCardAdapter.toJson(writer, value.adCard)

        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * The builder is pre-sized to 32, the exact length of GeneratedJsonAdapter(BannerInfo).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append("(").append("BannerInfo").append(")")
    }

}

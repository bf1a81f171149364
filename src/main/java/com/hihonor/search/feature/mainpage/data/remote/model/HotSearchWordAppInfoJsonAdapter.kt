/*
 * Converts HotSearchWordAppInfo to and from a JSON object with Moshi. The adapter handles twenty
 * named fields. Delegate adapters for each value type are fetched from the Moshi instance once, at
 * construction, and both directions use them. fromJson reads keys in any order into locals and
 * records which keys it saw in a bit mask. If every key was present it calls the normal
 * constructor; otherwise it passes the mask to a reflected defaults constructor, which it caches.
 * toJson writes the same twenty names in a fixed order and refuses a null root value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to resolve the delegate adapters below, so any adapters or
 * factories registered on that Moshi also govern the nested SaleInfo, GameItemDisplay and list
 * values.
 */
internal class HotSearchWordAppInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotSearchWordAppInfo>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, and that
     * index also picks the bit cleared in the mask. Reordering this list means renumbering both
     * the when branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apkId", "appName",
        "appStatus", "appDesc", "verCode", "verName", "impId", "orderStatus", "channelInfo",
        "extraJson", "developer", "developerWebsite", "orderTrackUrl", "appType", "adRecommend",
        "promotionPurpose", "label", "reserveCount", "saleInfo", "gameItemDisplay")

    /**
     * A single String adapter serves all fourteen string fields. The trailing name is only used in
     * error messages, so sharing it across fields does not affect parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "apkId")

    /**
     * Uses the boxed Integer type so that a JSON null can map to a Kotlin null. verCode,
     * promotionPurpose and reserveCount all share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "verCode")

    /**
     * Builds the runtime type List<String> so that Moshi can pick a collection adapter; a raw List
     * class would lose the element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "orderTrackUrl")

    /**
     * Boxed Boolean, so that adRecommend can hold null as well as true and false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adRecommend")

    private val nullableSaleInfoAdapter: JsonAdapter<SaleInfo?> =
        moshi.adapter(SaleInfo::class.java, emptySet(), "saleInfo")

    private val nullableGameItemDisplayAdapter: JsonAdapter<GameItemDisplay?> =
        moshi.adapter(GameItemDisplay::class.java, emptySet(), "gameItemDisplay")

    /**
     * Volatile so that a constructor cached by one thread becomes visible to others. If two
     * threads race, both look the constructor up and one result overwrites the other, which leaves
     * the same constructor in place.
     */
    @Volatile
    private var constructorRef: Constructor<HotSearchWordAppInfo>? = null

    /**
     * An explicit JSON null still clears the field's bit, so it yields null rather than the
     * property's default value. Only keys that are missing altogether fall back to defaults.
     */
    override fun fromJson(reader: JsonReader): HotSearchWordAppInfo {
        var apkId: String? = null
        var appName: String? = null
        var appStatus: String? = null
        var appDesc: String? = null
        var verCode: Int? = null
        var verName: String? = null
        var impId: String? = null
        var orderStatus: String? = null
        var channelInfo: String? = null
        var extraJson: String? = null
        var developer: String? = null
        var developerWebsite: String? = null
        var orderTrackUrl: List<String>? = null
        var appType: String? = null
        var adRecommend: Boolean? = null
        var promotionPurpose: Int? = null
        var label: String? = null
        var reserveCount: Int? = null
        var saleInfo: SaleInfo? = null
        var gameItemDisplay: GameItemDisplay? = null
        // Each field read clears its bit; remaining set bits mark parameters left to their defaults.
        var mask0 = -1
        // Throws if the next token is not an object. The caller's adapter must be nullSafe if a
        // literal null can appear here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped. A repeated key simply overwrites the local,
            // so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    apkId = nullableStringAdapter.fromJson(reader)
                    // Each constant is the mask with a single bit cleared; here it is bit 0, for
                    // apkId. Index n clears bit n, so 0xfffffffd clears bit 1 and 0xfff7ffff
                    // clears bit 19.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    appStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    appDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    verCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    verName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    impId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    channelInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    extraJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    developer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    developerWebsite = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    orderTrackUrl = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    appType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    adRecommend = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    promotionPurpose = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    reserveCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    saleInfo = nullableSaleInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    gameItemDisplay = nullableGameItemDisplayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Both the name and its value must be consumed; skipping only one would leave
                    // the reader out of step with the object's structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the reader is not at the end of the object; the while loop guarantees it is.
        reader.endObject()
        // Bits 0 through 19 all being cleared leaves 0xfff00000, meaning every field was read. For
        // example, with only "label" (index 16) missing, the mask is 0xfff10000, so this branch is
        // skipped and bit 16 tells the constructor to use label's default.
        if (mask0 == 0xfff00000.toInt()) {
            // Fast path with no reflection. Every argument is passed explicitly, so no default
            // values apply.
            return HotSearchWordAppInfo(
                apkId=apkId,
                appName=appName,
                appStatus=appStatus,
                appDesc=appDesc,
                verCode=verCode,
                verName=verName,
                impId=impId,
                orderStatus=orderStatus,
                channelInfo=channelInfo,
                extraJson=extraJson,
                developer=developer,
                developerWebsite=developerWebsite,
                orderTrackUrl=orderTrackUrl,
                appType=appType,
                adRecommend=adRecommend,
                promotionPurpose=promotionPurpose,
                label=label,
                reserveCount=reserveCount,
                saleInfo=saleInfo,
                gameItemDisplay=gameItemDisplay
            )
        }
        // Some fields were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<HotSearchWordAppInfo> = this.constructorRef
            ?: HotSearchWordAppInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, SaleInfo::class.java, GameItemDisplay::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The argument order must match the getDeclaredConstructor parameter list exactly: twenty
        // values, then the int mask, then null for the marker parameter. A mismatch would only
        // fail at runtime, as an argument or type error from reflection.
        return localConstructor.newInstance(
            apkId,
            appName,
            appStatus,
            appDesc,
            verCode,
            verName,
            impId,
            orderStatus,
            channelInfo,
            extraJson,
            developer,
            developerWebsite,
            orderTrackUrl,
            appType,
            adRecommend,
            promotionPurpose,
            label,
            reserveCount,
            saleInfo,
            gameItemDisplay,
            mask0,
            null
        )
    }

    /**
     * Writes every property, including null ones. Whether a null property appears in the output
     * depends on the writer's serializeNulls setting, not on this method.
     */
    override fun toJson(writer: JsonWriter, value: HotSearchWordAppInfo?) {
        // Unlike fields that hold null, a null root object is rejected outright. Callers needing
        // that case must use nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written as literals that duplicate the options list. Renaming a key means
        // changing both places, or the adapter will write JSON it can no longer read back.
        writer.beginObject()
        writer.name("apkId")
        nullableStringAdapter.toJson(writer, value.apkId)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("appStatus")
        nullableStringAdapter.toJson(writer, value.appStatus)
        writer.name("appDesc")
        nullableStringAdapter.toJson(writer, value.appDesc)
        writer.name("verCode")
        nullableIntAdapter.toJson(writer, value.verCode)
        writer.name("verName")
        nullableStringAdapter.toJson(writer, value.verName)
        writer.name("impId")
        nullableStringAdapter.toJson(writer, value.impId)
        writer.name("orderStatus")
        nullableStringAdapter.toJson(writer, value.orderStatus)
        writer.name("channelInfo")
        nullableStringAdapter.toJson(writer, value.channelInfo)
        writer.name("extraJson")
        nullableStringAdapter.toJson(writer, value.extraJson)
        writer.name("developer")
        nullableStringAdapter.toJson(writer, value.developer)
        writer.name("developerWebsite")
        nullableStringAdapter.toJson(writer, value.developerWebsite)
        writer.name("orderTrackUrl")
        nullableListOfStringAdapter.toJson(writer, value.orderTrackUrl)
        writer.name("appType")
        nullableStringAdapter.toJson(writer, value.appType)
        writer.name("adRecommend")
        nullableBooleanAdapter.toJson(writer, value.adRecommend)
        writer.name("promotionPurpose")
        nullableIntAdapter.toJson(writer, value.promotionPurpose)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("reserveCount")
        nullableIntAdapter.toJson(writer, value.reserveCount)
        writer.name("saleInfo")
        nullableSaleInfoAdapter.toJson(writer, value.saleInfo)
        writer.name("gameItemDisplay")
        nullableGameItemDisplayAdapter.toJson(writer, value.gameItemDisplay)
        writer.endObject()
    }

    /**
     * The capacity of 42 is exact: "GeneratedJsonAdapter(" is 21 characters,
     * "HotSearchWordAppInfo" is 20 and ")" is 1, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("HotSearchWordAppInfo").append(')')
        }
    }
}

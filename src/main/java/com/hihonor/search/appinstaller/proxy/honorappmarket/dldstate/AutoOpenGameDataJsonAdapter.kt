/*
 * Converts AutoOpenGameData to and from a JSON object with Moshi. fromJson keeps each matched key
 * in a local variable and clears one mask bit for each optional key it reads. That mask chooses
 * between the plain constructor and the Kotlin defaults constructor, which is found by reflection
 * once and cached. toJson writes the seven keys in a fixed order.
 */
package com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutoOpenGameDataJsonAdapter(moshi: Moshi) : JsonAdapter<AutoOpenGameData>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is tpId, and 1 to 6 are the
     * optional fields in declaration order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tpId", "appName",
            "promotionPurpose", "adRequestId", "adUnitId", "adId", "appCategory")

    /**
     * Used only for tpId. A null that it returns becomes an unexpectedNull error in branch 0.
     */
    private val tpIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "tpId")

    /**
     * One adapter serves all six nullable fields, so a JSON null just leaves that field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "appName")

    /**
     * Filled in by the first parse that leaves out an optional key. Volatile lets other threads
     * see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<AutoOpenGameData>? = null

    override fun fromJson(reader: JsonReader): AutoOpenGameData? {
        reader.beginObject()
        var tpId: String? = null
        var appName: String? = null
        var promotionPurpose: String? = null
        var adRequestId: String? = null
        var adUnitId: String? = null
        var adId: String? = null
        var appCategory: String? = null
        // Starts with every bit set. Bits 2 to 0x40 are cleared as appName to appCategory are
        // read, even when the value read is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // tpId must not be null
                    tpId = tpIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tpId", "tpId",
                            reader)
                }
                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    promotionPurpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    adRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    adId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    appCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -127 is -1 with bits 0x7E cleared, so this holds only when all six optional keys
        // appeared. For example, JSON with only tpId and appName leaves mask0 at -3 and goes to
        // the else branch.
        if (mask0 == -127) {
            return AutoOpenGameData(
                    tpId = tpId ?: throw Util.missingProperty("tpId", "tpId", reader),
                    appName = appName,
                    promotionPurpose = promotionPurpose,
                    adRequestId = adRequestId,
                    adUnitId = adUnitId,
                    adId = adId,
                    appCategory = appCategory
            )
        } else {
            // This is the synthetic constructor that takes the seven values, the mask and a
            // marker. Each bit still set tells it to use that parameter's default instead of the
            // null passed in.
            val localConstructor: Constructor<AutoOpenGameData> =
                    this.constructorRef ?:
                AutoOpenGameData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // tpId is checked again here because a missing key never reaches the null check inside
            // the loop.
            return localConstructor.newInstance(
                    tpId ?: throw Util.missingProperty("tpId", "tpId", reader),
                    appName,
                    promotionPurpose,
                    adRequestId,
                    adUnitId,
                    adId,
                    appCategory,
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AutoOpenGameData?) {
        // Throws on null instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpId")
        tpIdAdapter.toJson(writer, value.tpId)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("promotionPurpose")
        nullableStringAdapter.toJson(writer, value.promotionPurpose)
        writer.name("adRequestId")
        nullableStringAdapter.toJson(writer, value.adRequestId)
        writer.name("adUnitId")
        nullableStringAdapter.toJson(writer, value.adUnitId)
        writer.name("adId")
        nullableStringAdapter.toJson(writer, value.adId)
        writer.name("appCategory")
        nullableStringAdapter.toJson(writer, value.appCategory)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of the result: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AutoOpenGameData").append(')')
    }
}

/*
 * Converts GoogleAdData to and from a JSON object with one key per constructor property. fromJson
 * walks the keys once and stores each value in a local. For the eight properties that have
 * defaults, it also clears a bit in a mask. batchIndex and lastBatchIndex get no bit because they
 * have no default and must be present. After the object ends, the mask decides whether to call the
 * primary constructor directly or the reflective defaults constructor. toJson writes all ten keys
 * in declaration order.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd

class GoogleAdDataJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleAdData>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches below
     * depend on that order. Adding a property means adding its name, a branch and a mask bit
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconAd",
            "exposureStatus", "reqId", "statusCode", "statusMsg", "adUnitId", "adPosition",
        "batchReqId", "batchIndex", "lastBatchIndex")
    private val iconAdAdapter: JsonAdapter<IconAd?> = moshi.adapter(IconAd::class.java, emptySet(),
            "iconAd")
    private val exposureStatusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "exposureStatus")
    /**
     * Shared by all six string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reqId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "batchIndex")
    @Volatile
    private var constructorCache: Constructor<GoogleAdData>? = null
    override fun fromJson(reader: JsonReader): GoogleAdData? {
        var iconAd: IconAd? = null
        var exposureStatus = false
        var reqId: String? = null
        var statusCode: String? = null
        var statusMsg: String? = null
        var adUnitId: String? = null
        var adPosition: String? = null
        var batchIndex: Int? = null
        var lastBatchIndex: Int? = null
        var batchReqId: String? = null
        // All bits start set. Branches 0 to 7 each clear the bit matching their index, so after
        // the loop a set bit among the low eight means that property was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the other keys, a JSON null is accepted here, yet it still counts as
                    // present; the result equals the null default either way.
                    iconAd = iconAdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null value for any non-nullable property throws rather than using the
                    // default.
                    exposureStatus = exposureStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("exposureStatus",
                            "exposureStatus", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    reqId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reqId", "reqId", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("statusCode",
                            "statusCode", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    statusMsg = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("statusMsg",
                            "statusMsg", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    adUnitId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adUnitId", "adUnitId", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    adPosition = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adPosition", "adPosition", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    batchReqId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("batchReqId", "batchReqId", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                // No mask bit is cleared for indexes 8 and 9. These values are checked for null
                // after the loop and throw missingProperty in both construction paths.
                8 -> {
                    batchIndex = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("batchIndex", "batchIndex", reader)
                }
                9 -> {
                    lastBatchIndex = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lastBatchIndex", "lastBatchIndex", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every defaulted property was read and
        // the non-null assertions on the locals hold.
        if (mask == 0xffffff00.toInt()) {
            return GoogleAdData(iconAd, exposureStatus, reqId!!, statusCode!!, statusMsg!!,
                adUnitId!!, adPosition!!, batchReqId!!, batchIndex
                    ?: throw Util.missingProperty("batchIndex", "batchIndex", reader),
                lastBatchIndex ?: throw Util.missingProperty("lastBatchIndex", "lastBatchIndex", reader))
        } else {
            // The parameter types must match the defaults constructor exactly: the ten properties,
            // then the int mask and the marker. Example: a body holding only batchIndex and
            // lastBatchIndex keeps mask at -1, giving iconAd null, exposureStatus false,
            // statusCode "0" and empty strings elsewhere. A body missing only reqId gives
            // 0xffffff04, which defaults just reqId.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache ?: GoogleAdData::class.java.getDeclaredConstructor(IconAd::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it }
            // Absent values are passed as null or false. Their mask bits make the constructor
            // ignore them and apply the declared defaults.
            return localConstructor.newInstance(iconAd, exposureStatus, reqId, statusCode, statusMsg,
                adUnitId,
                adPosition,
                batchReqId,
                batchIndex
                    ?: throw Util.missingProperty("batchIndex", "batchIndex", reader),
                lastBatchIndex
                    ?: throw Util.missingProperty("lastBatchIndex", "lastBatchIndex", reader),
                mask, null)
        }
    }
    override fun toJson(writer: JsonWriter, value: GoogleAdData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Emits all ten keys in declaration order, whether or not values equal their defaults.
        writer.beginObject()
        writer.name("iconAd")
        iconAdAdapter.toJson(writer, value.iconAd)
        writer.name("exposureStatus")
        exposureStatusAdapter.toJson(writer, value.exposureStatus)
        writer.name("reqId")
        stringAdapter.toJson(writer, value.reqId)
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("statusMsg")
        stringAdapter.toJson(writer, value.statusMsg)
        writer.name("adUnitId")
        stringAdapter.toJson(writer, value.adUnitId)
        writer.name("adPosition")
        stringAdapter.toJson(writer, value.adPosition)
        writer.name("batchReqId")
        stringAdapter.toJson(writer, value.batchReqId)
        writer.name("batchIndex")
        intAdapter.toJson(writer, value.batchIndex)
        writer.name("lastBatchIndex")
        intAdapter.toJson(writer, value.lastBatchIndex)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(GoogleAdData)"
    }
}

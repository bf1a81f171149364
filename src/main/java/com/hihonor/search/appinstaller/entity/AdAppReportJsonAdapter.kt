/*
 * Converts AdAppReport to and from JSON with Moshi, using a fixed list of eight key names and one
 * nullable string adapter shared by every field. Reading fills local variables while a bit mask
 * records which keys appeared. When all eight appeared, the primary constructor is called.
 * Otherwise the Kotlin default-argument constructor is found by reflection, cached, and told by
 * the mask which parameters take their defaults. Writing emits all eight keys in declaration
 * order.
 */
package com.hihonor.search.appinstaller.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("AdaptivityIssue", "ForbiddenComment")
/**
 * Adapter for [AdAppReport].
 */
class AdAppReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdAppReport>() {
    /**
     * The order of keys here fixes the index selectName returns, so entry i must match case i in
     * fromJson and bit i of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "adUnitId",
            "adType", "adId", "adRequestId", "mediaRequestId", "channelInfo", "extraJson")

    /**
     * One adapter serves all eight fields because each is a nullable String; a JSON null yields
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mediaId")

    @Volatile
    private var constructorRef: Constructor<AdAppReport>? = null

    override fun fromJson(reader: JsonReader): AdAppReport {
        // Starts with every bit set, and bit i is cleared when key i is read, so the bits still
        // set mark parameters whose Kotlin default should apply.
        var mask = -1

        var mediaId: String? = null

        var adUnitId: String? = null

        var adType: String? = null

        var adId: String? = null

        var adRequestId: String? = null

        var mediaRequestId: String? = null

        var channelInfo: String? = null

        var extraJson: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options and its name is still unread, so
            // skipName and skipValue drop both and unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    mediaId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    adUnitId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    adType = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    adId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00001000.inv()
                }
                4 -> {
                    adRequestId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00010000.inv()
                }
                5 -> {
                    mediaRequestId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00100000.inv()
                }
                6 -> {
                    channelInfo = stringAdapter.fromJson(reader)
                    mask = mask and 0b01000000.inv()
                }
                7 -> {
                    extraJson = stringAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }
            }
        }
        reader.endObject()
        // 0b11111111.inv() is -256, the mask with its low eight bits clear, which means every key
        // was seen and the plain constructor can take all values as read.
        return if (mask == 0b11111111.inv().toInt()) {
            @Suppress("UNCHECKED_CAST")
            AdAppReport(
                mediaId = mediaId,
                adUnitId = adUnitId,
                adType = adType,
                adId = adId,
                adRequestId = adRequestId,
                mediaRequestId = mediaRequestId,
                channelInfo = channelInfo,
                extraJson = extraJson
            )
        } else {
            // A Kotlin class with default parameters also has a constructor that takes the eight
            // values plus an Int mask and a DefaultConstructorMarker. It is looked up once and
            // stored in constructorRef for later calls.
            val localConstructor = constructorRef ?: AdAppReport::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Parameters whose bit is set in mask take their default of null, and the marker
            // argument is passed as null. For example, if only mediaId and adId were read, the
            // mask is -1 and ~1 and ~8, leaving bits 1, 2, 4, 5, 6 and 7 set, so those six
            // parameters take their defaults.
            localConstructor.newInstance(mediaId, adUnitId, adType, adId, adRequestId,
                mediaRequestId, channelInfo, extraJson, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdAppReport?) {
        // A null report throws with this message; wrapping the adapter in nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and that null is handed to
        // stringAdapter.
        writer.beginObject()
        writer.name("mediaId")
        stringAdapter.toJson(writer, value.mediaId)

        writer.name("adUnitId")
        stringAdapter.toJson(writer, value.adUnitId)

        writer.name("adType")
        stringAdapter.toJson(writer, value.adType)

        writer.name("adId")
        stringAdapter.toJson(writer, value.adId)

        writer.name("adRequestId")
        stringAdapter.toJson(writer, value.adRequestId)

        writer.name("mediaRequestId")
        stringAdapter.toJson(writer, value.mediaRequestId)

        writer.name("channelInfo")
        stringAdapter.toJson(writer, value.channelInfo)

        writer.name("extraJson")
        stringAdapter.toJson(writer, value.extraJson)

        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(AdAppReport).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AdAppReport").append(')')
    }
}

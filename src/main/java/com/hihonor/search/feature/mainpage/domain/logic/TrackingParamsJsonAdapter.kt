/*
 * Converts TrackingParams to and from a JSON object with sixteen named keys, passing each value to
 * a Moshi adapter for its boxed type. Reading walks the object once, stores each matched key in a
 * local and clears that key's bit in a mask. Afterwards, if every key was seen, the primary
 * constructor is called directly; otherwise a reflected Kotlin default-argument constructor
 * receives the mask, so unseen fields take their declared defaults. That constructor is looked up
 * once and cached in a volatile field. Writing emits all sixteen keys in the same order as the
 * options list.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TrackingParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingParams>() {
    /**
     * Key order here fixes the indices that selectName returns, and index i pairs with mask bit i
     * in fromJson, so adding or reordering a key means updating both the when branches and the bit
     * constants.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "width",
            "height",
            "time",
            "downX",
            "downY",
            "upX",
            "upY",
            "ext",
            "action",
            "msg",
            "code",
            "appInfoClient",
            "trackingType",
            "moduleName",
            "clickType",
            "position",
        )

    /**
     * There is one adapter per value type, shared by every property of that type; integerAdapter
     * serves width, height and position. The third argument names a property for Moshi's error
     * reporting.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "downX")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ext")

    private val appInfoAdapter: JsonAdapter<TrackingAppInfo?> =
        moshi.adapter(TrackingAppInfo::class.java, emptySet(), "appInfoClient")

    /**
     * Holds the default-argument constructor, filled lazily on the first read that lacks a key. It
     * is volatile so other threads see the stored reference, and a race only causes an extra
     * lookup.
     */
    @Volatile
    private var constructor: Constructor<TrackingParams>? = null

    override fun fromJson(reader: JsonReader): TrackingParams {
        // All 32 bits start set, and each key read clears the bit equal to its option index, so
        // bits still set among the low 16 mark properties absent from the JSON.
        var mask = -1
        var width: Int? = null
        var height: Int? = null
        var time: Long? = null
        var downX: Float? = null
        var downY: Float? = null
        var upX: Float? = null
        var upY: Float? = null
        var ext: String? = null
        var action: String? = null
        var msg: String? = null
        var code: String? = null
        var appInfoClient: TrackingAppInfo? = null
        var trackingType: String? = null
        var moduleName: String? = null
        var clickType: String? = null
        var position: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options without consuming it, so the
                    // name and then its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key given as JSON null still clears its bit while the local stays null,
                    // and a repeated key overwrites the earlier value.
                    width = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    height = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    time = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    downX = floatAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    downY = floatAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    upX = floatAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    upY = floatAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    ext = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    action = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    msg = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    appInfoClient = appInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    trackingType = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    moduleName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    clickType = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    position = integerAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // The mask is exactly 0xffff0000, with the upper bits untouched, only when all sixteen
        // keys appeared. For example, an object holding just width leaves 0xfffffffe and takes the
        // reflective path.
        if (mask == 0xffff0000.toInt()) {
            return TrackingParams(
                width,
                height,
                time,
                downX,
                downY,
                upX,
                upY,
                ext,
                action,
                msg,
                code,
                appInfoClient,
                trackingType,
                moduleName,
                clickType,
                position,
            )
        } else {
            // The field is copied into a local so the volatile field is read once per call.
            val localConstructor = this.constructor
            val localConstructor2: Constructor<TrackingParams> =
                if (localConstructor == null) {
                    // The parameter list is the sixteen property types followed by the int mask
                    // and the marker type Kotlin adds to a constructor with default arguments. It
                    // must match the data class's declaration order.
                    TrackingParams::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Long::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        TrackingAppInfo::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructor = it
                    }
                } else {
                    localConstructor
                }

            // Bits still set in mask tell the constructor to use the default for each such
            // property, and the trailing null fills the marker parameter.
            return localConstructor2.newInstance(
                width,
                height,
                time,
                downX,
                downY,
                upX,
                upY,
                ext,
                action,
                msg,
                code,
                appInfoClient,
                trackingType,
                moduleName,
                clickType,
                position,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TrackingParams?,
    ) {
        // A null object is rejected rather than written, so nullable values must go through a
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is written with its key, in option order. Null values are handed to the
        // field adapter, so how they appear is up to that adapter and the writer.
        writer.name("width")
        integerAdapter.toJson(writer, value.width)
        writer.name("height")
        integerAdapter.toJson(writer, value.height)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("downX")
        floatAdapter.toJson(writer, value.downX)
        writer.name("downY")
        floatAdapter.toJson(writer, value.downY)
        writer.name("upX")
        floatAdapter.toJson(writer, value.upX)
        writer.name("upY")
        floatAdapter.toJson(writer, value.upY)
        writer.name("ext")
        stringAdapter.toJson(writer, value.ext)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("appInfoClient")
        appInfoAdapter.toJson(writer, value.appInfoClient)
        writer.name("trackingType")
        stringAdapter.toJson(writer, value.trackingType)
        writer.name("moduleName")
        stringAdapter.toJson(writer, value.moduleName)
        writer.name("clickType")
        stringAdapter.toJson(writer, value.clickType)
        writer.name("position")
        integerAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of GeneratedJsonAdapter(TrackingParams): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("TrackingParams").append(')')
        }
}

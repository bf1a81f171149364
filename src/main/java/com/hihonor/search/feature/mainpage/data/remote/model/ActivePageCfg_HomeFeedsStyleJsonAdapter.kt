/*
 * Converts ActivePageCfg.HomeFeedsStyle, which holds ten nullable settings, to and from a JSON
 * object. Three adapters from the Moshi instance cover all ten settings: one for Boolean, one for
 * String and one for ActivePageCfg.AdRequestTiming. fromJson clears one bit of mask0 for each
 * recognised key, and calls the primary constructor only if all ten keys appeared. Otherwise it
 * looks up the synthetic defaults constructor once, caches it in constructorRef, and the bits
 * still set choose which properties take their defaults. toJson writes all ten keys in the same
 * order as options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi adapter
 **/
@Suppress("unused", "UNCHECKED_CAST")
class ActivePageCfg_HomeFeedsStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivePageCfg.HomeFeedsStyle>() {

    /**
     * selectName returns a name's position in this list, so index k here pairs with when branch k
     * and with bit k of mask0. Adding a key means extending all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("interestOpen","adPos","nonFirstAdPos","infoFlowDatasource","adPosOpen",
            "nonFirstAdPosOpen","adRequestTiming","adReplaceType","adVideoAutoplay","nonFirstAdVideoAutoplay")
    
    /**
     * Shared by interestOpen, adPosOpen, nonFirstAdPosOpen, adVideoAutoplay and
     * nonFirstAdVideoAutoplay.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "interestOpen")

    /**
     * Shared by adPos, nonFirstAdPos, infoFlowDatasource and adReplaceType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adPos")

    private val nullableAdRequestTimingAdapter: JsonAdapter<ActivePageCfg.AdRequestTiming?> =
        moshi.adapter(ActivePageCfg.AdRequestTiming::class.java, emptySet(), "adRequestTiming")

    /**
     * The lookup result is cached across calls, so a race on the first miss only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.HomeFeedsStyle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActivePageCfg.HomeFeedsStyle)"

    override fun fromJson(reader: JsonReader): ActivePageCfg.HomeFeedsStyle {
        var interestOpen: Boolean? = null
        var adPos: String? = null
        var nonFirstAdPos: String? = null
        var infoFlowDatasource: String? = null
        var adPosOpen: Boolean? = null
        var nonFirstAdPosOpen: Boolean? = null
        var adRequestTiming: ActivePageCfg.AdRequestTiming? = null
        var adReplaceType: String? = null
        var adVideoAutoplay: Boolean? = null
        var nonFirstAdVideoAutoplay: Boolean? = null
        // Each branch ANDs the mask with the complement of its own bit, which for index k is
        // -(2^k)-1. For example, index 3 uses -9 to clear bit 3, and index 9 uses -513 to clear
        // bit 9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interestOpen = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    adPos = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    nonFirstAdPos = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    infoFlowDatasource = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    adPosOpen = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    nonFirstAdPosOpen = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    adRequestTiming = this.nullableAdRequestTimingAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    adReplaceType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    adVideoAutoplay = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }

                9 -> {
                    nonFirstAdVideoAutoplay = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, meaning every key was present. If only adPos and
        // adPosOpen are present, bits 1 and 4 are cleared, giving -1 - 2 - 16 = -19, and the other
        // eight properties take their defaults.
        if (mask0 == -1024) {
            return ActivePageCfg.HomeFeedsStyle(
                interestOpen,
                adPos,
                nonFirstAdPos,
                infoFlowDatasource,
                adPosOpen,
                nonFirstAdPosOpen,
                adRequestTiming,
                adReplaceType,
                adVideoAutoplay,
                nonFirstAdVideoAutoplay
            )
        } else {
            // Bits still set mark absent properties; the synthetic constructor applies their defaults
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the declared property types and order exactly,
                // followed by the Int mask and the marker. Any change to HomeFeedsStyle's
                // constructor needs the same change here, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor =
                    ActivePageCfg.HomeFeedsStyle::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        ActivePageCfg.AdRequestTiming::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // Arguments follow the same order, and mask0 carries which of the ten properties to
            // default.
            return localConstructor.newInstance(
                interestOpen,
                adPos,
                nonFirstAdPos,
                infoFlowDatasource,
                adPosOpen,
                nonFirstAdPosOpen,
                adRequestTiming,
                adReplaceType,
                adVideoAutoplay,
                nonFirstAdVideoAutoplay,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.HomeFeedsStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order follows the property order, not the order in which keys arrived when
        // reading.
        writer.beginObject()
        writer.name("interestOpen")
        this.nullableBooleanAdapter.toJson(writer, value_.interestOpen)
        writer.name("adPos")
        this.nullableStringAdapter.toJson(writer, value_.adPos)
        writer.name("nonFirstAdPos")
        this.nullableStringAdapter.toJson(writer, value_.nonFirstAdPos)
        writer.name("infoFlowDatasource")
        this.nullableStringAdapter.toJson(writer, value_.infoFlowDatasource)
        writer.name("adPosOpen")
        this.nullableBooleanAdapter.toJson(writer, value_.adPosOpen)
        writer.name("nonFirstAdPosOpen")
        this.nullableBooleanAdapter.toJson(writer, value_.nonFirstAdPosOpen)
        writer.name("adRequestTiming")
        this.nullableAdRequestTimingAdapter.toJson(writer, value_.adRequestTiming)
        writer.name("adReplaceType")
        this.nullableStringAdapter.toJson(writer, value_.adReplaceType)
        writer.name("adVideoAutoplay")
        this.nullableBooleanAdapter.toJson(writer, value_.adVideoAutoplay)
        writer.name("nonFirstAdVideoAutoplay")
        this.nullableBooleanAdapter.toJson(writer, value_.nonFirstAdVideoAutoplay)
        writer.endObject()
    }
}

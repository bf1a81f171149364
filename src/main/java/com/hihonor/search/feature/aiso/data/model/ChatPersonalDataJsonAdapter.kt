/*
 * Converts ChatPersonalData to and from a JSON object. One adapter reads and writes the three
 * location fields, and list adapters handle the labels and hotels. While reading, a bit mask
 * records which of the five keys appeared. If all five appeared, the constructor is called
 * directly. Otherwise a cached reflective constructor fills each absent field with its default,
 * which is null. Writing always emits the five keys in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChatPersonalDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatPersonalData>() {

    /**
     * These names are matched by position: selectName returns 0 for subLabels through 4 for
     * hotels.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "subLabels",
            "currentLocation",
            "homeLocation",
            "companyLocation",
            "hotels"
        )

    private val nullableListOfUserLabelAdapter: JsonAdapter<List<UserLabel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserLabel::class.java),
        emptySet(),
        "subLabels",
    )

    /**
     * This single adapter serves currentLocation, homeLocation and companyLocation. The
     * "currentLocation" passed here is only a name that Moshi uses to look up the adapter.
     */
    private val nullableLocationReqAdapter: JsonAdapter<LocationReq?> =
        moshi.adapter(
            LocationReq::class.java,
            emptySet(),
            "currentLocation",
        )

    private val nullableListOfChatHotelDataAdapter: JsonAdapter<List<ChatHotelData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChatHotelData::class.java),
            emptySet(),
            "hotels",
        )

    @Volatile
    private var constructorRef: Constructor<ChatPersonalData>? = null

    override fun fromJson(reader: JsonReader): ChatPersonalData {
        var result0: List<UserLabel>? = null
        var result1: LocationReq? = null
        var result2: LocationReq? = null
        var result3: LocationReq? = null
        var result4: List<ChatHotelData>? = null
        // Bits 0 to 4 stand for the five parameters in order. Each key that is read clears its
        // bit, even when its value is an explicit null. A bit still set means that parameter takes
        // its default.
        var mask5 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result0 = this.nullableListOfUserLabelAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = this.nullableLocationReqAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = this.nullableLocationReqAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = this.nullableLocationReqAdapter.fromJson(reader)
                    mask5 = mask5 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = this.nullableListOfChatHotelDataAdapter.fromJson(reader)
                    mask5 = mask5 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key was present. For example,
        // a body holding only "hotels" leaves 0xffffffef, and bits 0 to 3 make the other four
        // fields default to null.
        return if (mask5 == 0xffffffe0.toInt()) {
            ChatPersonalData(result0, result1, result2, result3, result4)
        } else {
            // The lookup matches the Kotlin default-arguments constructor: the five fields, an int
            // mask and a marker type. It is stored for later reads.
            val localConstructor = this.constructorRef ?: ChatPersonalData::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    LocationReq::class.java,
                    LocationReq::class.java,
                    LocationReq::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask goes after the fields, and null fills the marker slot.
            localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                mask5,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatPersonalData?) {
        // Writing a null object throws, and callers wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subLabels")
        this.nullableListOfUserLabelAdapter.toJson(writer, value.subLabels)
        writer.name("currentLocation")
        this.nullableLocationReqAdapter.toJson(writer, value.currentLocation)
        writer.name("homeLocation")
        this.nullableLocationReqAdapter.toJson(writer, value.homeLocation)
        writer.name("companyLocation")
        this.nullableLocationReqAdapter.toJson(writer, value.companyLocation)
        writer.name("hotels")
        this.nullableListOfChatHotelDataAdapter.toJson(writer, value.hotels)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the built string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChatPersonalData").append(')')
    }
}

/*
 * Reads and writes HotelInfo as a JSON object of twelve optional keys with Moshi, using one String
 * and one Long delegate adapter. fromJson records in a bit mask which keys appeared. When all
 * twelve did, it calls the constructor positionally. Otherwise it uses the Kotlin defaults
 * constructor, looked up by reflection once and cached in constructorRef, so absent keys keep
 * their null defaults. toJson emits every key in options order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HotelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HotelInfo>() {
    /**
     * selectName returns the index of a name in this list, and the case for index k clears bit k.
     * This order, the when cases and the mask constants must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "longitude", "latitude", "poiName",
        "eventContentStartTime", "eventContentEndTime",
        "checkInDate", "checkOutDate", "order",
        "phoneNumber", "cityName", "province"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "address"
    )

    /**
     * Long::class.javaObjectType asks for the boxed type, so a JSON null for either event time
     * reads as null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "eventContentStartTime"
    )

    /**
     * Caches the reflected defaults constructor after the first object that has missing keys.
     */
    @Volatile private var constructorRef: Constructor<HotelInfo>? = null

    override fun fromJson(reader: JsonReader): HotelInfo {
        var address: String? = null; var longitude: String? = null
        var latitude: String? = null; var poiName: String? = null
        var statTime: Long? = null; var endTime: Long? = null
        var checkIn: String? = null; var checkOut: String? = null
        var order: String? = null; var phone: String? = null
        var city: String? = null; var province: String? = null

        // There is no leading extra constructor parameter here, so key index k clears bit k
        // directly.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0  -> { address = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1  -> { longitude = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2  -> { latitude = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3  -> { poiName = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4  -> { statTime = longAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5  -> { endTime = longAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6  -> { checkIn = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7  -> { checkOut = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8  -> { order = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9  -> { phone = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { city = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { province = stringAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
            }
        }
        reader.endObject()

        // This is equal only when bits 0 to 11 are all clear: -1 with the low twelve bits removed
        // is 0xFFFFF000.
        return if (mask == 0xFFFFF000.toInt()) {
            // The arguments are positional, so they must follow HotelInfo's parameter order. Most
            // of them are String, so a swap would still compile.
            HotelInfo(
                address, longitude, latitude, poiName,
                statTime, endTime, checkIn, checkOut,
                order, phone, city, province
            )
        } else {
            // Example: if only address and cityName arrive, bits 0 and 10 are cleared, giving
            // 0xFFFFFBFE. The constructor then fills the other ten parameters with their null
            // defaults.
            var ctor = constructorRef
            if (ctor == null) {
                // The type list must equal the synthetic constructor's: twelve field types in
                // declaration order, then the Int mask and the marker class.
                ctor = HotelInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The mask tells the constructor which parameters to default, and the final null fills
            // the marker slot.
            ctor!!.newInstance(
                address, longitude, latitude, poiName, statTime,
                endTime, checkIn, checkOut, order, phone,
                city, province, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HotelInfo?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All twelve names are written on every call, nulls included, so the output has the same
        // key set as options.
        writer.beginObject()
        writer.name("address"); stringAdapter.toJson(writer, value.address)
        writer.name("longitude"); stringAdapter.toJson(writer, value.longitude)
        writer.name("latitude"); stringAdapter.toJson(writer, value.latitude)
        writer.name("poiName"); stringAdapter.toJson(writer, value.poiName)
        writer.name("eventContentStartTime"); longAdapter.toJson(writer, value.eventContentStartTime)
        writer.name("eventContentEndTime"); longAdapter.toJson(writer, value.eventContentEndTime)
        writer.name("checkInDate"); stringAdapter.toJson(writer, value.checkInDate)
        writer.name("checkOutDate"); stringAdapter.toJson(writer, value.checkOutDate)
        writer.name("order"); stringAdapter.toJson(writer, value.order)
        writer.name("phoneNumber"); stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("cityName"); stringAdapter.toJson(writer, value.cityName)
        writer.name("province"); stringAdapter.toJson(writer, value.province)
        writer.endObject()
    }

    /**
     * 31 is the length of GeneratedJsonAdapter(HotelInfo): 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HotelInfo").append(')')
    }
}

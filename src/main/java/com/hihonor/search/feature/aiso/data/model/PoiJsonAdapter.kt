/*
 * Converts Poi to and from JSON for Moshi. fromJson reads the object once, matching each key
 * against the options table and decoding its value with the adapter for that type. It clears that
 * key's bit in a mask and skips unknown keys. If all ten keys were seen it calls the Poi
 * constructor directly; otherwise it passes the mask to a default-filling constructor, which it
 * finds by reflection once and then caches. toJson writes the same ten keys in a fixed order and
 * leaves out exposureStatus.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers and bit positions in fromJson; for example, "city" is 5 and clears bit 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "location", "distance", "address", "province", "city",
        "area", "streetId", "telephone", "uid")
    
    /**
     * One nullable String adapter serves all eight string properties, for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "name")
    
    private val poiLocationAdapter: JsonAdapter<PoiLocation?> =
        moshi.adapter<PoiLocation?>(PoiLocation::class.java, emptySet(), "location")
    
    /**
     * Uses the boxed Integer type because distance is an Int? property.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "distance")

    @Volatile
    private var cachedConstructor: Constructor<Poi>? = null
    
    /**
     * Capacity 25 is exactly the length of "GeneratedJsonAdapter(Poi)".
     */
    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Poi").append(')') }
    
    /**
     * An empty object {} still yields a Poi, with every property null and exposureStatus false. A
     * key that appears twice keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): Poi {
        var name: String? = null
        var location: PoiLocation? = null
        var distance: Int? = null
        var address: String? = null
        var province: String? = null
        var city: String? = null
        var area: String? = null
        var streetId: String? = null
        var telephone: String? = null
        var uid: String? = null
        var `exposureStatus`: Boolean = false
        // -1 has all bits set, and each bit still set at the end marks a parameter the constructor
        // must default. Bit 10 (exposureStatus) is never cleared because that key is never read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null and
                    // a missing key both end with name == null.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    location = this.poiLocationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    distance = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    address = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    province = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    city = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    area = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    streetId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    telephone = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    uid = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, nested or not, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All ten JSON fields were read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == -1024) {
            // -1 with bits 0 to 9 cleared is -1 & ~1023 = -1024. exposureStatus takes its default
            // false here.
            Poi(
                name = name,
                location = location,
                distance = distance,
                address = address,
                province = province,
                city = city,
                area = area,
                streetId = streetId,
                telephone = telephone,
                uid = uid,
            )
        }
        else {
            // The parameter types must follow Poi's constructor order, ten properties then
            // exposureStatus, with the mask and marker added at the end. Changing Poi's properties
            // means updating this list, options, the when branches and the -1024 check together.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<Poi> = this.cachedConstructor ?: Poi::class.java.getDeclaredConstructor(
                String::class.java, PoiLocation::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.cachedConstructor = it
                }

            // Example: if only "name" and "uid" are present, mask0 = -1 & ~1 & ~512. Bits 1 to 8
            // and 10 stay set, so those parameters get their defaults whatever is passed for them
            // here.
            constructor.newInstance(
                name, location, distance, address, province, city, area, streetId, telephone, uid,
            `exposureStatus`,
                mask0, /*DefaultConstructorMarker*/ null
            )
        }
    }
    
    /**
     * Null properties are handed to the writer too; the writer's serializeNulls setting decides
     * whether they appear in the output.
     */
    public override fun toJson(writer: JsonWriter, value_: Poi?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        this.poiLocationAdapter.toJson(writer, value_.location)
        writer.name("distance")
        this.intAdapter.toJson(writer, value_.distance)
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("province")
        this.stringAdapter.toJson(writer, value_.province)
        writer.name("city")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("area")
        this.stringAdapter.toJson(writer, value_.area)
        writer.name("streetId")
        this.stringAdapter.toJson(writer, value_.streetId)
        writer.name("telephone")
        this.stringAdapter.toJson(writer, value_.telephone)
        writer.name("uid")
        this.stringAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }
    
}

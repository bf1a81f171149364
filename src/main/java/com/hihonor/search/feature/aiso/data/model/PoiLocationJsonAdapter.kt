/*
 * Converts PoiLocation to and from JSON for Moshi. fromJson reads "lat" and "lng" with one shared
 * nullable Float adapter, clearing one mask bit per key, and skips any other key. It uses the
 * direct constructor when both keys appeared and the cached reflective constructor otherwise.
 * toJson writes both keys.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PoiLocationJsonAdapter(moshi: Moshi) : JsonAdapter<PoiLocation>() {
    /**
     * Index 0 is "lat" and 1 is "lng", matching the when branches and bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lng")
    
    /**
     * Serves both lat and lng.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "lat")

    @Volatile
    private var cachedConstructor: Constructor<PoiLocation>? = null
    
    /**
     * Capacity 33 is the length of "GeneratedJsonAdapter(PoiLocation)".
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PoiLocation").append(')') }
    
    public override fun fromJson(reader: JsonReader): PoiLocation {
        var lat: Float? = null
        var lng: Float? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    lat = this.nullableFloatAdapter.fromJson(reader)
                    // The bit is cleared even if the value is null, as the key was present.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    lng = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both JSON fields were read; otherwise the synthetic constructor fills in defaults.
        return if (mask0 == -4) {
            // -1 with bits 0 and 1 cleared is -4, meaning both keys were read.
            PoiLocation(
                lat = lat,
                lng = lng
            )
        }
        else {
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<PoiLocation> = this.cachedConstructor ?: PoiLocation::class.java.getDeclaredConstructor(
                Float::class.javaObjectType, Float::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.cachedConstructor = it
                }

            // Example: {"lat":1.5} leaves mask0 = -2, so bit 1 stays set and lng gets its default
            // null.
            constructor.newInstance(
                lat, lng, mask0, /*DefaultConstructorMarker*/ null)
        }
    }
    
    /**
     * Writes both keys; a null coordinate goes to the writer, whose serializeNulls setting decides
     * whether it appears.
     */
    public override fun toJson(writer: JsonWriter, value_: PoiLocation?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat")
        this.nullableFloatAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        this.nullableFloatAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
    
}

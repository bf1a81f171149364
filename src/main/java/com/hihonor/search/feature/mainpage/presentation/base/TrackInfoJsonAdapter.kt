/*
 * Converts TrackInfo objects to and from JSON with Moshi, using one field adapter per key that is
 * fetched once when the adapter is built. Reading walks the object's keys and records in an int
 * bitmask which of the seven keys appeared. It then calls the TrackInfo constructor directly when
 * all seven were seen, or a cached reflective constructor that fills in defaults for the rest.
 * Writing emits all seven keys in a fixed order. Unknown keys are skipped, and an explicit JSON
 * null is accepted only for type.
 */
package com.hihonor.search.feature.mainpage.presentation.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackInfo>() {
    // Cached synthetic constructor that fills in defaults for absent fields
    @Volatile
    private var constructorRef: Constructor<TrackInfo>? = null

    /**
     * A name's position here is the index selectName returns, so it must stay aligned with the
     * when cases in fromJson and with the mask bit each case clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "area", "map", "exposed", "urls", "marcoMaps", "macroUrls")

    /**
     * Uses the boxed Int class because type is the one TrackInfo field that may hold null.
     */
    private val typeAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "type")

    private val areaAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "area",
        )

    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "map",
        )

    private val exposedAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "exposed",
        )

    /** The List<String> adapter of urls; marcoMaps and macroUrls hold maps and lists of strings. */
    private val urlsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "urls",
        )

    private val marcoMapsAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter<List<Map<String, String>>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            ),
            emptySet(),
            "marcoMaps",
        )

    private val macroUrlsAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter<List<List<String>>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(MutableList::class.java, String::class.java),
            ),
            emptySet(),
            "macroUrls",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TrackInfo)"

    /**
     * mask0 starts at -1 with every bit set, and each recognized key clears its own bit, from type
     * at bit 0 to macroUrls at bit 6. Any bit still set after the loop means that parameter takes
     * its default. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TrackInfo {
        // These are placeholders: if area or exposed is absent, its bit stays set, so the
        // constructor uses its own default rather than 0 or false.
        var area: Int = 0
        var exposed: Boolean = false
        reader.beginObject()
        var mask0 = -1
        var type: Int? = null
        var map: Map<String, String>? = null
        var urls: List<String>? = null
        var marcoMaps: List<Map<String, String>>? = null
        var macroUrls: List<List<String>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept and still clears bit 0, so the result holds null instead
                    // of type's default.
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null throws a JsonDataException naming the field and the reader path
                    // rather than falling back to the default; the other non-null fields below
                    // follow the same rule.
                    area = areaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("area", "area", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    map = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("map", "map", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    exposed = exposedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exposed", "exposed", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    urls = urlsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urls", "urls", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    marcoMaps = marcoMapsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("marcoMaps", "marcoMaps", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    macroUrls = macroUrlsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("macroUrls", "macroUrls", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields were present: call the primary constructor directly
        if (mask0 == -128) {
            // The casts hold because each of these fields was either read as non-null or the read
            // threw.
            return TrackInfo(
                type = type,
                area = area,
                map = map as Map<String, String>,
                exposed = exposed,
                urls = urls as List<String>,
                marcoMaps = marcoMaps as List<Map<String, String>>,
                macroUrls = macroUrls as List<List<String>>,
            )
        } else {
            // Example: {"area":3} clears only bit 1, giving mask0 = -3, so type, map, exposed,
            // urls, marcoMaps and macroUrls take TrackInfo's defaults. The parameter types must
            // match TrackInfo's constructor parameters in order, followed by the int mask and the
            // marker, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<TrackInfo> =
                this.constructorRef
                    ?: TrackInfo::class.java
                        .getDeclaredConstructor(
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            MutableMap::class.java,
                            Boolean::class.javaPrimitiveType,
                            MutableList::class.java,
                            MutableList::class.java,
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Null slots for absent fields are ignored because their mask bits are set; the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                area,
                map,
                exposed,
                urls,
                marcoMaps,
                macroUrls,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the seven keys in the same order as options, each through its field adapter; a null
     * TrackInfo itself is rejected rather than written as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TrackInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("area")
        areaAdapter.toJson(writer, value.area)
        writer.name("map")
        mapAdapter.toJson(writer, value.map)
        writer.name("exposed")
        exposedAdapter.toJson(writer, value.exposed)
        writer.name("urls")
        urlsAdapter.toJson(writer, value.urls)
        writer.name("marcoMaps")
        marcoMapsAdapter.toJson(writer, value.marcoMaps)
        writer.name("macroUrls")
        macroUrlsAdapter.toJson(writer, value.macroUrls)
        writer.endObject()
    }
}

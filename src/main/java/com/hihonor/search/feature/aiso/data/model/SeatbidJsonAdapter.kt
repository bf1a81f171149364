/*
 * Converts Seatbid to and from a JSON object with the keys bidid, aid, position, adm and impid.
 * fromJson clears one mask bit per key it reads and rejects a JSON null for aid, the only non-null
 * field. The mask then selects the direct constructor when all five keys appeared, or the cached
 * default-argument constructor otherwise. exposureStatus is never read or written, so a parsed
 * object starts with its Kotlin default.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeatbidJsonAdapter(moshi: Moshi) : JsonAdapter<Seatbid>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bidid",
        "aid",
        "position",
        "adm",
        "impid"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bidid")
    /**
     * Differs from stringAdapter only by its non-null type; a null it returns is turned into an
     * error in fromJson.
     */
    private val aidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "aid")
    private val admListAdapter: JsonAdapter<List<Adm>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Adm::class.java),
            emptySet(),
            "adm"
        )

    @Volatile
    private var constructorRef: Constructor<Seatbid>? = null

    override fun fromJson(reader: JsonReader): Seatbid {
        reader.beginObject()
        var bidid: String? = null
        var aid: String? = null
        var position: String? = null
        var adm: List<Adm>? = null
        var impid: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bidid = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // An explicit null for aid throws the exception built by Util.unexpectedNull,
                    // while a missing aid is allowed and later gets the default empty string.
                    aid = aidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "aid",
                        "aid",
                        reader
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    position = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    adm = admListAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    impid = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means bits 0 to 4 are all cleared, so aid was read with a non-null value,
        // which the cast below relies on.
        return if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters with reflection-default values are present, so we can call the constructor
            // directly.
            Seatbid(
                bidid = bidid,
                aid = aid as String,
                position = position,
                adm = adm,
                impid = impid
            )
        } else {
            // At least one parameter has its Kotlin default, so we have to load the defaults reflectively
            // and call the synthetic constructor.
            val localConstructor: Constructor<Seatbid> = this.constructorRef ?: Seatbid::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // false fills the exposureStatus slot, but bit 5 is never cleared, so that parameter
            // still takes its default. For example, reading only aid and adm gives 0xFFFFFFF5,
            // whose set bits 0, 2 and 4 give bidid an empty string and position and impid null.
            localConstructor.newInstance(
                bidid,
                aid,
                position,
                adm,
                impid,
                false,
                mask,
                null
            )
        }
    }

    /**
     * Writes the five keys in constructor order; exposureStatus is left out.
     */
    override fun toJson(writer: JsonWriter, value: Seatbid?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bidid")
        stringAdapter.toJson(writer, value.bidid)
        writer.name("aid")
        aidAdapter.toJson(writer, value.aid)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("adm")
        admListAdapter.toJson(writer, value.adm)
        writer.name("impid")
        stringAdapter.toJson(writer, value.impid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Seatbid)"
}

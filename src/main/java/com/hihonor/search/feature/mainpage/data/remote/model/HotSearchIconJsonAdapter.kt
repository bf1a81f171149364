/*
 * Converts between JSON objects and HotSearchIcon using Moshi, with a single nullable key. Reading
 * records in a one-bit mask whether smallerIcon appeared, and that bit decides between the direct
 * constructor and a reflective defaults-aware constructor. Writing always emits the one key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HotSearchIconJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HotSearchIcon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("smallerIcon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "smallerIcon")

    /**
     * Caches the reflectively found defaults constructor so the lookup runs at most once per
     * racing thread.
     */
    @Volatile
    private var constructorRef: Constructor<HotSearchIcon>? = null

    override fun fromJson(reader: JsonReader): HotSearchIcon {
        reader.beginObject()
        var smallerIcon: String? = null
        // Bit 0 stays set until smallerIcon is read, so the mask records whether the key was
        // present, whatever its value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and stored, and it still clears the bit because the
                    // key was present.
                    smallerIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means bit 0 is cleared, i.e. the key was seen, so the value is passed
        // straight to the constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            HotSearchIcon(smallerIcon)
        } else {
            // For an absent key the synthetic constructor receives the value, the mask with bit 0
            // set, and the marker; the set bit makes it apply the default null.
            val localConstructor = constructorRef ?: run {
                val clazz = HotSearchIcon::class.java
                clazz.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            }
            localConstructor.newInstance(smallerIcon, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HotSearchIcon?) {
        // A null value is rejected outright; callers that need to write nulls must wrap this
        // adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("smallerIcon")
        nullableStringAdapter.toJson(writer, value.smallerIcon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HotSearchIcon)"
}

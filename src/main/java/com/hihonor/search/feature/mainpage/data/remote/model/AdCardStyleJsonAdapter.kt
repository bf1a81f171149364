/*
 * Converts AdCardStyle to and from JSON with one nullable key, adSource. It uses the same mask
 * scheme as AdCardJsonAdapter: reading adSource clears bit 0. If adSource was never read,
 * construction goes through the cached reflective default-argument constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdCardStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdCardStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adSource")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "adSource")

    @Volatile
    private var constructorRef: Constructor<AdCardStyle>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AdCardStyle").append(')') }

    override fun fromJson(reader: JsonReader): AdCardStyle {
        var adSource: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so adSource was present, even if null. An object without it,
        // such as {}, leaves -1 and takes the reflective path.
        if (mask0 == -2) {
            return AdCardStyle(
                adSource = adSource
            )
        } else {
            val localConstructor: Constructor<AdCardStyle> = this.constructorRef ?:
                    AdCardStyle::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

            // Here mask0 is -1, so adSource gets its declared default of null; the trailing null
            // is the marker argument.
            return localConstructor.newInstance(
                adSource,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdCardStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adSource")
        nullableStringAdapter.toJson(writer, value_.adSource)
        writer.endObject()
    }
}

/*
 * Reads and writes BannerAdCard as a JSON object with no properties, since its only field is
 * excluded from JSON. fromJson skips every key and returns a card whose adWrapper is null, and
 * toJson writes an empty object.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class BannerAdCardJsonAdapter(moshi: Moshi) : JsonAdapter<BannerAdCard>() {
    /**
     * With no names listed, selectName returns -1 for every key, so the -1 branch consumes the
     * whole object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    @Volatile
    private var constructorRef: Constructor<BannerAdCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "BannerAdCard" + ")"

    override fun fromJson(reader: JsonReader): BannerAdCard {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerAdCard(
            adWrapper = null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerAdCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output is {} whatever the card holds.
        writer.endObject()
    }
}

/*
 * Reads and writes SmsCard, whose only JSON key, cardInfo, is delegated to the Moshi adapter for
 * CardInfo. A bit mask records whether the key was present, which lets the Kotlin default value
 * apply when it is absent. The reflective constructor that handles that case is looked up once and
 * cached.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SmsCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SmsCard>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardInfo")

    private val nullableCardInfoAdapter: JsonAdapter<CardInfo?> =
        moshi.adapter(CardInfo::class.java, emptySet(), "cardInfo")

    /**
     * Volatile, so the cached constructor is seen by other threads; if two threads race, the
     * lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<SmsCard>? = null

    override fun fromJson(reader: JsonReader): SmsCard {
        // Every bit starts set, meaning every parameter uses its default, and the bit for cardInfo
        // is cleared when the key is read.
        var mask = -1
        var cardInfo: CardInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardInfo = nullableCardInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Key present, even with a JSON null value: the mask is -2 and the primary constructor
        // gets the parsed value. Key absent: the mask stays -1.
        return if (mask == -2) {
            SmsCard(cardInfo)
        } else {
            // Missing fields: use the synthetic default-arguments constructor with the mask
            var ctor = constructorRef
            if (ctor == null) {
                ctor = SmsCard::class.java.getDeclaredConstructor(
                    CardInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = ctor
            }
            // With bit 0 set, Kotlin's synthetic constructor ignores the passed cardInfo and
            // applies its declared default.
            ctor.newInstance(cardInfo, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        card: SmsCard?,
    ) {
        if (card == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cardInfo")
        nullableCardInfoAdapter.toJson(writer, card.cardInfo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmsCard)"
}

/*
 * Moshi adapter that reads and writes CardParam as a JSON object with the keys cardType, jsParam
 * and widgetParam. Each value goes through a nullable adapter taken from the Moshi instance.
 * fromJson records which keys appeared by clearing bits in a mask. If all three keys were seen it
 * calls the primary constructor; otherwise it calls the reflected defaults constructor, so absent
 * fields get their declared defaults. That constructor is cached in a volatile field shared across
 * calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardParamJsonAdapter(moshi: Moshi) : JsonAdapter<CardParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardType", "jsParam", "widgetParam")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardType")

    private val nullableJsParamAdapter: JsonAdapter<JsParam?> =
        moshi.adapter(JsParam::class.java, emptySet(), "jsParam")

    private val nullableWidgetParamAdapter: JsonAdapter<WidgetParam?> =
        moshi.adapter(WidgetParam::class.java, emptySet(), "widgetParam")

    @Volatile
    private var constructorRef: Constructor<CardParam>? = null

    override fun fromJson(reader: JsonReader): CardParam {
        var cardType: String? = null
        var jsParam: JsParam? = null
        var widgetParam: WidgetParam? = null
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when cardType, jsParam and
        // widgetParam are read, and a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Index of the key in options, or -1 for an unknown key, which is skipped along with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    jsParam = nullableJsParamAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    widgetParam = nullableWidgetParamAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning all three keys were present. For
        // example, reading only cardType leaves mask at -2, so the reflective path fills jsParam
        // and widgetParam from their defaults.
        return if (mask == -8) {
            CardParam(cardType, jsParam, widgetParam)
        } else {
            // Concurrent first calls may each look up the constructor, and the last store wins.
            val constructor = constructorRef ?: CardParam::class.java.getDeclaredConstructor(
                String::class.java,
                JsParam::class.java,
                WidgetParam::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker parameter that distinguishes the synthetic
            // defaults constructor.
            constructor.newInstance(cardType, jsParam, widgetParam, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardParam?) {
        // Null cannot be written here; wrapping the adapter with nullSafe handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)

        writer.name("jsParam")
        nullableJsParamAdapter.toJson(writer, value_.jsParam)

        writer.name("widgetParam")
        nullableWidgetParamAdapter.toJson(writer, value_.widgetParam)

        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(CardParam)") }
}

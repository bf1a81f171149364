/*
 * Converts a ResultPageCfg.ResultPageStyle to and from a JSON object with the keys appTopCard,
 * resultFeeds and adCard. Each value is handed to a nested adapter taken from the Moshi instance.
 * fromJson reads the keys in any order and records which ones appeared in a bitmask. It then calls
 * either the primary constructor or a reflective constructor that fills in the defaults. toJson
 * always writes the three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultPageCfg_ResultPageStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultPageCfg.ResultPageStyle>() {
    /**
     * The key order here sets the indexes that selectName returns, so it must match the branches
     * 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("appTopCard", "resultFeeds", "adCard")

    private val nullableAppTopCardAdapter:
        JsonAdapter<ResultPageCfg.AppTopCard?> =
        moshi.adapter(ResultPageCfg.AppTopCard::class.java,
            emptySet(), "appTopCard")

    private val nullableResultFeedsAdapter:
        JsonAdapter<ResultPageCfg.ResultFeeds?> =
        moshi.adapter(ResultPageCfg.ResultFeeds::class.java,
            emptySet(), "resultFeeds")

    private val nullableAdCardAdapter:
        JsonAdapter<AdCard?> =
        moshi.adapter(AdCard::class.java, emptySet(), "adCard")

    @Volatile
    private var constructorRef:
        Constructor<ResultPageCfg.ResultPageStyle>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ResultPageCfg.ResultPageStyle {
        var appTopCard: ResultPageCfg.AppTopCard? = null
        var resultFeeds: ResultPageCfg.ResultFeeds? = null
        var adCard: AdCard? = null
        // Starts with every bit set. Each key read clears its own bit (appTopCard 1, resultFeeds
        // 2, adCard 4), so a bit still set marks a parameter that takes its declared default. A
        // repeated key overwrites the earlier value and leaves its bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appTopCard = nullableAppTopCardAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    resultFeeds = nullableResultFeedsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    adCard = nullableAdCardAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are passed over together with their values, so extra fields in
                    // the payload don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has every bit set except the low three, so this holds only when all three keys were
        // read. A key that held JSON null still counts as read, so null is passed rather than the
        // default.
        if (mask0 == -8) {

            return ResultPageCfg.ResultPageStyle(
                appTopCard = appTopCard,
                resultFeeds = resultFeeds,
                adCard = adCard
            )
        } else {
            // Kotlin's default-arguments constructor takes the values, the mask and a marker. For
            // example, if only appTopCard is present, mask0 stays -2, so resultFeeds and adCard
            // get their declared defaults.
            val localConstructor: Constructor<ResultPageCfg.ResultPageStyle> =
                this.constructorRef ?: ResultPageCfg.ResultPageStyle::class.java.getDeclaredConstructor(
                    ResultPageCfg.AppTopCard::class.java,
                    ResultPageCfg.ResultFeeds::class.java,
                    AdCard::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                appTopCard,
                resultFeeds,
                adCard,
                mask0,
                null
            )
        }
    }

    /**
     * Throws if the style itself is null. Each field, null or not, is written by its nested
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ResultPageCfg.ResultPageStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appTopCard")
        nullableAppTopCardAdapter.toJson(writer, value_.appTopCard)
        writer.name("resultFeeds")
        nullableResultFeedsAdapter.toJson(writer, value_.resultFeeds)
        writer.name("adCard")
        nullableAdCardAdapter.toJson(writer, value_.adCard)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length: 21 characters of prefix, 29 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ResultPageCfg.ResultPageStyle").append(')')
    }
}

/*
 * Reads and writes Domestic as a JSON object with twelve string properties, each of which must be
 * non-null when present. fromJson matches each key against options and decodes it with the shared
 * stringAdapter. It then clears that property's bit in mask0. Afterwards mask0 chooses the plain
 * constructor when every key was seen, or else a cached reflective constructor that lets absent
 * properties take their defaults. toJson writes all twelve keys back in one fixed order, and
 * constructorRef is the only state kept between calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DomesticJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Domestic>() {
    /**
     * Order matters here: selectName returns the index of the matched name in this list.
     * fromJson's branches 0 to 11 and the mask bit 1 shl index both depend on that index, so a key
     * must be added, removed or moved in all three places together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appId",
            "nativeAdSlotId",
            "picTextAdSlotId",
            "recommendPicTextAdSlotId",
            "hotGameTicTextAdSlotId",
            "topCardBrandAdSlotId",
            "homeFeedsAdSlotId",
            "homeFeedsAdNonFirstSlotId",
            "appTagAdSlotId",
            "recoveryAppAdSlotId",
            "activateBannerAdSlotId",
            "wxOpenAppId",
        )

    /**
     * One adapter serves all twelve properties in both directions. A JSON null decodes to null
     * here, and fromJson turns that null into an exception instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "appId",
        )

    /**
     * Set on first use by the reflective lookup in fromJson and reused after that. Volatile makes
     * a stored constructor visible to other threads, and if two threads race they may both look it
     * up, with either result working the same.
     */
    @Volatile
    private var constructorRef: Constructor<Domestic>? = null

    override fun fromJson(reader: JsonReader): Domestic {
        reader.beginObject()
        var appId: String? = null
        var nativeAdSlotId: String? = null
        var picTextAdSlotId: String? = null
        var recommendPicTextAdSlotId: String? = null
        var hotGameTicTextAdSlotId: String? = null
        var topCardBrandAdSlotId: String? = null
        var homeFeedsAdSlotId: String? = null
        var homeFeedsAdNonFirstSlotId: String? = null
        var appTagAdSlotId: String? = null
        var recoveryAppAdSlotId: String? = null
        var activateBannerAdSlotId: String? = null
        var wxOpenAppId: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        // Keys may arrive in any order. A repeated key overwrites the earlier value and leaves its
        // bit cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null stops parsing with the exception Util.unexpectedNull
                    // builds from the property name, the JSON name and the reader's path. Only a
                    // missing key falls back to a default.
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appId",
                        "appId",
                        reader,
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    nativeAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nativeAdSlotId",
                        "nativeAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    picTextAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "picTextAdSlotId",
                        "picTextAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    recommendPicTextAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recommendPicTextAdSlotId",
                        "recommendPicTextAdSlotId",
                        reader,
                    )
                    // The bit value doubles with each index: index 3 clears 0x8 and index 11
                    // clears 0x800, so the twelve properties use the low twelve bits of mask0.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    hotGameTicTextAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hotGameTicTextAdSlotId",
                        "hotGameTicTextAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    topCardBrandAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topCardBrandAdSlotId",
                        "topCardBrandAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    homeFeedsAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "homeFeedsAdSlotId",
                        "homeFeedsAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    homeFeedsAdNonFirstSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "homeFeedsAdNonFirstSlotId",
                        "homeFeedsAdNonFirstSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    appTagAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appTagAdSlotId",
                        "appTagAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    recoveryAppAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recoveryAppAdSlotId",
                        "recoveryAppAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    activateBannerAdSlotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "activateBannerAdSlotId",
                        "activateBannerAdSlotId",
                        reader,
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    wxOpenAppId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wxOpenAppId",
                        "wxOpenAppId",
                        reader,
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // An unrecognised key is consumed, name first and then value, so any nested
                    // object or array under it is skipped whole and the loop stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left after this object for whoever called
        // the adapter.
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, meaning every key was read, so each local
        // holds a non-null string and the casts cannot fail. Example: a payload with only appId
        // and wxOpenAppId leaves mask0 at -1 minus 1 minus 2048, which is -2050, so the reflective
        // path below is taken.
        if (mask0 == -4096) {
            return Domestic(
                appId as String,
                nativeAdSlotId as String,
                picTextAdSlotId as String,
                recommendPicTextAdSlotId as String,
                hotGameTicTextAdSlotId as String,
                topCardBrandAdSlotId as String,
                homeFeedsAdSlotId as String,
                homeFeedsAdNonFirstSlotId as String,
                appTagAdSlotId as String,
                recoveryAppAdSlotId as String,
                activateBannerAdSlotId as String,
                wxOpenAppId as String,
            )
        }
        // The constructor found here takes the twelve strings, an int mask and a marker argument.
        // Bits still set in the mask tell Kotlin to use Domestic's declared defaults for those
        // parameters, so the nulls passed for absent properties are ignored.
        val localConstructor = this.constructorRef ?: Domestic::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The final null fills the marker parameter, which only sets this constructor's signature
        // apart from the public one.
        return localConstructor.newInstance(
            appId,
            nativeAdSlotId,
            picTextAdSlotId,
            recommendPicTextAdSlotId,
            hotGameTicTextAdSlotId,
            topCardBrandAdSlotId,
            homeFeedsAdSlotId,
            homeFeedsAdNonFirstSlotId,
            appTagAdSlotId,
            recoveryAppAdSlotId,
            activateBannerAdSlotId,
            wxOpenAppId,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Domestic?,
    ) {
        // Accepts only non-null values. Callers that may hold null must wrap this adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as options, whether or not it differs from
        // its default.
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("nativeAdSlotId")
        stringAdapter.toJson(writer, value.nativeAdSlotId)
        writer.name("picTextAdSlotId")
        stringAdapter.toJson(writer, value.picTextAdSlotId)
        writer.name("recommendPicTextAdSlotId")
        stringAdapter.toJson(writer, value.recommendPicTextAdSlotId)
        writer.name("hotGameTicTextAdSlotId")
        stringAdapter.toJson(writer, value.hotGameTicTextAdSlotId)
        writer.name("topCardBrandAdSlotId")
        stringAdapter.toJson(writer, value.topCardBrandAdSlotId)
        writer.name("homeFeedsAdSlotId")
        stringAdapter.toJson(writer, value.homeFeedsAdSlotId)
        writer.name("homeFeedsAdNonFirstSlotId")
        stringAdapter.toJson(writer, value.homeFeedsAdNonFirstSlotId)
        writer.name("appTagAdSlotId")
        stringAdapter.toJson(writer, value.appTagAdSlotId)
        writer.name("recoveryAppAdSlotId")
        stringAdapter.toJson(writer, value.recoveryAppAdSlotId)
        writer.name("activateBannerAdSlotId")
        stringAdapter.toJson(writer, value.activateBannerAdSlotId)
        writer.name("wxOpenAppId")
        stringAdapter.toJson(writer, value.wxOpenAppId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Domestic)"
}

/*
 * Maps the JSON object for ActivePageCfg.AppSuggestStyle, five string fields and a nested
 * AdConfig, to and from the model. fromJson reads keys in any order, ignores unknown ones, and
 * marks each of the six known keys in a bitmask as it decodes the value. After endObject, the mask
 * picks either a direct constructor call or the cached reflective defaults constructor. toJson
 * always emits the six keys in the options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_AppSuggestStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.AppSuggestStyle>() {
    /**
     * Position in this list is the selectName result: adConfig is index 5, so it clears bit 0x20.
     */
    @Suppress("SpellCheckingInspection")
    private val options: JsonReader.Options = JsonReader.Options.of("foldStyle",
            "adPos",
            "iconDownloadTag",
            "titlePos",
            "adSource",
            "adConfig")

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "foldStyle")

    /**
     * The nested adConfig object is decoded by whatever adapter Moshi resolves for AdConfig.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val nullableAdConfigAdapter: JsonAdapter<ActivePageCfg.AdConfig?> =
            moshi.adapter(ActivePageCfg.AdConfig::class.java, emptySet(), "adConfig")

    /**
     * Volatile so that a constructor cached by one thread becomes visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.AppSuggestStyle>? = null

    override fun fromJson(reader: JsonReader): ActivePageCfg.AppSuggestStyle {
        reader.beginObject()
        var foldStyle: String? = null
        var adPos: String? = null
        var iconDownloadTag: String? = null
        var titlePos: String? = null
        var adSource: String? = null
        var adConfig: ActivePageCfg.AdConfig? = null
        // Bits 0x01 to 0x20 map to the six option indices. Each bit starts set, meaning the key
        // has not been seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { // Unknown name, skip it.
                    // Skipping keeps the reader aligned, so the next hasNext sees the following
                    // key even if the unknown value was a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    foldStyle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    adPos = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    iconDownloadTag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    titlePos = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    adSource = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // If adConfig appears more than once, the last decoded object wins and the bit
                    // is already clear.
                    adConfig = this.nullableAdConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Six cleared bits (0x3f) give 0xffffffc0. Example: JSON with only foldStyle and adConfig
        // clears 0x01 and 0x20, giving 0xffffffde, so the other four properties come from the
        // model's defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActivePageCfg.AppSuggestStyle(
                    foldStyle = foldStyle,
                    adPos = adPos,
                    iconDownloadTag = iconDownloadTag,
                    titlePos = titlePos,
                    adSource = adSource,
                    adConfig = adConfig)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: ActivePageCfg.AppSuggestStyle::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    ActivePageCfg.AdConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The reflective signature lists the six property types, then a primitive Int for the
            // mask and the marker class, matching the argument list here. It must be updated with
            // any change to the model's constructor.
            localConstructor.newInstance(
            foldStyle,
            adPos,
            iconDownloadTag,
            titlePos,
            adSource,
            adConfig,
            mask0,
        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.AppSuggestStyle?) {
        // The check runs before beginObject, so a null value leaves nothing half-written on the
        // writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foldStyle")
        this.nullableStringAdapter.toJson(writer, value_.foldStyle)
        writer.name("adPos")
        this.nullableStringAdapter.toJson(writer, value_.adPos)
        writer.name("iconDownloadTag")
        this.nullableStringAdapter.toJson(writer, value_.iconDownloadTag)
        writer.name("titlePos")
        this.nullableStringAdapter.toJson(writer, value_.titlePos)
        writer.name("adSource")
        this.nullableStringAdapter.toJson(writer, value_.adSource)
        writer.name("adConfig")
        // A null adConfig goes to the nullable adapter and is written as a JSON null, subject to
        // the writer's null settings.
        this.nullableAdConfigAdapter.toJson(writer, value_.adConfig)
        writer.endObject()
    }

    /**
     * 51 = 21 + 29 for "ActivePageCfg.AppSuggestStyle" + 1.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("ActivePageCfg.AppSuggestStyle")
        append(')')
    }
}

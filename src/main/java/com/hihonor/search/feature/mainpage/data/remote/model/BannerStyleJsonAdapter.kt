/*
 * Converts BannerStyle objects to and from JSON with Moshi, passing slide values to the Slide
 * adapter and requestAd values to a boxed Boolean adapter. fromJson clears one mask bit for each
 * key it sees. When a key is missing, it builds the object through the cached defaults
 * constructor. Because both defaults are null, the two paths give equal objects.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerStyle>() {
    /**
     * Index 0 is slide and index 1 is requestAd. These indexes match the when branches and mask
     * bits 0x1 and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slide", "requestAd")

    private val nullableSlideAdapter: JsonAdapter<Slide?> = moshi.adapter(Slide::class.java,
            emptySet(), "slide")

    /**
     * The boxed Boolean type is used so that a JSON null or a missing value can stay null and does
     * not become false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "requestAd")

    @Volatile
    private var constructorRef: Constructor<BannerStyle>? = null

    public override fun fromJson(reader: JsonReader): BannerStyle {
        var slide: Slide? = null
        var requestAd: Boolean? = null
        // Each bit still set marks a parameter that was absent and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    slide = this.nullableSlideAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    requestAd = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared, meaning both keys were seen. JSON holding only
        // slide gives -2, which takes the defaults path.
        if (mask0 == -4) {
            // All parameters were present, call the constructor directly.
            return BannerStyle(
                slide = slide,
                requestAd = requestAd,
            )
        } else {
            // Some parameters were absent, use the synthetic defaults constructor.
            val localConstructor: Constructor<BannerStyle> = this.constructorRef ?: BannerStyle::class.java.getDeclaredConstructor(
                Slide::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The final two arguments are the mask that picks which parameters to default and the
            // null marker.
            return localConstructor.newInstance(
                slide,
                requestAd,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BannerStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        this.nullableSlideAdapter.toJson(writer, value_.slide)
        writer.name("requestAd")
        this.nullableBooleanAdapter.toJson(writer, value_.requestAd)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(BannerStyle): 21 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("BannerStyle").append(')') }
}

/*
 * Converts Banner objects to and from JSON with Moshi. fromJson reads the object once, matching
 * each key against a fixed options table and handing the value to a shared String adapter or to
 * the BannerStyle adapter, while a bit mask records which of the ten properties appeared. The mask
 * then picks either the plain constructor or Kotlin's defaults constructor, which is found by
 * reflection once and then cached. toJson writes all ten properties back in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Banner>() {
    /**
     * The order of keys here sets the index that selectName returns. The when branches and the
     * mask bits (index n clears bit 1 shl n) must stay in step with it, so a new key needs a new
     * branch, a new bit and a new mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName",
            "compModuleType", "compType", "styleCode", "styleName", "compStyle", "sortIdx",
            "abAlgoId", "versionNum")

    /**
     * One String adapter serves all nine string properties; the name argument does not tie it to
     * compId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "compId")

    private val nullableBannerStyleAdapter: JsonAdapter<BannerStyle?> = moshi.adapter(BannerStyle::class.java,
            emptySet(), "compStyle")

    /**
     * Caches the reflective defaults constructor. It is volatile so that other threads see a
     * stored value; if two threads race, each looks up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    public override fun fromJson(reader: JsonReader): Banner {
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: BannerStyle? = null
        var sortIdx: String? = null
        var abAlgoId: String? = null
        var versionNum: String? = null
        // Each bit still set marks a parameter that was absent and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1. A repeated key is read again and
            // its later value wins. An explicit JSON null still clears the bit, so it is passed on
            // as null and is not replaced by a default.
            when (reader.selectName(this.options)) {
                0 -> {
                    compId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    compName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    compModuleType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    compType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    styleCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    styleName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    compStyle = this.nullableBannerStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sortIdx = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    abAlgoId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    versionNum = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared. For example, JSON holding only compId and
        // sortIdx leaves -1 and ~0x1 and ~0x80 = -130, which is not -1024, so the defaults path
        // runs.
        if (mask0 == -1024) {
            // All parameters were present, call the constructor directly.
            return Banner(
                compId = compId,
                compName = compName,
                compModuleType = compModuleType,
                compType = compType,
                styleCode = styleCode,
                styleName = styleName,
                compStyle = compStyle,
                sortIdx = sortIdx,
                abAlgoId = abAlgoId,
                versionNum = versionNum,
            )
        } else {
            // Some parameters were absent, use the synthetic defaults constructor.
            val localConstructor: Constructor<Banner> = this.constructorRef ?: Banner::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, BannerStyle::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Values go in by position and must match the types listed in getDeclaredConstructor.
            // mask0 tells the constructor which ones to default, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                compId,
                compName,
                compModuleType,
                compType,
                styleCode,
                styleName,
                compStyle,
                sortIdx,
                abAlgoId,
                versionNum,
                mask0,
                null
            )
        }
    }

    /**
     * Null properties are still handed to their adapters, but a null Banner is refused outright.
     */
    public override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("compId")
        this.nullableStringAdapter.toJson(writer, value_.compId)
        writer.name("compName")
        this.nullableStringAdapter.toJson(writer, value_.compName)
        writer.name("compModuleType")
        this.nullableStringAdapter.toJson(writer, value_.compModuleType)
        writer.name("compType")
        this.nullableStringAdapter.toJson(writer, value_.compType)
        writer.name("styleCode")
        this.nullableStringAdapter.toJson(writer, value_.styleCode)
        writer.name("styleName")
        this.nullableStringAdapter.toJson(writer, value_.styleName)
        writer.name("compStyle")
        this.nullableBannerStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("sortIdx")
        this.nullableStringAdapter.toJson(writer, value_.sortIdx)
        writer.name("abAlgoId")
        this.nullableStringAdapter.toJson(writer, value_.abAlgoId)
        writer.name("versionNum")
        this.nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.endObject()
    }

    /**
     * 28 is the exact length of GeneratedJsonAdapter(Banner): 21 + 6 + 1 characters.
     */
    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Banner").append(')') }
}

/*
 * Converts AdCard objects to and from JSON objects with Moshi, handling nine nullable keys.
 * fromJson matches each key against options, decodes strings with nullableStringAdapter and
 * compStyle with nullableAdCardStyleAdapter, and records in a bit mask which keys appeared. If all
 * nine appeared it calls the AdCard constructor directly; otherwise it calls Kotlin's
 * default-argument constructor by reflection, so absent keys take AdCard's declared defaults.
 * toJson writes the same nine keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdCard>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it: 0 is compId, 6 is compStyle, 8 is adOpenByVc. Reordering or inserting
     * a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName",
            "compModuleType", "compType", "styleCode", "styleName", "compStyle", "versionNum",
            "adOpenByVc")

    /**
     * This one adapter serves all eight String properties, not only compId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "compId")

    private val nullableAdCardStyleAdapter: JsonAdapter<AdCardStyle?> =
            moshi.adapter(AdCardStyle::class.java, emptySet(), "compStyle")

    @Volatile
    private var constructorRef: Constructor<AdCard>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AdCard").append(')') }

    override fun fromJson(reader: JsonReader): AdCard {
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: AdCardStyle? = null
        var versionNum: String? = null
        var adOpenByVc: String? = null
        // Starts with every bit set, and key i clears bit i, so any bit still set at the end marks
        // a property that was absent and must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so unknown
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null overrides the default.
                    // A repeated key overwrites the earlier value.
                    compId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    compName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    compModuleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    compType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    styleCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    styleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    compStyle = nullableAdCardStyleAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    adOpenByVc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key was present. Example: input
        // holding only compId and compStyle gives -1 and ~1 and ~64 = -66, so the else branch runs
        // with the bits of the other seven properties still set.
        if (mask0 == -512) {
            return AdCard(
                compId = compId,
                compName = compName,
                compModuleType = compModuleType,
                compType = compType,
                styleCode = styleCode,
                styleName = styleName,
                compStyle = compStyle,
                versionNum = versionNum,
                adOpenByVc = adOpenByVc
            )
        } else {
            // The lookup lists the nine property types, then the Int mask, then the marker type.
            // If AdCard's parameters change without this list changing too, getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<AdCard> = this.constructorRef ?:
                    AdCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    AdCardStyle::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

            // Each set bit in mask0 makes the constructor ignore that argument and use the
            // default; the final null fills the marker parameter.
            return localConstructor.newInstance(
                compId,
                compName,
                compModuleType,
                compType,
                styleCode,
                styleName,
                compStyle,
                versionNum,
                adOpenByVc,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Whether a key with a null value appears depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("compId")
        nullableStringAdapter.toJson(writer, value_.compId)
        writer.name("compName")
        nullableStringAdapter.toJson(writer, value_.compName)
        writer.name("compModuleType")
        nullableStringAdapter.toJson(writer, value_.compModuleType)
        writer.name("compType")
        nullableStringAdapter.toJson(writer, value_.compType)
        writer.name("styleCode")
        nullableStringAdapter.toJson(writer, value_.styleCode)
        writer.name("styleName")
        nullableStringAdapter.toJson(writer, value_.styleName)
        writer.name("compStyle")
        nullableAdCardStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.name("adOpenByVc")
        nullableStringAdapter.toJson(writer, value_.adOpenByVc)
        writer.endObject()
    }
}

/*
 * Converts the nested NewResultPageCfg.AppLocation to and from JSON with Moshi, covering nine
 * nullable properties, one of which is the nested AppLocationStyle. The compStyle value is handed
 * to whatever adapter Moshi returns for AppLocationStyle. fromJson marks each key it reads by
 * clearing a bit in mask0. When all nine keys appeared it uses the normal constructor; otherwise
 * it reflectively calls the default-argument constructor, which is cached in constructorRef, so
 * that the absent properties get their defaults. toJson writes all nine keys in options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg.AppLocation
import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg.AppLocationStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi适配器
 */
class NewResultPageCfg_AppLocationJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AppLocation>() {
    /**
     * The order of these names fixes both the index returned by selectName and the mask bit for
     * each property: compId is bit 0 and versionNum is bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "compId",
            "compName",
            "compModuleType",
            "compType",
            "styleCode",
            "styleName",
            "compStyle",
            "sortIdx",
            "versionNum"
    )

    /**
     * Seven of the nine properties share this adapter; it is requested under the name compId, but
     * that name does not limit its use.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "compId"
    )

    /**
     * Whatever adapter Moshi provides for AppLocationStyle is used here, so the nested object is
     * parsed by the same reader in the middle of the loop.
     */
    private val nullableAppLocationStyleAdapter: JsonAdapter<AppLocationStyle?> = moshi.adapter(
            AppLocationStyle::class.java,
            emptySet(),
            "compStyle"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "sortIdx"
    )

    /**
     * Kept after the first reflective lookup so that each later partial object avoids
     * getDeclaredConstructor again.
     */
    @Volatile
    private var constructorRef: Constructor<AppLocation>? = null

    override fun fromJson(reader: JsonReader): AppLocation {
        reader.beginObject()
        var compId: String? = null
        // Each bit left set marks a property absent from the JSON, so its default is used
        var mask0 = -1
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: AppLocationStyle? = null
        var sortIdx: Int? = null
        var versionNum: String? = null

        loop@ while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped without touching the mask. A duplicate key
            // overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    compId = nullableStringAdapter.fromJson(reader)
                    // Key index n clears bit n; an explicit JSON null still counts as present and
                    // yields null, not the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    compName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    compModuleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    compType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    styleCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    styleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    compStyle = nullableAppLocationStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sortIdx = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
                    // 0xfffffeff clears bit 8, the ninth property, which is why the full-match
                    // value below has nine low zero bits.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 to 8 all cleared, meaning all nine keys were read, so the direct
        // constructor call with named arguments is enough.
        if (mask0 == 0xfffffe00.toInt()) {
            return AppLocation(
                    compId = compId,
                    compName = compName,
                    compModuleType = compModuleType,
                    compType = compType,
                    styleCode = styleCode,
                    styleName = styleName,
                    compStyle = compStyle,
                    sortIdx = sortIdx,
                    versionNum = versionNum
            )
        }
        // The lookup lists the nine property types in constructor order, then an Int for the mask
        // and the marker class. Changing the properties of AppLocation requires changing this list
        // and the newInstance arguments together.
        val localConstructor: Constructor<AppLocation> = this.constructorRef
                ?: AppLocation::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        AppLocationStyle::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: JSON with only compId and sortIdx clears bits 0 and 7, giving 0xffffff7e. The
        // other seven properties then take their defaults. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(
                compId,
                compName,
                compModuleType,
                compType,
                styleCode,
                styleName,
                compStyle,
                sortIdx,
                versionNum,
                mask0,
                null
        )
    }

    /**
     * A null value throws at once. Otherwise every property is written, including the nested
     * compStyle through its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AppLocation?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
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
        nullableAppLocationStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("sortIdx")
        nullableIntAdapter.toJson(writer, value_.sortIdx)
        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.endObject()
    }

    /**
     * The capacity is 21 characters for "GeneratedJsonAdapter(", 28 for
     * "NewResultPageCfg.AppLocation" and 1 for the bracket, 50 in all.
     */
    override fun toString(): String = buildString(capacity = 50) {
        append("GeneratedJsonAdapter(").append("NewResultPageCfg.AppLocation").append(')')
    }
}

/*
 * Reads and writes RecommendArea as a JSON object through Moshi, covering ten properties. Eight
 * are Strings handled by one shared delegate, compStyle goes through a RecommendAreaStyle adapter,
 * and sortIdx goes through a nullable Int adapter. fromJson clears one bit of mask0 for each
 * recognized name and skips unknown names along with their values. After the object closes, it
 * uses the mask to call either the ordinary constructor or the cached default-argument
 * constructor, and toJson emits the ten names in the same order. Adding a property means a new
 * options entry, when branch, mask bit, full-mask constant and constructor argument, all at the
 * same position.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.RecommendArea
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.RecommendAreaStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AssociatePageCfg_RecommendAreaJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendArea>() {
    /**
     * selectName returns the index into this list, which is also the when branch and the bit
     * position: sortIdx is index 7 and bit 0x80, and versionNum is index 9 and bit 0x200.
     */
    private val options: Options =
        Options.of(
            "compId", "compName", "compModuleType", "compType", "styleCode", "styleName",
            "compStyle", "sortIdx", "abAlgoId", "versionNum",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "compId",
        )

    private val nullableRecommendAreaStyleAdapter: JsonAdapter<RecommendAreaStyle?> =
        moshi.adapter(
            RecommendAreaStyle::class.java,
            emptySet(),
            "compStyle",
        )

    /**
     * Uses the boxed Integer type because sortIdx is nullable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "sortIdx",
        )

    /**
     * Holds the reflective constructor after the first lookup; it is volatile so a stored
     * reference is visible to other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendArea>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AssociatePageCfg.RecommendArea)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendArea {
        reader.beginObject()
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: RecommendAreaStyle? = null
        // The locals start as null and act only as placeholders until their bit is cleared; for
        // absent names the constructor default applies instead.
        var sortIdx: Int? = null
        var abAlgoId: String? = null
        var versionNum: String? = null
        // Each cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped together with their value, so extra
            // fields do not fail the read.
            when (reader.selectName(options)) {
                0 -> {
                    compId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    compName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    compModuleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    compType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    styleCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    styleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    compStyle = nullableRecommendAreaStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // A JSON null here still clears bit 0x80, so sortIdx ends up null rather than
                    // taking its default.
                    sortIdx = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    abAlgoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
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
        // -1024 is the inverse of 0x3FF, meaning all ten bits are cleared. An object lacking only
        // sortIdx leaves bit 0x80 set, so mask0 is -896 and the reflective constructor fills
        // sortIdx with its default.
        if (mask0 == -1024) {
            return RecommendArea(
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
            )
        }
        // sortIdx is declared as the boxed Integer to match its nullable parameter, while the
        // trailing mask uses the primitive int; any type mismatch here makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<RecommendArea> =
            this.constructorRef
                ?: RecommendArea::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    RecommendAreaStyle::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The final null fills the marker slot; the argument positions must match the declared
        // parameter order exactly.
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
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: RecommendArea?,
    ) {
        // Rejects a null value; use nullSafe() on this adapter to allow one.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("compId")
        nullableStringAdapter.toJson(writer, value.compId)

        writer.name("compName")
        nullableStringAdapter.toJson(writer, value.compName)

        writer.name("compModuleType")
        nullableStringAdapter.toJson(writer, value.compModuleType)

        writer.name("compType")
        nullableStringAdapter.toJson(writer, value.compType)

        writer.name("styleCode")
        nullableStringAdapter.toJson(writer, value.styleCode)

        writer.name("styleName")
        nullableStringAdapter.toJson(writer, value.styleName)

        writer.name("compStyle")
        nullableRecommendAreaStyleAdapter.toJson(writer, value.compStyle)

        // sortIdx is written as a JSON number through the Int adapter, or as null when the
        // property is null.
        writer.name("sortIdx")
        nullableIntAdapter.toJson(writer, value.sortIdx)

        writer.name("abAlgoId")
        nullableStringAdapter.toJson(writer, value.abAlgoId)

        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value.versionNum)

        writer.endObject()
    }
}

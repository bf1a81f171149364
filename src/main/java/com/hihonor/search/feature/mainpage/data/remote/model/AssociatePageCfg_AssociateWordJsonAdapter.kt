/*
 * Converts an AssociatePageCfg.AssociateWord to and from a JSON object through Moshi. fromJson
 * reads the object's names in one pass and decodes each known one with the adapter for its type.
 * It clears that property's bit in a mask as it goes. If every bit ends up cleared it calls the
 * constructor directly; otherwise it passes the mask to Kotlin's default-argument constructor so
 * absent properties take their declared defaults. toJson writes all nine properties in a fixed
 * order, and the only state kept between calls is the cached reflective constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatePageCfg_AssociateWordJsonAdapter(moshi: Moshi) : JsonAdapter<AssociatePageCfg.AssociateWord>() {
    /**
     * Each name's position here is the index selectName returns, and that index picks both the
     * when branch and the mask bit. Reordering this list without renumbering both would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName", "compModuleType", "compType",
        "styleCode", "styleName", "compStyle", "sortIdx", "versionNum")

    /**
     * One adapter serves all seven String properties; the trailing name only labels errors raised
     * while Moshi builds the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "compId")

    private val nullableAssociateWordStyleAdapter: JsonAdapter<AssociatePageCfg.AssociateWordStyle?> =
        moshi.adapter<AssociatePageCfg.AssociateWordStyle?>(AssociatePageCfg.AssociateWordStyle::class.java,
        emptySet(), "compStyle")

    /**
     * Built for the boxed Integer type, so a JSON null is accepted and gives a null sortIdx.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "sortIdx")

    @Volatile
    private var constructorRef: Constructor<AssociatePageCfg.AssociateWord>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun fromJson(reader: JsonReader): AssociatePageCfg.AssociateWord {
        var compId: kotlin.String? = null
        var compName: kotlin.String? = null
        var compModuleType: kotlin.String? = null
        var compType: kotlin.String? = null
        var styleCode: kotlin.String? = null
        var styleName: kotlin.String? = null
        var compStyle: com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.AssociateWordStyle? =
                null
        var sortIdx: kotlin.Int? = null
        var versionNum: kotlin.String? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    compId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks compId as present even when its JSON value is null, so
                    // an explicit null overrides the default while a missing key keeps it. A
                    // repeated key simply overwrites the earlier value.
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
                    compStyle = nullableAssociateWordStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sortIdx = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine low bits cleared means every key appeared. Example: if only sortIdx is missing,
        // bit 7 (128) stays set, mask0 is 0xfffffe80, and the else branch runs.
        if (mask0 == 0xfffffe00.toInt()) {
            return AssociatePageCfg.AssociateWord(
                compId = compId,
                compName = compName,
                compModuleType = compModuleType,
                compType = compType,
                styleCode = styleCode,
                styleName = styleName,
                compStyle = compStyle,
                sortIdx = sortIdx,
                versionNum = versionNum,
            )
        } else {
            // Kotlin's default-argument constructor takes the nine values, then the mask as a
            // primitive int, then a marker parameter passed as null. Each set bit tells it to
            // replace that argument with its default, so the null held for it here is ignored.
            val localConstructor: Constructor<AssociatePageCfg.AssociateWord> = this.constructorRef
                ?: AssociatePageCfg.AssociateWord::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                AssociatePageCfg.AssociateWordStyle::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun toJson(writer: JsonWriter, value_: AssociatePageCfg.AssociateWord?): Unit {
        // A null object is refused rather than written; callers who want null output need the
        // nullSafe wrapper. For a non-null object every name is written, and whether a null
        // property then appears depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        nullableAssociateWordStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("sortIdx")
        nullableIntAdapter.toJson(writer, value_.sortIdx)
        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"AssociatePageCfg.AssociateWord"})"
}

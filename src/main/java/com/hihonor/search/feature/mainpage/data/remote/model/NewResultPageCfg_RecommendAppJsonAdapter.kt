/*
 * Converts a JSON object to and from NewResultPageCfg.RecommendApp, whose nine properties are
 * seven strings, a nested RecommendAppStyle and an integer sort index. Reading matches keys
 * against a fixed option list, keeps each value in a local and clears one mask bit per key seen.
 * Writing emits all nine keys in a fixed order. A single string adapter serves all seven string
 * properties, and compStyle goes through the RecommendAppStyle adapter Moshi supplies. When a key
 * is missing, a reflective constructor that accepts the mask is looked up on first need and
 * cached.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NewResultPageCfg_RecommendAppJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewResultPageCfg.RecommendApp>() {
    @Volatile
    private var constructorRef: Constructor<NewResultPageCfg.RecommendApp>? = null

    /**
     * Each key's position sets its selectName index, its when branch and the mask bit it clears;
     * sortIdx at index 7 clears bit 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compId",
        "compName", "compModuleType", "compType", "styleCode", "styleName", "compStyle",
        "sortIdx", "versionNum")

    /**
     * Shared by all seven string properties, so it is requested from Moshi once rather than per
     * property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "compId")

    private val nullableRecommendAppStyleAdapter: JsonAdapter<NewResultPageCfg.RecommendAppStyle?> =
        moshi.adapter(NewResultPageCfg.RecommendAppStyle::class.java, emptySet(), "compStyle")

    /**
     * Boxed Int, so a JSON null sortIdx reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sortIdx")

    /**
     * Capacity 51 equals 21 prefix characters, the 29-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NewResultPageCfg.RecommendApp").append(')')
    }

    override fun fromJson(reader: JsonReader): NewResultPageCfg.RecommendApp {
        reader.beginObject()
        // Starts with every bit set; each key read clears its bit, and a JSON null value still
        // counts as present.
        var mask0 = -1
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: NewResultPageCfg.RecommendAppStyle? = null
        var sortIdx: Int? = null
        var versionNum: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their full value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    compId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    compName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    compModuleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    compType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    styleCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    styleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    compStyle = nullableRecommendAppStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    sortIdx = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 means bits 0 to 8 were all cleared. Example: JSON holding only compId and
        // sortIdx gives -1 and ~1 and ~128 = 0xFFFFFF7E, so the reflective path runs and the other
        // seven properties take their defaults.
        return if (mask0 == 0xFFFFFE00.toInt()) {
            NewResultPageCfg.RecommendApp(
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
            // Some fields were absent: use the synthetic default-arguments constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewResultPageCfg.RecommendApp> = this.constructorRef
                ?: NewResultPageCfg.RecommendApp::class.java.getDeclaredConstructor(
                    String::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType,
                    String::class.javaObjectType, NewResultPageCfg.RecommendAppStyle::class.javaObjectType, Int::class.javaObjectType, String::class.javaObjectType,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared constructor order: nine properties, then the mask,
            // then null for the marker parameter; reordering the class's properties without
            // matching the lookup makes getDeclaredConstructor fail.
            localConstructor.newInstance(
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
                null,
            )
        }
    }

    /**
     * Every property is written, null or not, in option order; a null value_ throws instead of
     * writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NewResultPageCfg.RecommendApp?) {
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
        nullableRecommendAppStyleAdapter.toJson(writer, value_.compStyle)
        writer.name("sortIdx")
        nullableIntAdapter.toJson(writer, value_.sortIdx)
        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value_.versionNum)
        writer.endObject()
    }
}

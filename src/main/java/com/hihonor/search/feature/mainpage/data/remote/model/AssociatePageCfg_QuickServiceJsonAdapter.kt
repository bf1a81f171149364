/*
 * Reads and writes QuickService as a JSON object through Moshi. Its seven String properties share
 * one delegate adapter, and compStyle goes through a CompStyle adapter taken from the same Moshi
 * instance. fromJson matches each name against the options table, reads the value with the
 * matching delegate, and clears one mask bit for each property it sees. The mask then decides
 * between the plain constructor and a cached reflective one that supplies Kotlin defaults for
 * absent properties. The options order, the when branch numbers, the mask bits and the constructor
 * argument order must stay aligned.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.CompStyle
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.QuickService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AssociatePageCfg_QuickServiceJsonAdapter(moshi: Moshi) : JsonAdapter<QuickService>() {
    /**
     * Position in this list is what selectName returns, so indexes 0 to 7 must match the when
     * branches and bits 0x1 to 0x80.
     */
    private val options: Options =
        Options.of(
            "compId", "compName", "compModuleType", "compType", "styleCode", "styleName",
            "compStyle", "versionNum",
        )

    /**
     * Shared by all seven String properties, not only compId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "compId",
        )

    private val nullableCompStyleAdapter: JsonAdapter<CompStyle?> =
        moshi.adapter(
            CompStyle::class.java,
            emptySet(),
            "compStyle",
        )

    /**
     * Default-argument constructor, looked up on the first read that lacks a property and reused
     * after that; two threads that race both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QuickService>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AssociatePageCfg.QuickService)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): QuickService {
        reader.beginObject()
        var compId: String? = null
        var compName: String? = null
        var compModuleType: String? = null
        var compType: String? = null
        var styleCode: String? = null
        var styleName: String? = null
        var compStyle: CompStyle? = null
        var versionNum: String? = null
        // Each cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            // A name seen twice is read again and the later value wins; its bit is already
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // Any value read, including JSON null, clears the bit, so an explicit null
                    // replaces the default instead of keeping it.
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
                    compStyle = nullableCompStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    versionNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 has every bit set except the low eight, so it means all eight names appeared and
        // the constructor runs with no defaults. An object missing only versionNum leaves 0x80
        // set, giving -128, which takes the reflective path.
        if (mask0 == -256) {
            return QuickService(
                compId,
                compName,
                compModuleType,
                compType,
                styleCode,
                styleName,
                compStyle,
                versionNum,
            )
        }
        // The parameter list is the eight properties, then the Int mask whose set bits select
        // defaults, then a marker slot that is passed null.
        val localConstructor: Constructor<QuickService> =
            this.constructorRef
                ?: QuickService::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CompStyle::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            compId,
            compName,
            compModuleType,
            compType,
            styleCode,
            styleName,
            compStyle,
            versionNum,
            mask0,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: QuickService?,
    ) {
        // Null is rejected rather than written as JSON null; wrapping this adapter with nullSafe()
        // handles nullable values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // All eight names are written in options order even when the value is null; whether a null
        // property appears in the output follows the writer's serializeNulls setting.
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
        nullableCompStyleAdapter.toJson(writer, value.compStyle)

        writer.name("versionNum")
        nullableStringAdapter.toJson(writer, value.versionNum)

        writer.endObject()
    }
}

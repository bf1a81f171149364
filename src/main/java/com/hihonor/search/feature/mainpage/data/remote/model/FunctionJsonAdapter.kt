/*
 * Converts Function objects to and from JSON with Moshi, reading eight known property names and
 * skipping any others. fromJson collects each value into a local and clears one mask bit per
 * property seen. The mask then picks either the plain constructor or the Kotlin defaults
 * constructor, which is found by reflection and cached. toJson writes all eight properties in a
 * fixed order through the same three delegate adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FunctionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Function>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson; reordering this list would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name",
            "parentCode", "enable", "index", "algoId", "algoTraceId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One string adapter serves all six string properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "index")

    /**
     * Caches the reflective defaults constructor after its first lookup; two threads racing on the
     * first call may both look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Function>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Function").append(')') }

    override fun fromJson(reader: JsonReader): Function {
        var id: Long? = null
        var code: String? = null
        var name: String? = null
        var parentCode: String? = null
        var enable: String? = null
        var index: Int? = null
        var algoId: String? = null
        var algoTraceId: String? = null
        // Bit i is cleared when the property at option index i is read; bits 8 to 31 stay set, so
        // reading all eight properties leaves 0xFFFFFF00.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value and clears the same bit again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    // 0xFFFFFFFE clears bit 0; each later branch clears the next bit, up to
                    // 0xFFFFFF7F for bit 7.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    parentCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    enable = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    index = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    algoId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    algoTraceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // The mask reaches this value only when all eight names appeared; an explicit JSON null
        // still counts as present and is passed on as null.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // All parameters have default values, invoke the constructor directly.
            return Function(
                id = id,
                code = code,
                name = name,
                parentCode = parentCode,
                enable = enable,
                index = index,
                algoId = algoId,
                algoTraceId = algoTraceId
            )
        }
        // Reached when some property was absent. For example, JSON with only id and name leaves
        // mask0 = 0xFFFFFFFA, and its set bits tell this constructor to use the declared defaults
        // for code, parentCode and the other unread properties.
        val localConstructor: Constructor<Function> = this.constructorRef ?: Function::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                java.lang.String::class.java, java.lang.Integer::class.java,
                java.lang.String::class.java, java.lang.String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter; values passed at masked positions are
        // replaced by the defaults.
        return localConstructor.newInstance(
            id,
            code,
            name,
            parentCode,
            enable,
            index,
            algoId,
            algoTraceId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Function?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written in option order; whether a null value and its name reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("parentCode")
        this.nullableStringAdapter.toJson(writer, value.parentCode)
        writer.name("enable")
        this.nullableStringAdapter.toJson(writer, value.enable)
        writer.name("index")
        this.nullableIntAdapter.toJson(writer, value.index)
        writer.name("algoId")
        this.nullableStringAdapter.toJson(writer, value.algoId)
        writer.name("algoTraceId")
        this.nullableStringAdapter.toJson(writer, value.algoTraceId)
        writer.endObject()
    }
}

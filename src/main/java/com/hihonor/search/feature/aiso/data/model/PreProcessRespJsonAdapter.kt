/*
 * Reads and writes PreProcessResp JSON, where every property is optional and nullable. fromJson
 * gathers values into locals and records in a bitmask which keys appeared. It then calls either
 * the ordinary constructor or, when any key was missing, a reflectively looked-up constructor that
 * fills the gaps with the class's default values. toJson writes all six keys unconditionally, so
 * null values are either written as nulls or dropped, depending on the writer's serializeNulls
 * setting. The list and scalar adapters are fetched from the Moshi instance once, at construction.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class PreProcessRespJsonAdapter(moshi: Moshi) : JsonAdapter<PreProcessResp>() {
    public override fun fromJson(reader: JsonReader): PreProcessResp {
        var subLabels: List<QueryRewriteLabel>? = null
        var locationLabels: List<PoiLabel>? = null
        var scene: String? = null
        var personalSearch: Boolean? = null
        var searchType: String? = null
        var llms: List<AisoLLM>? = null
        // Starts with every bit set; bit n is cleared when the key at options index n is read,
        // even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                subLabels =
                        queryRewriteLabelListAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()
            }
            1 -> {
                locationLabels =
                        poiLabelListAdapter.fromJson(reader)
                mask0 = mask0 and 2.inv()
            }
            2 -> {
                scene = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 4.inv()
            }
            3 -> {
                personalSearch =
                        nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 8.inv()
            }
            4 -> {
                searchType = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            5 -> {
                llms = aisoLLMListAdapter.fromJson(reader)
                mask0 = mask0 and 0x20.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // All six properties present: call the primary constructor directly
        if (mask0 == 0x3f.inv()) {
            return PreProcessResp(subLabels, locationLabels, scene, personalSearch,
                    searchType, llms)
        } else {
            // Kotlin's defaults constructor takes the six values, an Int mask whose set bits
            // select default values, and a marker argument that is passed as null. Example: with
            // only scene present, mask0 = -1 and 4.inv(), so bits 0, 1, 3, 4 and 5 stay set and
            // those five properties take their default of null.
            val localConstructor: Constructor<PreProcessResp> = this.constructorRef ?:
                PreProcessResp::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, String::class.java, Boolean::class.javaObjectType,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(subLabels, locationLabels,
                    scene, personalSearch, searchType, llms, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: PreProcessResp?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subLabels")
        queryRewriteLabelListAdapter.toJson(writer, value.subLabels)
        writer.name("locationLabels")
        poiLabelListAdapter.toJson(writer, value.locationLabels)
        writer.name("scene")
        nullableStringAdapter.toJson(writer, value.scene)
        writer.name("personalSearch")
        nullableBooleanAdapter.toJson(writer, value.personalSearch)
        writer.name("searchType")
        nullableStringAdapter.toJson(writer, value.searchType)
        writer.name("llms")
        aisoLLMListAdapter.toJson(writer, value.llms)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(PreProcessResp)") }

    /**
     * Key order here fixes the indices 0 to 5 that fromJson's branches and mask bits rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subLabels", "locationLabels",
            "scene", "personalSearch", "searchType", "llms")

    private val queryRewriteLabelListAdapter: JsonAdapter<List<QueryRewriteLabel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, QueryRewriteLabel::class.java), emptySet(), "subLabels")

    private val poiLabelListAdapter: JsonAdapter<List<PoiLabel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PoiLabel::class.java), emptySet(), "locationLabels")

    /**
     * One String adapter serves both scene and searchType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "scene")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "personalSearch")

    private val aisoLLMListAdapter: JsonAdapter<List<AisoLLM>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AisoLLM::class.java), emptySet(), "llms")

    @Volatile
    private var constructorRef: Constructor<PreProcessResp>? = null
}

/*
 * Converts CategoryListJson to and from JSON with Moshi. It hands each field to a sub-adapter that
 * it gets once from the Moshi instance. Reading matches each incoming name against a fixed option
 * table, keeps the values in locals, and builds the object after the closing brace. Writing emits
 * every property in a fixed order. Only categoryId is required: a JSON null for it or a missing
 * key throws, while every other field falls back to null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryListJson>() {
    /**
     * The order of names here fixes the indices that selectName returns, so the when branches in
     * fromJson must stay aligned with it; a new field must be appended here and given a matching
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId", "categoryTitle", "categoryType",
        "feature", "cpId", "bizStrategies",
        "categoryVersion", "bizStrategiesDigest",
    )

    /**
     * This non-null adapter is used only for categoryId; the last argument names the field in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "categoryId"
    )
    /**
     * Shared by categoryTitle, cpId and bizStrategiesDigest, even though it is registered under
     * the categoryTitle name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "categoryTitle"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "categoryType"
    )
    private val nullableFeatureJsonAdapter: JsonAdapter<FeatureJson?> = moshi.adapter(
        FeatureJson::class.java, emptySet(), "feature"
    )
    private val nullableListOfBizStrategyiesJsonAdapter: JsonAdapter<List<BizStrategyiesJson>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BizStrategyiesJson::class.java),
        emptySet(), "bizStrategies"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "categoryVersion"
    )

    override fun fromJson(reader: JsonReader): CategoryListJson {
        // Every local starts as null, so a key that is absent leaves its field null; if a key
        // appears twice, the later value overwrites the earlier one.
        var categoryId: String? = null
        var categoryTitle: String? = null
        var categoryType: Int? = null
        var feature: FeatureJson? = null
        var cpId: String? = null
        var bizStrategies: List<BizStrategyiesJson>? = null
        var categoryVersion: Long? = null
        var bizStrategiesDigest: String? = null

        /**
         * 格式：{ }
         * beginObject -> { -> } -> endObject
         */
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for categoryId is rejected here by unexpectedNull, which is a
                // separate check from the missing-key check after the loop.
                0 -> categoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)

                1 -> categoryTitle = nullableStringAdapter.fromJson(reader)
                2 -> categoryType = nullableIntAdapter.fromJson(reader)
                3 -> feature = nullableFeatureJsonAdapter.fromJson(reader)
                4 -> cpId = nullableStringAdapter.fromJson(reader)
                5 -> bizStrategies = nullableListOfBizStrategyiesJsonAdapter.fromJson(reader)
                6 -> categoryVersion = nullableLongAdapter.fromJson(reader)
                7 -> bizStrategiesDigest = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A name outside the option table yields -1; both the name and its whole
                    // value, nested or not, are skipped so that the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If categoryId is still null here, the key never appeared; for example,
        // {"categoryTitle":"a"} throws, while {"categoryId":"x"} yields an object whose other
        // fields are all null.
        return CategoryListJson(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            categoryTitle = categoryTitle,
            categoryType = categoryType,
            feature = feature,
            cpId = cpId,
            bizStrategies = bizStrategies,
            categoryVersion = categoryVersion,
            bizStrategiesDigest = bizStrategiesDigest,
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryListJson?) {
        // Writes only non-null values; to write a null, callers must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        /**
         * 格式：
         * {
         *     "categoryId": "categoryId",
         *     "categoryTitle": "categoryTitle",
         *     ...
         * }
         */
        writer.name("categoryId")
        // Keys are written in declaration order, each through the same adapter that reads it back.
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("categoryTitle")
        nullableStringAdapter.toJson(writer, value.categoryTitle)
        writer.name("categoryType")
        nullableIntAdapter.toJson(writer, value.categoryType)
        writer.name("feature")
        nullableFeatureJsonAdapter.toJson(writer, value.feature)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value.cpId)
        writer.name("bizStrategies")
        nullableListOfBizStrategyiesJsonAdapter.toJson(writer, value.bizStrategies)
        writer.name("categoryVersion")
        nullableLongAdapter.toJson(writer, value.categoryVersion)
        writer.name("bizStrategiesDigest")
        nullableStringAdapter.toJson(writer, value.bizStrategiesDigest)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${CategoryListJson::class.simpleName})"
}

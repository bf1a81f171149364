/*
 * Reads and writes MetaDataJson as a JSON object with the keys categoryList and experiment, each
 * handled by a nullable adapter from Moshi. Either key may be absent or null. fromJson tracks only
 * experiment in its mask, because categoryList has no default and is passed as read, or null when
 * missing. When experiment appeared, fromJson uses the ordinary constructor. Otherwise it uses the
 * reflected default-arguments constructor, which is cached across calls.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaDataJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetaDataJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryList", "experiment")

    private val nullableListOfCategoryListJsonAdapter: JsonAdapter<List<CategoryListJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CategoryListJson::class.java),
            emptySet(), "categoryList"
        )

    private val nullableExperimentJsonAdapter: JsonAdapter<ExperimentJson?> =
        moshi.adapter(
            ExperimentJson::class.java, emptySet(),
            "experiment"
        )

    @Volatile
    private var constructorRef: Constructor<MetaDataJson>? = null

    /**
     * Capacity 34 matches the result exactly: 21 characters of prefix, 12 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MetaDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaDataJson {
        reader.beginObject()
        var categoryList: List<CategoryListJson>? = null
        var experiment: ExperimentJson? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryList = nullableListOfCategoryListJsonAdapter.fromJson(reader)
                }
                1 -> {
                    experiment = nullableExperimentJsonAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) turns -1 into -3, the value checked after the loop
                    // to mean experiment was supplied.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return MetaDataJson(categoryList, experiment)
        } else {
            var localConstructor: Constructor<MetaDataJson>? = constructorRef
            if (localConstructor == null) {
                localConstructor = MetaDataJson::class.java.getDeclaredConstructor(
                    List::class.java, ExperimentJson::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Mask -1 keeps bit 1 set, so the constructor substitutes experiment's default of
            // null; categoryList is passed through unchanged.
            return localConstructor.newInstance(
                categoryList, experiment, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MetaDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryList")
        // Null values go through the nullable adapters, so whether a key is written for them
        // depends on the writer's serializeNulls setting.
        nullableListOfCategoryListJsonAdapter.toJson(writer, value_.categoryList)
        writer.name("experiment")
        nullableExperimentJsonAdapter.toJson(writer, value_.experiment)
        writer.endObject()
    }
}

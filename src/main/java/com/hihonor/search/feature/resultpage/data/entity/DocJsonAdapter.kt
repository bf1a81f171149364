/*
 * Converts between JSON objects and Doc instances with Moshi, treating all five properties as
 * required. Reading walks the object once, matches each key against nameOptions by index, and
 * decodes its value with the adapter built for that type. After endObject it checks that every
 * property was seen. Writing emits the five keys in a fixed order through the same adapters. The
 * member adapters are resolved once from the Moshi instance given to the constructor and reused
 * for every call.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DocJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Doc>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches 0 to 4 in
     * fromJson must stay in step with it.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("docType", "docId", "docMeta", "segmentsMap",
        "chunks")

    /**
     * This adapter is shared by docType and docId. The property name passed last is used in
     * Moshi's error message if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "docType")

    private val docMetaAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)),
        emptySet(),
        "docMeta")

    private val segmentsMapAdapter: JsonAdapter<Map<String, List<Segments>>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, Segments::class.java)),
        emptySet(),
        "segmentsMap")

    private val chunksAdapter: JsonAdapter<List<Chunks>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Chunks::class.java),
        emptySet(),
        "chunks")

    public override fun fromJson(reader: JsonReader): Doc {
        var docType: String? = null
        var docId: String? = null
        var docMeta: Map<String, List<String>>? = null
        var segmentsMap: Map<String, List<Segments>>? = null
        var chunks: List<Chunks>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // An explicit JSON null is rejected here at once, while an absent key is
                    // caught only by the checks after the loop. A repeated key overwrites the
                    // earlier value, so "docType":"a" followed by "docType":"b" keeps "b".
                    docType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docType",
                        "docType",
                        reader)
                }
                1 -> {
                    docId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docId",
                        "docId", reader)
                }
                2 -> {
                    docMeta = docMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docMeta", "docMeta", reader)
                }
                3 -> {
                    segmentsMap = segmentsMapAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("segmentsMap", "segmentsMap", reader)
                }
                4 -> {
                    chunks = chunksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chunks",
                        "chunks", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so the first absent property is the one reported: an
        // object lacking both docId and chunks fails naming docId.
        if (docType == null) {
            throw Util.missingProperty("docType", "docType", reader)
        }
        if (docId == null) {
            throw Util.missingProperty("docId", "docId", reader)
        }
        if (docMeta == null) {
            throw Util.missingProperty("docMeta", "docMeta", reader)
        }
        if (segmentsMap == null) {
            throw Util.missingProperty("segmentsMap", "segmentsMap", reader)
        }
        if (chunks == null) {
            throw Util.missingProperty("chunks", "chunks", reader)
        }
        return Doc(
            docType = docType,
            docId = docId,
            docMeta = docMeta,
            segmentsMap = segmentsMap,
            chunks = chunks
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Doc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docType")
        stringAdapter.toJson(writer, value_.docType)
        writer.name("docId")
        stringAdapter.toJson(writer, value_.docId)
        writer.name("docMeta")
        docMetaAdapter.toJson(writer, value_.docMeta)
        writer.name("segmentsMap")
        segmentsMapAdapter.toJson(writer, value_.segmentsMap)
        writer.name("chunks")
        chunksAdapter.toJson(writer, value_.chunks)
        writer.endObject()
    }

    /**
     * A capacity of 25 equals the length of the resulting text, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Doc").append(')')
    }
}

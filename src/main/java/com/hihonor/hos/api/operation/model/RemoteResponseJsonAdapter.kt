/*
 * Reads and writes RemoteResponse as a JSON object with the single key spaceResourceGroupList and
 * skips every other key. The list adapter is built from a parameterized List type. Moshi therefore
 * reads the JSON array element by element through the adapter it resolves for
 * ResourceGroupListModel.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("spaceResourceGroupList")

    private val nullableListOfResourceGroupListModelAdapter:
        JsonAdapter<List<ResourceGroupListModel>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ResourceGroupListModel::class.java),
            emptySet(), "spaceResourceGroupList")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RemoteResponse)") }

    override fun fromJson(reader: JsonReader): RemoteResponse {
        var spaceResourceGroupList: List<ResourceGroupListModel>? = null
        var spaceResourceGroupListSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // RemoteResponse starts with a null list, so both {} and
                    // {"spaceResourceGroupList": null} give null. The flag matters only if that
                    // default changes.
                    spaceResourceGroupList =
                        nullableListOfResourceGroupListModelAdapter.fromJson(reader)
                    spaceResourceGroupListSet = true
                }
            }
        }
        reader.endObject()
        return RemoteResponse().apply {
            if (spaceResourceGroupListSet) {
                this.spaceResourceGroupList = spaceResourceGroupList
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoteResponse?) {
        if (value == null) {
            // A null model is refused; wrap with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("spaceResourceGroupList")
        // An empty list is written as [] and is not dropped.
        nullableListOfResourceGroupListModelAdapter.toJson(writer, value.spaceResourceGroupList)
        writer.endObject()
    }
}

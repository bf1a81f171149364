/*
 * Reads and writes PermissionModel as a JSON object with permissionDesc and permissionLabel keys.
 * fromJson gathers each known key into a local variable plus a presence flag, then fills a new
 * PermissionModel with only the keys it saw. toJson writes both keys in a fixed order, and both
 * directions share one String adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PermissionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionModel>() {
    /**
     * Order matters here. selectName yields 0 for permissionDesc, 1 for permissionLabel and -1 for
     * any other name, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("permissionDesc", "permissionLabel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "permissionDesc"
    )

    override fun fromJson(reader: JsonReader): PermissionModel {
        reader.beginObject()
        var permissionDesc: String? = null
        var permissionLabel: String? = null
        // An absent key leaves the value that PermissionModel() starts with untouched, while an
        // explicit JSON null still assigns null. If a key repeats, its last value is kept.
        var permissionDescSet = 0
        var permissionLabelSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    permissionDesc = nullableStringAdapter.fromJson(reader)
                    permissionDescSet = 1
                }

                1 -> {
                    permissionLabel = nullableStringAdapter.fromJson(reader)
                    permissionLabelSet = 1
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = PermissionModel()
        if (permissionDescSet == 1) {
            result.permissionDesc = permissionDesc
        }
        if (permissionLabelSet == 1) {
            result.permissionLabel = permissionLabel
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PermissionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always named. A null value is written as null only if the writer
        // serializes nulls; otherwise Moshi drops that key.
        writer.name("permissionDesc")
        nullableStringAdapter.toJson(writer, value.permissionDesc)
        writer.name("permissionLabel")
        nullableStringAdapter.toJson(writer, value.permissionLabel)
        writer.endObject()
    }


    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PermissionModel").append(')')
    }
}

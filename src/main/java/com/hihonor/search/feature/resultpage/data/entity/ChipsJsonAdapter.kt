/*
 * Converts between JSON objects and Chips using Moshi. fromJson reads keys in any order into local
 * variables and builds Chips only after the object closes, while toJson writes all eight
 * properties in a fixed order. The three delegate adapters are fetched from the Moshi instance
 * once, at construction, and reused on every call. Unknown keys are skipped, and chipType is the
 * only property whose absence or null makes reading fail.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChipsJsonAdapter(moshi: Moshi) : JsonAdapter<Chips>() {
    /**
     * The key order sets the indexes that selectName returns, from 0 for id through 7 for
     * chipType, so reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "identifier",
        "chipsName", "deeplink",
        "minVersion", "agentId",
        "chipId", "chipType"
    )
    /**
     * Shared by all seven nullable String properties; the "id" argument only names the field in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    /**
     * Uses the boxed Integer type, so a JSON null yields a null minVersion instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "minVersion"
    )
    /**
     * A second String adapter kept for chipType alone; it can still return null for a JSON null,
     * which the branch below turns into an error.
     */
    private val chipTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "chipType"
    )

    override fun fromJson(reader: JsonReader): Chips {
        reader.beginObject()
        var id: String? = null
        var identifier: String? = null
        var chipsName: String? = null
        var deeplink: String? = null
        var minVersion: Int? = null
        var agentId: String? = null
        var chipId: String? = null
        var chipType: String? = null

        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, or -1 for a key not listed
            // there.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> identifier = stringAdapter.fromJson(reader)
                2 -> chipsName = stringAdapter.fromJson(reader)
                3 -> deeplink = stringAdapter.fromJson(reader)
                4 -> minVersion = integerAdapter.fromJson(reader)
                5 -> agentId = stringAdapter.fromJson(reader)
                6 -> chipId = stringAdapter.fromJson(reader)
                // An explicit JSON null for chipType throws here, while a missing key is caught
                // only when Chips is built below.
                7 -> chipType = chipTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chipType", "chipType", reader)

                -1 -> {
                    // Consumes the unknown key and its whole value, nested objects included, so
                    // the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property but chipType passes through as read, so absent keys become null; a
        // missing chipType throws with the reader's path.
        return Chips(
            id,
            identifier,
            chipsName,
            deeplink,
            minVersion,
            agentId,
            chipId,
            chipType ?: throw Util.missingProperty("chipType", "chipType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Chips?) {
        if (value == null) {
            // A null Chips is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties still get their name written, but with serializeNulls off the writer
        // drops a name whose value is null, so "id": null appears only when that setting is on.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("chipsName")
        stringAdapter.toJson(writer, value.chipsName)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("minVersion")
        integerAdapter.toJson(writer, value.minVersion)
        writer.name("agentId")
        stringAdapter.toJson(writer, value.agentId)
        writer.name("chipId")
        stringAdapter.toJson(writer, value.chipId)
        writer.name("chipType")
        chipTypeAdapter.toJson(writer, value.chipType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Chips)"
}

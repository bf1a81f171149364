/*
 * Moshi adapter for AMSVersionArgInfo, whose two properties are non-null, so parsing is strict. A
 * key that is present but holds JSON null fails at once through Util.unexpectedNull. A key that
 * never appears fails after the object closes, through Util.missingProperty. Both errors report
 * the Kotlin property name (agrType, obtainVersion) beside the JSON name.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AMSVersionArgInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSVersionArgInfo>() {
    /**
     * Positions 0 and 1 select the branches in fromJson; reordering these names requires
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agrInfos", "obtainVersion")

    private val agrInfosAdapter: JsonAdapter<List<VersionArgInfoBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VersionArgInfoBean::class.java),
            emptySet(), "agrType")

    private val obtainVersionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "obtainVersion")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AMSVersionArgInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AMSVersionArgInfo {
        // Nullable locals record whether each key was seen; a null after the loop means the key
        // was absent.
        var agrInfos: List<VersionArgInfoBean>? = null
        var obtainVersion: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated agrInfos key is read again and the last value wins.
                    agrInfos = this.agrInfosAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("agrType", "agrInfos", reader)
                }

                1 -> {
                    obtainVersion = this.obtainVersionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("obtainVersion", "obtainVersion", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"agrInfos": []} reaches this point with obtainVersion still null and
        // throws missingProperty for obtainVersion.
        return AMSVersionArgInfo(
            agrType = agrInfos ?: throw Util.missingProperty("agrType", "agrInfos",
                reader), obtainVersion = obtainVersion ?: throw
            Util.missingProperty("obtainVersion", "obtainVersion", reader))
    }

    override fun toJson(writer: JsonWriter, `value`: AMSVersionArgInfo?) {
        // A null object is rejected; wrap the adapter with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agrInfos")
        this.agrInfosAdapter.toJson(writer, value.agrType)
        writer.name("obtainVersion")
        this.obtainVersionAdapter.toJson(writer, value.obtainVersion)
        writer.endObject()
    }
}

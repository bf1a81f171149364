/*
 * Reads and writes OperationServiceInfo as a JSON object with five keys. fromJson collects each
 * recognised key into a local through a shared String or List<LinkInfo> adapter and passes all
 * five to the constructor. toJson writes them back in the same fixed order. The key order in
 * options must match the when branches.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OperationServiceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OperationServiceInfo>() {

    private val options = JsonReader.Options.of(
        "serviceId",
        "serviceName",
        "appName",
        "iconUrl",
        "linkList"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "serviceId")

    private val nullableListOfLinkInfoAdapter =
        moshi.adapter<List<LinkInfo>?>(Types.newParameterizedType(List::class.java, LinkInfo::class.java),
            emptySet(),"linkList"
        )

    /**
     * The constructor declares no defaults, so a key absent from the JSON leaves its property
     * null, and no mask or reflection is needed.
     */
    override fun fromJson(reader: JsonReader): OperationServiceInfo {
        var serviceId: String? = null
        var serviceName: String? = null
        var appName: String? = null
        var iconUrl: String? = null
        var linkList: List<LinkInfo>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key keeps its last value; unmatched keys return -1 and are skipped
            // together with their value.
            when (reader.selectName(options)) {
                0 -> serviceId = nullableStringAdapter.fromJson(reader)
                1 -> serviceName = nullableStringAdapter.fromJson(reader)
                2 -> appName = nullableStringAdapter.fromJson(reader)
                3 -> iconUrl = nullableStringAdapter.fromJson(reader)
                4 -> linkList = nullableListOfLinkInfoAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }

        reader.endObject()
        return OperationServiceInfo(
            serviceId,
            serviceName,
            appName,
            iconUrl,
            linkList,
        )
    }

    /**
     * Throws NullPointerException for a null value. All five names are written, and null values
     * are handled by the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, info: OperationServiceInfo?) {
        if (info == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, info.serviceId)

        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, info.serviceName)

        writer.name("appName")
        nullableStringAdapter.toJson(writer, info.appName)

        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, info.iconUrl)

        writer.name("linkList")
        nullableListOfLinkInfoAdapter.toJson(writer, info.linkList)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OperationServiceInfo)"
}

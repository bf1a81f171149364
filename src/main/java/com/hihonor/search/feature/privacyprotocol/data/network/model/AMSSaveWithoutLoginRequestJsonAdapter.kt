/*
 * Reads and writes AMSSaveWithoutLoginRequest as a JSON object, mapping the key agrInfos to
 * signInfo through a list adapter and deviceInfo to itself through a nested object adapter.
 * fromJson collects the two values and calls the constructor directly, with no mask and no
 * reflection, because both parameters are nullable and have no defaults. toJson rejects a null
 * request and writes both keys in a fixed order.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AMSSaveWithoutLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSSaveWithoutLoginRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("agrInfos", "deviceInfo")

    private val signInfoAdapter: JsonAdapter<List<AMSSignInfoBean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AMSSignInfoBean::class.java),
            emptySet(), "signInfo"
        )

    private val deviceInfoAdapter: JsonAdapter<AMSDeviceInfoBean> =
        moshi.adapter(AMSDeviceInfoBean::class.java, emptySet(), "deviceInfo")

    override fun fromJson(reader: JsonReader): AMSSaveWithoutLoginRequest {
        reader.beginObject()

        var signInfo: List<AMSSignInfoBean>? = null
        var deviceInfo: AMSDeviceInfoBean? = null

        // A key missing from the input leaves its value null. A repeated key keeps the last value
        // read. An unknown key is skipped, name first and then value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signInfo = signInfoAdapter.fromJson(reader)
                1 -> deviceInfo = deviceInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AMSSaveWithoutLoginRequest(signInfo, deviceInfo)
    }

    override fun toJson(writer: JsonWriter, value: AMSSaveWithoutLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agrInfos")
        signInfoAdapter.toJson(writer, value.signInfo)

        writer.name("deviceInfo")
        deviceInfoAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSSaveWithoutLoginRequest)"
}

/*
 * Maps AMSDeviceInfoBean to and from a JSON object with the same four key names. deviceId, idType
 * and deviceType are required: fromJson fails on an explicit null while reading and on an absent
 * key after the object is closed, whereas deviceModel accepts both. toJson writes all four keys in
 * declaration order.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AMSDeviceInfoBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AMSDeviceInfoBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "idType",
        "deviceType",
        "deviceModel",
    )

    /**
     * Shared by deviceId and idType, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceId",
    )

    /**
     * Integer.TYPE asks for the primitive int adapter, matching the non-null deviceType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(),
        "deviceType",
    )

    /**
     * Kept apart from stringAdapter because its result is stored without a null check.
     */
    private val deviceModelAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceModel",
    )

    override fun fromJson(reader: JsonReader): AMSDeviceInfoBean {
        reader.beginObject()
        // Locals start as null, so after the loop a null means the key never appeared.
        var deviceId: String? = null
        var idType: String? = null
        var deviceType: Int? = null
        var deviceModel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once through Util.unexpectedNull,
                // which is given the property name and the JSON key.
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceId",
                        "deviceId",
                        reader,
                    )
                1 -> idType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "idType",
                        "idType",
                        reader,
                    )
                2 -> deviceType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceType",
                        "deviceType",
                        reader,
                    )
                3 -> deviceModel = deviceModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after endObject, so a missing one is reported once the
        // whole object has been consumed.
        reader.endObject()
        // Example: {"deviceId":"a","idType":"b"} passes the loop but throws missingProperty for
        // deviceType here, while deviceModel simply stays null.
        return AMSDeviceInfoBean(
            deviceId = deviceId ?: throw Util.missingProperty(
                "deviceId",
                "deviceId",
                reader,
            ),
            idType = idType ?: throw Util.missingProperty("idType", "idType", reader),
            deviceType = deviceType ?: throw Util.missingProperty(
                "deviceType",
                "deviceType",
                reader,
            ),
            deviceModel = deviceModel,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AMSDeviceInfoBean?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("idType")
        stringAdapter.toJson(writer, value_.idType)
        writer.name("deviceType")
        intAdapter.toJson(writer, value_.deviceType)
        writer.name("deviceModel")
        deviceModelAdapter.toJson(writer, value_.deviceModel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSDeviceInfoBean)"
}

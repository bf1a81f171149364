/*
 * Converts CosAuthInfo to and from a JSON object whose keys differ from the property names for
 * five fields, such as bucketName for bucket and sessionToken for token. Reading walks the
 * object's keys in any order, maps each key to an index through the options table, and stores each
 * value in a nullable local. The CosAuthInfo is built only after the whole object is consumed.
 * Eight fields are required: a required field fails with unexpectedNull when it is present as
 * null, and with missingProperty when it is absent, while duration may be absent or null. Writing
 * emits all nine keys in one fixed order, using the same delegate adapters.
 */
package com.hihonor.obs.cloud.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CosAuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CosAuthInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "region",
        "bucketName",
        "urlPrefix",
        "secretId",
        "secretKey",
        "sessionToken",
        "startTimestamp",
        "endTimestamp",
        "duration"
    )

    /**
     * One adapter serves all six required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "region"
    )

    /**
     * Primitive long adapter shared by both timestamps.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "startTime"
    )

    private val durationAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "duration"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CosAuthInfo)"

    override fun fromJson(reader: JsonReader): CosAuthInfo {
        reader.beginObject()
        var region: String? = null
        var bucket: String? = null
        var cosPathPrefix: String? = null
        var secretId: String? = null
        var secretKey: String? = null
        var token: String? = null
        var startTime: Long? = null
        var expiredTime: Long? = null
        var duration: String? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a null value fails here, while a key never seen is caught
                    // after the loop by missingProperty.
                    region = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "region", "region", reader
                    )
                }
                1 -> {
                    bucket = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bucket", "bucketName", reader
                    )
                }
                2 -> {
                    cosPathPrefix = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cosPathPrefix", "urlPrefix", reader
                    )
                }
                3 -> {
                    secretId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "secretId",
                        "secretId", reader
                    )
                }
                4 -> {
                    secretKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "secretKey",
                        "secretKey", reader
                    )
                }
                5 -> {
                    token = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "token", "sessionToken",
                        reader
                    )
                }
                6 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "startTime", "startTimestamp", reader
                        )
                }
                7 -> {
                    expiredTime = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "expiredTime", "endTimestamp", reader
                        )
                }
                // No null check: an absent duration and a null duration both leave it null.
                8 -> duration = durationAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Arguments are checked in the order written, so for {"region":"r","bucketName":"b"} the
        // error names urlPrefix, the first missing key after those two.
        return CosAuthInfo(
            region = region ?: throw missingProperty("region", "region", reader),
            bucket = bucket ?: throw missingProperty("bucket", "bucketName", reader),
            cosPathPrefix = cosPathPrefix ?: throw missingProperty("cosPathPrefix",
                "urlPrefix", reader),
            secretId = secretId ?: throw missingProperty("secretId", "secretId", reader),
            secretKey = secretKey ?: throw missingProperty("secretKey", "secretKey", reader),
            token = token ?: throw missingProperty("token", "sessionToken", reader),
            startTime = startTime ?: throw missingProperty("startTime", "startTimestamp", reader),
            expiredTime = expiredTime ?: throw missingProperty("expiredTime", "endTimestamp", reader),
            duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value: CosAuthInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values."
            )
        }
        // Keys are written under their JSON names, matching the options table, so the output reads
        // back through fromJson.
        writer.beginObject()
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("bucketName")
        stringAdapter.toJson(writer, value.bucket)
        writer.name("urlPrefix")
        stringAdapter.toJson(writer, value.cosPathPrefix)
        writer.name("secretId")
        stringAdapter.toJson(writer, value.secretId)
        writer.name("secretKey")
        stringAdapter.toJson(writer, value.secretKey)
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value.token)
        writer.name("startTimestamp")
        longAdapter.toJson(writer, value.startTime)
        writer.name("endTimestamp")
        longAdapter.toJson(writer, value.expiredTime)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}

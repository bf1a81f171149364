/*
 * Reads and writes UserSwitch as a JSON object with the keys id, status, uploaded and operateTime.
 * Parsing stores each matched key in a nullable local and skips unknown keys together with their
 * values. It builds the object only after endObject, so each of the four keys must be present and
 * non-null. Writing emits all four keys in a fixed order.
 */
package com.hihonor.search.feature.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSwitchJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSwitch>() {

    private val options = JsonReader.Options.of("id", "status", "uploaded", "operateTime")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    /**
     * Serves both status and uploaded, since both are primitive booleans.
     */
    private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "status"
    )
    private val operateTimeAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "operateTime"
    )

    override fun fromJson(reader: JsonReader): UserSwitch {
        // The locals start as null so that a missing key can be told apart from a real value such
        // as false or 0.
        var operateTime: Long? = null
        var id: String? = null
        var status: Boolean? = null
        var uploaded: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("id", "id", reader)

                1 -> status = statusAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("status", "status", reader)

                // uploaded reuses the status adapter, and a JSON null here throws instead of
                // defaulting to false.
                2 -> uploaded = statusAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("uploaded", "uploaded", reader)

                3 -> operateTime = operateTimeAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("operateTime", "operateTime", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the unknown key and its whole value,
                    // including any nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a","status":true,"operateTime":5} throws here because uploaded is
        // missing, even though the other three were read.
        return UserSwitch(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            uploaded = uploaded ?: throw Util
                .missingProperty("uploaded", "uploaded", reader),
            operateTime = operateTime ?: throw Util
                .missingProperty("operateTime", "operateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSwitch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("uploaded")
        statusAdapter.toJson(writer, value_.uploaded)

        writer.name("operateTime")
        operateTimeAdapter.toJson(writer, value_.operateTime)
        writer.endObject()
    }

    /**
     * 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserSwitch")
        append(')')
    }
}

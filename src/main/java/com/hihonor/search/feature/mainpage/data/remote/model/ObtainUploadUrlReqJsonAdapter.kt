/*
 * Converts ObtainUploadUrlReq to and from JSON with the keys bizType and fileType, using a
 * non-null String adapter and a List<String> adapter built from a parameterized type. Both
 * properties are required, so fromJson needs no mask or reflective constructor. It throws as soon
 * as either key holds null, and again after the object ends if either key never appeared.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ObtainUploadUrlReqJsonAdapter(moshi: Moshi) : JsonAdapter<ObtainUploadUrlReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bizType", "fileType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bizType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fileType")

  public override fun fromJson(reader: JsonReader): ObtainUploadUrlReq {
    var bizType: String? = null
    var fileType: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once through Util.unexpectedNull instead of being stored, and
        // a duplicate key overwrites the earlier value.
        0 -> bizType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bizType",
            "bizType", reader)
        1 -> fileType = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType",
            "fileType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys raise Util.missingProperty; for example, {"bizType":"x"} reaches here with
    // fileType still null and throws for fileType.
    return ObtainUploadUrlReq(
        bizType = bizType ?: throw Util.missingProperty("bizType", "bizType", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ObtainUploadUrlReq?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bizType")
    stringAdapter.toJson(writer, value_.bizType)
    writer.name("fileType")
    listOfStringAdapter.toJson(writer, value_.fileType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ObtainUploadUrlReq").append(')')
    }
}

/*
 * Converts HotAppNegBackRsp to and from a JSON object whose three keys are all required: "code"
 * and "cnMessage" as strings and "success" as a boolean. fromJson matches each key by its index in
 * options and holds the values in nullable locals. It skips unknown keys and builds the object
 * only after endObject, so key order in the input does not matter. toJson always writes the three
 * keys in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [HotAppNegBackRsp].
 */
public class HotAppNegBackRspJsonAdapter(moshi: Moshi) : JsonAdapter<HotAppNegBackRsp>() {
  /**
   * The index order here drives the branches in fromJson: 0 is code, 1 is cnMessage and 2 is
   * success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "cnMessage", "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  /**
   * This is the primitive boolean adapter, so a JSON null read through it comes back as null,
   * which fromJson rejects.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  public override fun fromJson(reader: JsonReader): HotAppNegBackRsp {
    var code: String? = null
    var cnMessage: String? = null
    var success: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws right away, while an absent key is caught only after the
        // object has been read.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> cnMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cnMessage",
            "cnMessage", reader)
        2 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input throws here; for example, {"code":"0","success":true} fails on
    // cnMessage.
    return HotAppNegBackRsp(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        cnMessage = cnMessage ?: throw Util.missingProperty("cnMessage", "cnMessage", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HotAppNegBackRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("cnMessage")
    stringAdapter.toJson(writer, value_.cnMessage)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HotAppNegBackRsp").append(')') }
}

/*
 * Converts ThenAskCheckReq to and from a JSON object with the keys session, llmCode and device,
 * each handled by its own adapter obtained from the Moshi instance. All three fields are required
 * and non-null, so fromJson needs no defaults bitmask. It rejects an explicit JSON null as soon as
 * it is read, and a missing key after the object closes. toJson writes the three keys in that
 * fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThenAskCheckReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThenAskCheckReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session", "llmCode", "device")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java, emptySet(),
      "session")

  private val llmCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "llmCode")

  private val deviceAdapter: JsonAdapter<ChatDevice> = moshi.adapter(ChatDevice::class.java,
      emptySet(), "device")

  override fun toString(): String = "GeneratedJsonAdapter(ThenAskCheckReq)"

  override fun fromJson(reader: JsonReader): ThenAskCheckReq {
    var session: Session? = null
    var llmCode: String? = null
    var device: ChatDevice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          session = sessionAdapter.fromJson(reader)
          // An explicit null fails here with the JSON path, before any later keys are read.
          if (session == null) {
            throw Util.unexpectedNull("session", "session", reader)
          }
        }
        1 -> {
          llmCode = llmCodeAdapter.fromJson(reader)
          if (llmCode == null) {
            throw Util.unexpectedNull("llmCode", "llmCode", reader)
          }
        }
        2 -> {
          device = deviceAdapter.fromJson(reader)
          if (device == null) {
            throw Util.unexpectedNull("device", "device", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked after endObject in field order, so the error names the first missing
    // one: with no session and no device, only session is reported.
    if (session == null) {
      throw Util.missingProperty("session", "session", reader)
    }
    if (llmCode == null) {
      throw Util.missingProperty("llmCode", "llmCode", reader)
    }
    if (device == null) {
      throw Util.missingProperty("device", "device", reader)
    }
    return ThenAskCheckReq(
        session = session,
        llmCode = llmCode,
        device = device
        )
  }

  /**
   * A null value throws here, so callers that need null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: ThenAskCheckReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    sessionAdapter.toJson(writer, value.session)
    writer.name("llmCode")
    llmCodeAdapter.toJson(writer, value.llmCode)
    writer.name("device")
    deviceAdapter.toJson(writer, value.device)
    writer.endObject()
  }
}

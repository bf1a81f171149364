/*
 * Converts ClickActionJson to and from a JSON object with Moshi. Reading matches each key against
 * a fixed name table, hands values to per-type adapters, skips unknown keys, and builds the object
 * only after the closing brace. Writing always emits both keys, including a null fromInfoId.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ClickActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ClickActionJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fromInfoId", "eventTime")

  private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
      moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "eventTime")

  public override fun fromJson(reader: JsonReader): ClickActionJson {
    var fromInfoId: InfoIdJson? = null
    var eventTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index within options (0 for fromInfoId, 1 for eventTime) or -1 for
      // any other name.
      when (reader.selectName(options)) {
        0 -> {
          fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
        }
        // An explicit JSON null for eventTime fails here, while an absent key is caught only when
        // the object is built.
        1 -> eventTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventTime", "eventTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; for example {"eventTime":5} yields fromInfoId null and
    // eventTime 5.
    return ClickActionJson(
        fromInfoId = fromInfoId,
        eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClickActionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromInfoId")
    nullableInfoIdJsonAdapter.toJson(writer, value_.fromInfoId)
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ClickActionJson").append(')') }
}

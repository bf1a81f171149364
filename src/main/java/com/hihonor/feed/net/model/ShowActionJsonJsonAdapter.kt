/*
 * Reads and writes ShowActionJson as a JSON object with keys fromInfoId, eventTime, duration and
 * maxDuration. fromJson accepts these keys in any order and skips unknown ones. The three Long
 * fields are required, and the nested fromInfoId is optional. mask0 records whether fromInfoId
 * appeared, which decides between the plain constructor and a cached reflective defaults
 * constructor. toJson writes all four keys in a fixed order and rejects a null value.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShowActionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowActionJson>() {
  /**
   * Index mapping for selectName: 0 fromInfoId, 1 eventTime, 2 duration, 3 maxDuration; -1 means
   * an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fromInfoId", "eventTime",
      "duration", "maxDuration")

  private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
      moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

  /**
   * This single Long adapter is reused for eventTime, duration and maxDuration.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "eventTime")

  @Volatile
  private var constructorRef: Constructor<ShowActionJson>? = null

  override fun fromJson(reader: JsonReader): ShowActionJson {
    var fromInfoId: InfoIdJson? = null
    var eventTime: Long? = null
    var duration: Long? = null
    var maxDuration: Long? = null
    // Each set bit marks a parameter to be defaulted; only bit 0 (fromInfoId) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
          // Clears bit 0: -1 and 0xfffffffe gives -2, which marks fromInfoId as supplied even when
          // its JSON value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> eventTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eventTime", "eventTime", reader)
        2 -> duration = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("duration", "duration", reader)
        3 -> maxDuration = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxDuration", "maxDuration", reader)
      }
    }
    reader.endObject()
    // Since fromInfoId is the only defaultable parameter, -2 means nothing needs a default and the
    // constructor can be called directly.
    if (mask0 == 0xfffffffe.toInt()) {
      return ShowActionJson(
          fromInfoId = fromInfoId,
          eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          maxDuration = maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration",
              reader)
      )
    }
    // On this path fromInfoId was absent, so the defaults constructor receives mask0 = -1 plus a
    // null marker and applies fromInfoId's declared default of null.
    val localConstructor: Constructor<ShowActionJson> = this.constructorRef ?:
        ShowActionJson::class.java.getDeclaredConstructor(InfoIdJson::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        fromInfoId,
        eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowActionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromInfoId")
    nullableInfoIdJsonAdapter.toJson(writer, value_.fromInfoId)
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("maxDuration")
    longAdapter.toJson(writer, value_.maxDuration)
    writer.endObject()
  }

  /**
   * Capacity 36 equals 21 + 14 + 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShowActionJson").append(')') }
}

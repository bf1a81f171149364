/*
 * Converts between JSON objects and LogVideoPlayJson values through Moshi. fromJson matches each
 * key against a fixed name table and reads its value with a delegate adapter that Moshi supplies
 * at construction. It records in a bit mask which of the last four parameters were supplied. It
 * then builds the object with the plain constructor, or with a cached, reflectively found defaults
 * constructor when any of those four is absent. toJson writes all eight properties in a fixed
 * order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogVideoPlayJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogVideoPlayJson>() {
  /**
   * selectName returns the position of the matched name in this list, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "categoryId",
      "videoPlayAction", "cpRequestId", "callPosition", "offPersonalRec", "logInfo")

  private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
      moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

  /**
   * Shared by cpId, categoryId, cpRequestId, callPosition and logInfo, so its name argument refers
   * only to the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cpId")

  private val videoPlayActionJsonAdapter: JsonAdapter<VideoPlayActionJson> =
      moshi.adapter(VideoPlayActionJson::class.java, emptySet(), "videoPlayAction")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "offPersonalRec")

  @Volatile
  private var constructorRef: Constructor<LogVideoPlayJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LogVideoPlayJson").append(')') }

  override fun fromJson(reader: JsonReader): LogVideoPlayJson {
    var infoId: InfoIdJson? = null
    var cpId: String? = null
    var categoryId: String? = null
    var videoPlayAction: VideoPlayActionJson? = null
    var cpRequestId: String? = null
    var callPosition: String? = null
    var offPersonalRec: Int? = null
    var logInfo: String? = null
    // A set bit tells the defaults constructor to use that parameter's default; branches 4 to 7
    // clear bits 4 to 7. Example: with only cpRequestId and logInfo present, 0xffffffff and
    // 0xffffffef and 0xffffff7f gives 0xffffff6f.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means an unknown key, so both its name and its value are skipped to leave the reader at
      // the next entry.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> infoId = nullableInfoIdJsonAdapter.fromJson(reader)
        1 -> cpId = nullableStringAdapter.fromJson(reader)
        2 -> categoryId = nullableStringAdapter.fromJson(reader)
        // A videoPlayAction that is present but null fails here with unexpectedNull; an absent one
        // fails only after the loop, with missingProperty.
        3 -> videoPlayAction = videoPlayActionJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("videoPlayAction", "videoPlayAction", reader)
        4 -> {
          cpRequestId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          callPosition = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          offPersonalRec = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          logInfo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 4 to 7 are all clear, meaning cpRequestId, callPosition, offPersonalRec
    // and logInfo all appeared, even as null; the 0xffffff6f example fails this test and takes the
    // reflective path.
    if (mask == 0xffffff0f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LogVideoPlayJson(
          infoId = infoId,
          cpId = cpId,
          categoryId = categoryId,
          videoPlayAction = videoPlayAction ?:
              throw Util.missingProperty("videoPlayAction", "videoPlayAction", reader),
          cpRequestId = cpRequestId,
          callPosition = callPosition,
          offPersonalRec = offPersonalRec,
          logInfo = logInfo)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<LogVideoPlayJson> =
          this.constructorRef ?:
              LogVideoPlayJson::class.java.getDeclaredConstructor(InfoIdJson::class.java,
              String::class.java, String::class.java, VideoPlayActionJson::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      // The mask fills the trailing Int slot and null fills the marker slot; parameters whose bit
      // is still set, such as callPosition and offPersonalRec in the example, take their declared
      // defaults instead of the null read here.
      return localConstructor.newInstance(
          infoId,
          cpId,
          categoryId,
          videoPlayAction ?:
              throw Util.missingProperty("videoPlayAction", "videoPlayAction", reader),
          cpRequestId,
          callPosition,
          offPersonalRec,
          logInfo,
          mask,
          null
      )
    }
  }

  /**
   * Writes every name even when its value is null, and the writer's settings decide whether nulls
   * reach the output; a null value_ is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LogVideoPlayJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("infoId")
    nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
    writer.name("cpId")
    nullableStringAdapter.toJson(writer, value_.cpId)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("videoPlayAction")
    videoPlayActionJsonAdapter.toJson(writer, value_.videoPlayAction)
    writer.name("cpRequestId")
    nullableStringAdapter.toJson(writer, value_.cpRequestId)
    writer.name("callPosition")
    nullableStringAdapter.toJson(writer, value_.callPosition)
    writer.name("offPersonalRec")
    nullableIntAdapter.toJson(writer, value_.offPersonalRec)
    writer.name("logInfo")
    nullableStringAdapter.toJson(writer, value_.logInfo)
    writer.endObject()
  }
}

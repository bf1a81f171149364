/*
 * Moshi adapter that converts LogShowJson to and from a JSON object. fromJson fills one local per
 * key and records in a bit mask which defaulted parameters were read. It then builds the object
 * either through the plain constructor or through Kotlin's synthetic defaults constructor, which
 * it finds by reflection and caches. toJson writes all nine keys in a fixed order through the
 * per-type delegate adapters created at construction.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [LogShowJson].
 */
internal class LogShowJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LogShowJson>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson and the constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId",
      "categoryId", "cpRequestId", "callPosition", "showAction", "offPersonalRec", "logInfo",
      "infoClass")

  private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> = moshi.adapter(InfoIdJson::class.java,
      emptySet(), "infoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpId")

  private val showActionJsonAdapter: JsonAdapter<ShowActionJson> =
      moshi.adapter(ShowActionJson::class.java, emptySet(), "showAction")

  /**
   * The boxed Integer type is used so that a JSON null can be returned as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offPersonalRec")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logInfo")

  /**
   * Cached reflective constructor; if two threads race to look it up, both simply get an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LogShowJson>? = null

  /**
   * Capacity 33 is exactly the length of the string built here.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LogShowJson").append(')') }

  override fun fromJson(reader: JsonReader): LogShowJson {
    var infoId: InfoIdJson? = null
    var cpId: String? = null
    var categoryId: String? = null
    var cpRequestId: String? = null
    var callPosition: String? = null
    var showAction: ShowActionJson? = null
    var offPersonalRec: Int? = null
    var logInfo: String? = null
    var infoClass: String? = null
    // Bit n stands for constructor parameter n, and a set bit means that parameter falls back to
    // its default; the branches clear bits 3, 4, 6, 7 and 8, the positions of the five defaulted
    // parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit JSON null for a non-null
        // property throws.
        0 -> infoId = infoIdJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoId",
            "infoId", reader)
        1 -> cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpId", "cpId",
            reader)
        2 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        3 -> { cpRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cpRequestId", "cpRequestId", reader)
             mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> { callPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "callPosition", "callPosition", reader)
             mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> showAction = showActionJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showAction", "showAction", reader)
        // A JSON null still clears the bit, so the value is passed as null instead of taking the
        // default.
        6 -> { offPersonalRec = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> { logInfo = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> { infoClass = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe27 is -1 with bits 3, 4, 6, 7 and 8 cleared (8+16+64+128+256 = 0x1D8), meaning every
    // defaulted key appeared, so no defaults are needed and the !! on cpRequestId and callPosition
    // cannot fail.
    if (mask0 == 0xfffffe27.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LogShowJson(
          infoId = infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
          cpId = cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
          categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          cpRequestId = cpRequestId!!,
          callPosition = callPosition!!,
          showAction = showAction ?: throw Util.missingProperty("showAction", "showAction",
              reader),
          offPersonalRec = offPersonalRec,
          logInfo = logInfo,
          infoClass = infoClass
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LogShowJson::class.java.getDeclaredConstructor(InfoIdJson::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, ShowActionJson::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required keys still throw when missing; the mask tells the synthetic constructor which of
      // the null arguments to replace with their declared defaults.
      return localConstructor.newInstance(
          infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
          cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
          categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          cpRequestId,
          callPosition,
          showAction ?: throw Util.missingProperty("showAction", "showAction", reader),
          offPersonalRec,
          logInfo,
          infoClass,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null values of the nullable fields are handed to their adapters, so whether they appear as
   * JSON null depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: LogShowJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("infoId")
    infoIdJsonAdapter.toJson(writer, value_.infoId)
    writer.name("cpId")
    stringAdapter.toJson(writer, value_.cpId)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("cpRequestId")
    stringAdapter.toJson(writer, value_.cpRequestId)
    writer.name("callPosition")
    stringAdapter.toJson(writer, value_.callPosition)
    writer.name("showAction")
    showActionJsonAdapter.toJson(writer, value_.showAction)
    writer.name("offPersonalRec")
    nullableIntAdapter.toJson(writer, value_.offPersonalRec)
    writer.name("logInfo")
    nullableStringAdapter.toJson(writer, value_.logInfo)
    writer.name("infoClass")
    nullableStringAdapter.toJson(writer, value_.infoClass)
    writer.endObject()
  }
}

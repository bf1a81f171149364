/*
 * Converts between JSON objects and LikeRequestBody with Moshi. fromJson matches each key to a
 * field by its index in options and decodes it with the adapter for that field's type. It records
 * in a bit mask which defaulted constructor parameters arrived, then builds the object by a direct
 * constructor call or through the reflected default-argument constructor. sdkInfo and
 * sessionStartMode are assigned as properties afterwards, and toJson writes all twelve fields in
 * options order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LikeRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LikeRequestBody>() {
  /**
   * Order matters: selectName returns the position in this list, and that position is the case
   * number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "infoClass",
      "categoryId", "categoryVersion", "offPersonalRec", "eventTime", "action", "osVersion",
      "machineType", "sdkInfo", "sessionStartMode")

  private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> = moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

  /**
   * One adapter per type is shared by every field of that type, so cpId, infoClass, categoryId and
   * sessionStartMode all use this one.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cpId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryVersion")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "offPersonalRec")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventTime")

  /**
   * This adapter is for non-null strings and is also used for osVersion; fromJson rejects a JSON
   * null for either field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

  private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

  @Volatile
  private var constructorRef: Constructor<LikeRequestBody>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LikeRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): LikeRequestBody {
    var infoId: InfoIdJson? = null
    var cpId: String? = null
    var infoClass: String? = null
    var categoryId: String? = null
    var categoryVersion: Long? = null
    var offPersonalRec: Int? = null
    var eventTime: Long? = null
    var action: String? = null
    var osVersion: String? = null
    var machineType: Int? = null
    var sdkInfo: SdkInfoJson? = null
    var sessionStartMode: String? = null
    // Marks that sessionStartMode appeared, so an explicit JSON null can still overwrite the
    // property later.
    var sessionStartModeSet: Byte = 0b0
    // Each bit stands for one constructor parameter by position, and a set bit means use its
    // default; only bits 5 (offPersonalRec), 8 (osVersion) and 9 (machineType) are ever cleared.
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
          infoId = nullableInfoIdJsonAdapter.fromJson(reader)
        }
        1 -> {
          cpId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          infoClass = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          categoryVersion = nullableLongAdapter.fromJson(reader)
        }
        5 -> {
          offPersonalRec = nullableIntAdapter.fromJson(reader)
          // Clears bit 5 (0x20), even when the value read is null.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // eventTime has no default: a JSON null throws here, while an absent key throws
          // missingProperty when the object is built.
          eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
              "eventTime", reader)
        }
        7 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
        }
        8 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "osVersion", reader)
          // Bit 8 is cleared only after a non-null read, so the later cast to String holds.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          machineType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
              "sdkInfo", reader)
        }
        11 -> {
          sessionStartMode = nullableStringAdapter.fromJson(reader)
          sessionStartModeSet = 0b1
        }
      }
    }
    reader.endObject()
    @Suppress("NAME_SHADOWING", "LocalVariableName") val localMask0 = mask0
    // 0xfffffcdf is -1 with bits 5, 8 and 9 cleared, so it matches only when all three defaulted
    // parameters were present; if osVersion was absent the mask is 0xfffffddf and the reflective
    // path runs instead.
    @Suppress("UNCHECKED_CAST") val result: LikeRequestBody = if (localMask0 == 0xfffffcdf.toInt()
        ) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST") LikeRequestBody(
        infoId = infoId,
        cpId = cpId,
        infoClass = infoClass,
        categoryId = categoryId,
        categoryVersion = categoryVersion,
        offPersonalRec = offPersonalRec,
        eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        osVersion = osVersion as String,
        machineType = machineType
      )
    } else {
      // The parameter types must match the synthetic constructor: first the ten fields, with
      // eventTime as a primitive long, then the int mask and the marker, which is passed as null.
      val localConstructor: Constructor<LikeRequestBody> = this.constructorRef
          ?: LikeRequestBody::class.java.getDeclaredConstructor(InfoIdJson::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Long::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          infoId,
          cpId,
          infoClass,
          categoryId,
          categoryVersion,
          offPersonalRec,
              eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
              action ?: throw Util.missingProperty("action", "action", reader),
          osVersion,
          machineType,
          localMask0,
          null
      )
    }
    // sdkInfo is null here only when its key was absent, because a JSON null throws above; in that
    // case the value set by the constructor stays.
    result.sdkInfo = sdkInfo ?: result.sdkInfo
    // Unlike sdkInfo, an explicitly null sessionStartMode replaces the property's value.
    if (sessionStartModeSet == 0b1.toByte()) {
      result.sessionStartMode = sessionStartMode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: LikeRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("infoId")
    nullableInfoIdJsonAdapter.toJson(writer, value_.infoId)
    writer.name("cpId")
    nullableStringAdapter.toJson(writer, value_.cpId)
    writer.name("infoClass")
    nullableStringAdapter.toJson(writer, value_.infoClass)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("categoryVersion")
    nullableLongAdapter.toJson(writer, value_.categoryVersion)
    writer.name("offPersonalRec")
    nullableIntAdapter.toJson(writer, value_.offPersonalRec)
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("machineType")
    nullableIntAdapter.toJson(writer, value_.machineType)
    writer.name("sdkInfo")
    sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
    writer.name("sessionStartMode")
    nullableStringAdapter.toJson(writer, value_.sessionStartMode)
    writer.endObject()
  }
}

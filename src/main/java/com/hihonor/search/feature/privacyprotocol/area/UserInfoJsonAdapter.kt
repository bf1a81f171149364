/*
 * Reads and writes UserInfo as JSON with Moshi. fromJson requires agrType and tracks in a mask
 * whether version and signTime appeared. It uses the plain constructor when both appeared and a
 * cached default-arguments constructor otherwise. toJson writes the three fields in order.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agrType", "version", "signTime")

  private val agrTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "agrType")

  /**
   * One adapter serves both version and signTime, because both are Long?.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "version")

  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  override fun fromJson(reader: JsonReader): UserInfo {
    var agrType: Int? = null
    var version: Long? = null
    var signTime: Long? = null
    // Bits 1 and 2 stand for version and signTime. agrType has no bit because it has no default
    // and is checked after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws, because agrType is a non-null Int.
        0 -> agrType = agrTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agrType",
            "agrType", reader)
        1 -> {
          // An explicit null still clears the bit, so {"agrType":1,"version":null} yields a null
          // version rather than the default 0.
          version = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          signTime = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when bits 1 and 2 are both cleared, meaning both defaulted fields appeared. A
    // missing agrType throws in either branch.
    if (mask0 == 0xfffffff9.toInt()) {
      return UserInfo(
        agrType = agrType ?: throw Util.missingProperty("agrType", "agrType", reader),
        version = version,
        signTime = signTime
      )
    } else {
      // Example: {"agrType":2} leaves mask0 at -1, so version and signTime both take their default
      // of 0.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
          UserInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          agrType ?: throw Util.missingProperty("agrType", "agrType", reader),
          version,
          signTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agrType")
    agrTypeAdapter.toJson(writer, value_.agrType)
    writer.name("version")
    longAdapter.toJson(writer, value_.version)
    writer.name("signTime")
    longAdapter.toJson(writer, value_.signTime)
    writer.endObject()
  }

  /**
   * Capacity 30 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 8 for
   * "UserInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }
}

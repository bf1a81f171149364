/*
 * Reads and writes SigningArea as a JSON object with Moshi, handing each field to a per-type
 * adapter built once in the constructor. fromJson walks the object's names and records in a bit
 * mask which defaulted properties appeared. It then calls either the primary constructor or a
 * cached reflective default-arguments constructor. toJson always writes all four properties in a
 * fixed order.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SigningAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SigningArea>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so reordering
   * them breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userID", "agreeStatus",
      "signInformation", "chgNoticeInfoList")

  private val userIDAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userID")

  private val agreeStatusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "agreeStatus")

  private val signInformationAdapter: JsonAdapter<Map<Int, UserInfo>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      UserInfo::class.java), emptySet(), "signInformation")

  private val chgNoticeInfoListAdapter: JsonAdapter<List<ChgNoticeInfoList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChgNoticeInfoList::class.java),
      emptySet(), "chgNoticeInfoList")

  /**
   * Looked up lazily on the first read that omits a defaulted property. It is volatile so other
   * threads see the cached constructor, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SigningArea>? = null

  override fun fromJson(reader: JsonReader): SigningArea {
    var userID: String? = null
    var agreeStatus: Int = 0
    var signInformation: Map<Int, UserInfo>? = null
    var chgNoticeInfoList: List<ChgNoticeInfoList>? = null
    // Starts with every bit set. Reading userID, agreeStatus or chgNoticeInfoList clears bit 0, 1
    // or 3. A bit still set later tells the default constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, and its bit stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userID = userIDAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          // A JSON null here throws, because agreeStatus is a non-null Int.
          agreeStatus = agreeStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreeStatus",
              "agreeStatus", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // No mask bit is cleared here: signInformation has no default, so its absence is
          // reported after the loop instead.
          signInformation = signInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "signInformation", "signInformation", reader)
        }
        3 -> {
          chgNoticeInfoList = chgNoticeInfoListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when bits 0, 1 and 3 are all cleared, meaning every defaulted property
    // appeared, so no defaults are needed.
    if (mask0 == 0xfffffff4.toInt()) {
      return SigningArea(
        userID = userID,
        agreeStatus = agreeStatus,
        signInformation = signInformation ?: throw Util.missingProperty("signInformation",
            "signInformation", reader),
        chgNoticeInfoList = chgNoticeInfoList
      )
    } else {
      // Example: {"signInformation":{}} leaves mask0 at -1, so the synthetic constructor fills
      // userID with null, agreeStatus with 0 and chgNoticeInfoList with null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SigningArea> = this.constructorRef ?:
          SigningArea::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Map::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          userID,
          agreeStatus,
          signInformation ?: throw Util.missingProperty("signInformation",
              "signInformation", reader),
          chgNoticeInfoList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SigningArea?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userID")
    userIDAdapter.toJson(writer, value_.userID)
    writer.name("agreeStatus")
    agreeStatusAdapter.toJson(writer, value_.agreeStatus)
    writer.name("signInformation")
    signInformationAdapter.toJson(writer, value_.signInformation)
    writer.name("chgNoticeInfoList")
    chgNoticeInfoListAdapter.toJson(writer, value_.chgNoticeInfoList)
    writer.endObject()
  }

  /**
   * Capacity 33 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 11 for
   * "SigningArea" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SigningArea").append(')') }
}

/*
 * Converts ShareActionJson to and from a JSON object with keys eventTime, platform and fromInfoId.
 * fromJson accepts these keys in any order and skips unknown ones. It uses mask0 to record whether
 * the optional fromInfoId appeared. Then it either calls the constructor directly or, through a
 * cached reflective constructor, lets the class supply its own default. toJson writes all three
 * keys in a fixed order using adapters built once from the given Moshi.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShareActionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareActionJson>() {
  /**
   * selectName returns the matching index here (0 eventTime, 1 platform, 2 fromInfoId) or -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "platform",
      "fromInfoId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fromInfoId")

  /**
   * Caches the lazily looked-up defaults constructor; concurrent first calls may each look it up
   * and store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<ShareActionJson>? = null

  override fun fromJson(reader: JsonReader): ShareActionJson {
    var eventTime: Long? = null
    var platform: String? = null
    var fromInfoId: String? = null
    // A set bit tells the defaults constructor to use that parameter's default, so -1 starts with
    // every parameter defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for this non-null field fails here, while an absent key fails only
        // later through missingProperty.
        0 -> eventTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eventTime", "eventTime", reader)
        1 -> platform = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        2 -> {
          fromInfoId = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4) for the third parameter: -1 and 0xfffffffb gives -5, so
          // fromInfoId counts as supplied even when its value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffb.toInt()) {
      return ShareActionJson(
          eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
          platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
          fromInfoId = fromInfoId
      )
    }
    // Reached only when fromInfoId never appeared, so mask0 is still -1 and the class's declared
    // default fills it in.
    val localConstructor: Constructor<ShareActionJson> = this.constructorRef ?:
        ShareActionJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
        platform ?: throw Util.missingProperty("platform", "platform", reader),
        fromInfoId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShareActionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("fromInfoId")
    nullableStringAdapter.toJson(writer, value_.fromInfoId)
    writer.endObject()
  }

  /**
   * Capacity 37 is exactly 21 + 15 + 1 characters of the built string.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShareActionJson").append(')') }
}

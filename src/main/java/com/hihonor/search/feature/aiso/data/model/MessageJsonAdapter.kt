/*
 * Converts Message to and from a JSON object with the keys role, contentType, content and
 * hybridContent. fromJson marks each key it reads in a bitmask. When all four are present it
 * builds Message directly; when any is missing it uses a cached reflective constructor that
 * applies the declared defaults for the missing ones. The nested hybridContent object is read and
 * written by the adapter Moshi supplies for MessageHybrid.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role", "contentType",
      "content", "hybridContent")

  /**
   * One adapter serves role, contentType and content because all three are nullable Strings; the
   * "role" label passed to the lookup does not limit it to that key.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "role")

  private val hybridContentAdapter: JsonAdapter<MessageHybrid?> =
      moshi.adapter(MessageHybrid::class.java, emptySet(), "hybridContent")

  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')')
  }

  override fun fromJson(reader: JsonReader): Message {
    var role: String? = null
    var contentType: String? = null
    var content: String? = null
    var hybridContent: MessageHybrid? = null
    // A property's bit is cleared once it is read; bits still set use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes come from the order of the names in options, so adding a key means updating
      // both that list and these branches.
      when (reader.selectName(options)) {
        0 -> {
            role = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            contentType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            content = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            hybridContent = hybridContentAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means bits 0–3 were all cleared. For example, input that has only "role" and
    // "content" leaves bits 1 and 3 set, so the defaults constructor fills in contentType and
    // hybridContent.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      Message(
        role = role,
        contentType = contentType,
        content = content,
        hybridContent = hybridContent
      )
    } else {
      // This lookup happens only on the first read that is missing a key; later calls reuse
      // constructorRef. The argument types must stay in step with Message's constructor.
      val localConstructor: Constructor<Message> = this.constructorRef ?:
          Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, MessageHybrid::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(role, contentType,
      content, hybridContent, mask0, null)
    }
  }

  /**
   * Every key is written even when its value is null, in the same order that options lists them.
   */
  override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("contentType")
    stringAdapter.toJson(writer, value.contentType)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("hybridContent")
    hybridContentAdapter.toJson(writer, value.hybridContent)
    writer.endObject()
  }
}

/*
 * Converts MessageHybrid to and from a JSON object with four keys, passing each key's value to a
 * Moshi adapter looked up once in the constructor. fromJson accepts the keys in any order and
 * records in a bitmask which ones it read. If all four were read it calls the normal constructor;
 * otherwise it calls a reflective defaults constructor that fills in the missing ones. toJson
 * writes all four keys, always in the same order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageHybridJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageHybrid>() {
  /**
   * The order of these names sets the index that selectName returns: commands 0, recommendPrompts
   * 1, text 2, fileRiskResults 3. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("commands", "recommendPrompts", "text", "fileRiskResults")

  private val commandsAdapter: JsonAdapter<List<MessageCommand>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageCommand::class.java),
      emptySet(), "commands")

  private val recommendPromptsAdapter: JsonAdapter<List<MessageRecommendPrompt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MessageRecommendPrompt::class.java), emptySet(), "recommendPrompts")

  private val textAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val fileRiskResultsAdapter: JsonAdapter<List<FileRiskResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileRiskResult::class.java),
      emptySet(), "fileRiskResults")

  @Volatile
  private var constructorRef: Constructor<MessageHybrid>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MessageHybrid").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageHybrid {
    var commands: List<MessageCommand>? = null
    var recommendPrompts: List<MessageRecommendPrompt>? = null
    var text: String? = null
    var fileRiskResults: List<FileRiskResult>? = null
    // A property's bit is cleared once it is read; bits still set use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commands = commandsAdapter.fromJson(reader)
          // If a key appears twice, the later value replaces the earlier one; the bit is already
          // clear, so the mask stays the same.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          recommendPrompts = recommendPromptsAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fileRiskResults = fileRiskResultsAdapter.fromJson(reader)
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
    // Reading all four keys clears bits 0–3 and leaves 0xFFFFFFF0. If "text" is missing, bit 2
    // stays set and the mask is 0xFFFFFFF4, so the else branch runs and the constructor uses the
    // declared default for text.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      MessageHybrid(
        commands = commands,
        recommendPrompts = recommendPrompts,
        text = text,
        fileRiskResults = fileRiskResults
      )
    } else {
      // The parameter list must match the four fields in declaration order, followed by the int
      // mask that selects which defaults to apply and the marker type; newInstance passes null for
      // the marker.
      val localConstructor = this.constructorRef ?:
          MessageHybrid::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        String::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          commands, recommendPrompts, text, fileRiskResults, mask0, null
      )
    }
  }

  /**
   * A null value is rejected instead of written as JSON null, so callers that need to write null
   * must wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MessageHybrid?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commands")
    commandsAdapter.toJson(writer, value.commands)
    writer.name("recommendPrompts")
    recommendPromptsAdapter.toJson(writer, value.recommendPrompts)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("fileRiskResults")
    fileRiskResultsAdapter.toJson(writer, value.fileRiskResults)
    writer.endObject()
  }
}

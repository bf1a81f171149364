/*
 * Converts MessageRecommendPrompt to and from a JSON object with a single "text" key, and skips
 * any other keys. fromJson tracks in bit 0 of a mask whether "text" was read. It then uses the
 * plain constructor when the key was present, or a cached reflective constructor that applies the
 * declared default when it was absent.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageRecommendPromptJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageRecommendPrompt>() {
  /**
   * "text" is the only known name and gets index 0; selectName returns -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<MessageRecommendPrompt>? = null

   override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MessageRecommendPrompt").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageRecommendPrompt {
    var text: String? = null
    // A property's bit is cleared once it is read; bits still set use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading "text" clears bit 0 and gives 0xFFFFFFFE. An empty object {} leaves the mask at -1,
    // so the defaults constructor runs and text takes its default.
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      MessageRecommendPrompt(
        text = text
      )
    } else {
       // The parameters are the one String field, the int mask and the marker type. The
       // constructor is found on the first use and stored for later calls.
       val localConstructor = this.constructorRef ?: MessageRecommendPrompt::class.java
           .getDeclaredConstructor(String::class.java,
           Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
           this.constructorRef = it
       }
      localConstructor.newInstance(text, mask0, null)
    }
  }

  /**
   * "text" is always written, so the output has the same single key no matter what the value
   * holds.
   */
  override fun toJson(writer: JsonWriter, value: MessageRecommendPrompt?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}

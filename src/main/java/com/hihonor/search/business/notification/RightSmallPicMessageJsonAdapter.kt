/*
 * Converts RightSmallPicMessage to and from a JSON object with the keys messageTitle,
 * messageContent, picUrl and linkList. Each value goes through its own delegate adapter, taken
 * from the supplied Moshi when the adapter is built. fromJson reads keys in any order into locals
 * and clears one bit of a mask for each key it sees. That mask then picks either the plain
 * constructor or a cached reflective one that fills in defaults for absent keys. toJson writes the
 * four keys in a fixed order, and the only state kept between calls is the constructor lookup.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RightSmallPicMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RightSmallPicMessage>() {
  /**
   * The key order here sets the indexes selectName returns, 0 for messageTitle through 3 for
   * linkList, and these must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageTitle", "messageContent",
      "picUrl", "linkList")

  private val messageTitleAdapter: JsonAdapter<MessageTitle?> =
      moshi.adapter(MessageTitle::class.java, emptySet(), "messageTitle")

  private val messageContentAdapter: JsonAdapter<MessageContentDetail?> =
      moshi.adapter(MessageContentDetail::class.java, emptySet(), "messageContent")

  private val picUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "picUrl")

  /**
   * Built with Types.newParameterizedType so Moshi knows the element type is PushLinkInfo, which a
   * raw List class would not carry.
   */
  private val linkListAdapter: JsonAdapter<List<PushLinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PushLinkInfo::class.java),
      emptySet(), "linkList")

  /**
   * Filled lazily by the first parse that lacks a key. Volatile so other threads see the stored
   * constructor; concurrent first calls may each do the lookup, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<RightSmallPicMessage>? = null

  override fun fromJson(reader: JsonReader): RightSmallPicMessage {
    reader.beginObject()
    var messageTitle: MessageTitle? = null
    var messageContent: MessageContentDetail? = null
    var picUrl: String? = null
    var linkList: List<PushLinkInfo>? = null
    // Starts with every bit set, and bits 0x1 to 0x8 are cleared as messageTitle to linkList are
    // read, so a bit still set marks a key absent from the JSON. A key present with a JSON null
    // still clears its bit, so null is passed instead of the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          messageTitle = messageTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          messageContent = messageContentAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          picUrl = picUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          linkList = linkListAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // With all four keys read, mask0 is -1 with 0xf cleared, which equals 0xf.inv() (-16). If
    // picUrl alone is missing, mask0 is -1 with 0xb cleared (-12), so the reflective path is
    // taken.
    return when(mask0) {
      // if all parameters actually read from json, directly use constructor
      0xf.inv() -> RightSmallPicMessage(messageTitle, messageContent, picUrl, linkList)

      // else use reflect
      else -> {
        // Looks up the Kotlin synthetic defaults constructor, which takes the mask as an extra int
        // plus a marker argument passed as null. Each set bit makes it use the declared default
        // for that parameter.
        @Suppress("RestrictUnsafeCast")
        val localConstructor: Constructor<RightSmallPicMessage> = this.constructorRef
            ?: RightSmallPicMessage::class.java.getDeclaredConstructor(MessageTitle::class.java,
                MessageContentDetail::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
              this.constructorRef = it
            }
        localConstructor.newInstance(messageTitle, messageContent, picUrl, linkList, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: RightSmallPicMessage?) {
    // Null is rejected rather than written; callers who need JSON null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageTitle")
    messageTitleAdapter.toJson(writer, value_.messageTitle)
    writer.name("messageContent")
    messageContentAdapter.toJson(writer, value_.messageContent)
    writer.name("picUrl")
    picUrlAdapter.toJson(writer, value_.picUrl)
    writer.name("linkList")
    linkListAdapter.toJson(writer, value_.linkList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RightSmallPicMessage)"
}

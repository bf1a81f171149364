/*
 * Converts BigPicMessage to and from JSON with Moshi, handing each field to an adapter taken from
 * the Moshi instance at construction. fromJson matches known keys through the options table and
 * records in a bitmask which keys it saw. It then builds the object with the plain constructor, or
 * with Kotlin's defaults constructor when keys were missing; that constructor is found by
 * reflection and cached. toJson writes the four fields in a fixed order.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BigPicMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BigPicMessage>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageTitle",
        "messageContent", "picUrl", "linkList")
    private val nullableMessageTitleAdapter: JsonAdapter<MessageTitle?> =
        moshi.adapter(MessageTitle::class.java, emptySet(), "messageTitle")
    private val nullableMessageContentDetailAdapter: JsonAdapter<MessageContentDetail?> =
        moshi.adapter(MessageContentDetail::class.java, emptySet(), "messageContent")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "picUrl")
    private val nullableListOfPushLinkInfoAdapter: JsonAdapter<List<PushLinkInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PushLinkInfo::class.java), emptySet(), "linkList")
    /**
     * Filled on first use; if two threads race, each looks up the same constructor and either
     * result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<BigPicMessage>? = null
    override fun fromJson(reader: JsonReader): BigPicMessage = reader.run {
        var messageTitle: MessageTitle? = null
        var messageContent: MessageContentDetail? = null
        var picUrl: String? = null
        var linkList: List<PushLinkInfo>? = null
        // Starts with all bits set; bits 0 to 3 stand for messageTitle, messageContent, picUrl and
        // linkList, and a bit is cleared once its key is read.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    messageTitle = nullableMessageTitleAdapter.fromJson(this)
                    mask = mask and (0xFFFF_FFFF - 1).toInt()
                }
                1 -> {
                    messageContent = nullableMessageContentDetailAdapter.fromJson(this)
                    mask = mask and (0xFFFF_FFFF - 2).toInt()
                }
                2 -> {
                    picUrl = nullableStringAdapter.fromJson(this)
                    mask = mask and (0xFFFF_FFFF - 4).toInt()
                }
                3 -> {
                    linkList = nullableListOfPushLinkInfoAdapter.fromJson(this)
                    mask = mask and (0xFFFF_FFFF - 8).toInt()
                }
            }
        }
        endObject()
        // -16 means bits 0 to 3 are all cleared, so every key appeared. Example: JSON with only
        // picUrl leaves mask at -5, so the other branch runs and the constructor takes defaults
        // for the three fields whose bits are still set, all null here.
        return if (mask == -16) {
            BigPicMessage(
                messageTitle = messageTitle,
                messageContent = messageContent,
                picUrl = picUrl,
                linkList = linkList
            )
        } else {
            // The extra int and marker parameters match Kotlin's constructor for default
            // arguments, which reads the mask to decide which parameters get their defaults.
            val localConstructor: Constructor<BigPicMessage> = this@BigPicMessageJsonAdapter.constructorRef ?:
            BigPicMessage::class.java.getDeclaredConstructor(MessageTitle::class.java,
                MessageContentDetail::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this@BigPicMessageJsonAdapter.constructorRef = it }
            localConstructor.newInstance(messageTitle, messageContent, picUrl, linkList, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BigPicMessage?) {
        if (value == null) {
            // A null top-level value is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("messageTitle")
            nullableMessageTitleAdapter.toJson(writer, value.messageTitle)
            name("messageContent")
            nullableMessageContentDetailAdapter.toJson(writer, value.messageContent)
            name("picUrl")
            nullableStringAdapter.toJson(writer, value.picUrl)
            name("linkList")
            nullableListOfPushLinkInfoAdapter.toJson(writer, value.linkList)
            endObject()
        }
    }

    /**
     * 35 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BigPicMessage")
            .append(')')
    }
}

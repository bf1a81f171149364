/*
 * Converts Message objects to and from JSON with Moshi, giving each of the five properties its own
 * nested adapter built once from the Moshi instance. fromJson fills local variables and clears one
 * bit in a mask for each name it meets. It then builds the Message with the plain constructor if
 * all five names appeared; otherwise it uses a constructor, found by reflection, that also takes
 * the mask. That constructor is cached after the first lookup. toJson always writes the five names
 * in a fixed order.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message>() {
    /**
     * The order of these names sets the index that selectName returns, and the when branches in
     * fromJson match on that index, so both must be changed together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "messageTitle",
            "messageSubTitle",
            "messageContent",
            "styleCode",
            "linkList",
        )

    private val titleAdapter: JsonAdapter<MessageTitle?> =
        moshi.adapter(
            MessageTitle::class.java,
            emptySet(),
            "messageTitle",
        )

    private val subTitleAdapter: JsonAdapter<MessageSubTitle?> =
        moshi.adapter(
            MessageSubTitle::class.java,
            emptySet(),
            "messageSubTitle",
        )

    private val contentAdapter: JsonAdapter<MessageContentDetail?> =
        moshi.adapter(
            MessageContentDetail::class.java,
            emptySet(),
            "messageContent",
        )

    private val styleCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "styleCode",
        )

    private val linkListAdapter: JsonAdapter<List<PushLinkInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PushLinkInfo::class.java,
            ),
            emptySet(),
            "linkList",
        )

    @Volatile
    private var constructorCache: Constructor<Message>? = null

    override fun fromJson(reader: JsonReader): Message? =
        reader.run {
            // Absent properties stay null here; only the mask tells the constructor which ones to
            // replace, and an explicit JSON null still clears its bit.
            var messageTitle: MessageTitle? = null
            var messageSubTitle: MessageSubTitle? = null
            var messageContent: MessageContentDetail? = null
            var styleCode: String? = null
            var linkList: List<PushLinkInfo>? = null
            // Bit set for every property that was not present in the JSON.
            var mask = -1

            beginObject()
            while (hasNext()) {
                // selectName returns an index into options, or -1 for any other name; a repeated
                // name is read again and overwrites the earlier value.
                when (this.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        messageTitle = titleAdapter.fromJson(this)
                        mask = mask and 1.inv()
                    }

                    1 -> {
                        messageSubTitle = subTitleAdapter.fromJson(this)
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        messageContent = contentAdapter.fromJson(this)
                        mask = mask and 4.inv()
                    }

                    3 -> {
                        styleCode = styleCodeAdapter.fromJson(this)
                        mask = mask and 8.inv()
                    }

                    4 -> {
                        linkList = linkListAdapter.fromJson(this)
                        mask = mask and 16.inv()
                    }
                }
            }
            endObject()
            // 0xFFFFFFE0 is -1 with the low five bits cleared, so every name appeared. If a body
            // has only messageTitle and linkList, the mask is -1 and ~1 and ~16 = 0xFFFFFFEE, and
            // bits 2, 4 and 8 still mark the missing properties.
            if (mask == 0xFFFFFFE0.toInt()) {
                Message(
                    messageTitle,
                    messageSubTitle,
                    messageContent,
                    styleCode,
                    linkList,
                )
            } else {
                // Inside reader.run, this is the reader, so the labelled this is needed to reach
                // the cache; Int::class.javaPrimitiveType matches the primitive int mask
                // parameter.
                val localConstructor: Constructor<Message> =
                    this@MessageJsonAdapter.constructorCache
                        ?: Message::class.java
                            .getDeclaredConstructor(
                                MessageTitle::class.java,
                                MessageSubTitle::class.java,
                                MessageContentDetail::class.java,
                                String::class.java,
                                java.util.List::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also {
                                this@MessageJsonAdapter.constructorCache = it
                            }

                // The trailing null fills the marker parameter named in the lookup.
                localConstructor.newInstance(
                    messageTitle,
                    messageSubTitle,
                    messageContent,
                    styleCode,
                    linkList,
                    mask,
                    null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: Message?,
    ) {
        writer.run {
            // Only the outer value is rejected when null; each null property is still passed to
            // its adapter rather than skipped.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            beginObject()
            name("messageTitle")
            titleAdapter.toJson(this, value.messageTitle)
            name("messageSubTitle")
            subTitleAdapter.toJson(this, value.messageSubTitle)
            name("messageContent")
            contentAdapter.toJson(this, value.messageContent)
            name("styleCode")
            styleCodeAdapter.toJson(this, value.styleCode)
            name("linkList")
            linkListAdapter.toJson(this, value.linkList)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Message)"
}

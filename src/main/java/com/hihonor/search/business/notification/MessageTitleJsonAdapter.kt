/*
 * Converts MessageTitle to and from a JSON object with a single content name, using a nested
 * String adapter for the value. While reading, a mask starts with all bits set and loses bit 0
 * once content is seen. A mask with only bit 0 cleared leads to the plain constructor. Any other
 * mask goes to a cached, reflectively found constructor that applies the declared default. Writing
 * emits content even when it is null.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageTitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageTitle>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "content",
        )

    private val contentAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "content",
        )

    @Volatile
    private var constructorCache: Constructor<MessageTitle>? = null

    override fun fromJson(reader: JsonReader): MessageTitle? =
        reader.run {
            var content: String? = null
            // All bits start set; the content branch clears bit 0.
            var mask = -1

            beginObject()
            while (hasNext()) {
                // Index 0 is content; any other name gives -1, and its name and value are skipped.
                when (this.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }

                    0 ->
                        {
                            content = contentAdapter.fromJson(this)
                            mask = mask and 1.inv()
                        }
                }
            }
            endObject()
            // Example: {"content":null} gives mask -2 (0xFFFFFFFE) and uses the plain constructor
            // with null, while {} keeps -1 and takes the default path.
            if (mask == 0xFFFFFFFE.toInt()) {
                MessageTitle(content)
            } else {
                // The labelled this reaches the adapter's cache from inside reader.run; the
                // parameter types must match the String, int mask and marker signature exactly.
                val localConstructor: Constructor<MessageTitle> =
                    this@MessageTitleJsonAdapter.constructorCache
                        ?: MessageTitle::class.java
                            .getDeclaredConstructor(
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also {
                                this@MessageTitleJsonAdapter.constructorCache = it
                            }

                // The null fills the marker parameter.
                localConstructor.newInstance(
                    content,
                    mask,
                    null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: MessageTitle?,
    ) {
        writer.run {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            beginObject()
            name("content")
            contentAdapter.toJson(this, value.content)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageTitle)"
}

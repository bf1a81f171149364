/*
 * Reads and writes MessageSubTitle as a JSON object whose only known name is content, and hands
 * the string itself to a Moshi String adapter. fromJson records in a one-bit mask whether content
 * appeared. If it did, the plain constructor is used; if not, a constructor found by reflection
 * receives the mask so that content takes its declared default. That constructor is cached after
 * the first lookup. toJson always writes the content name, even when its value is null.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageSubTitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageSubTitle>() {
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
    private var constructorCache: Constructor<MessageSubTitle>? = null

    override fun fromJson(reader: JsonReader): MessageSubTitle? =
        reader.run {
            var content: String? = null
            // -1 sets every bit; reading content clears bit 0.
            var mask = -1

            beginObject()
            while (hasNext()) {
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
            // 0xFFFFFFFE is -1 with only bit 0 cleared, so content was present, even as an
            // explicit JSON null. For {} the mask stays -1, and the else branch passes it on so
            // that content gets its default of null.
            if (mask == 0xFFFFFFFE.toInt()) {
                MessageSubTitle(content)
            } else {
                // this inside reader.run is the reader, hence the labelled this; @Volatile
                // publishes the cached constructor, and concurrent first calls may each store it.
                val localConstructor: Constructor<MessageSubTitle> =
                    this@MessageSubTitleJsonAdapter.constructorCache
                        ?: MessageSubTitle::class.java
                            .getDeclaredConstructor(
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also {
                                this@MessageSubTitleJsonAdapter.constructorCache = it
                            }

                // The null fills the trailing marker parameter that the lookup asked for.
                localConstructor.newInstance(
                    content,
                    mask,
                    null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: MessageSubTitle?,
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

    override fun toString(): String = "GeneratedJsonAdapter(MessageSubTitle)"
}

/*
 * Converts between JSON objects and Button instances with Moshi, using the keys buttonDesc,
 * serviceId, cardId and linkList. fromJson makes one pass over the object. It decodes the three
 * strings through one shared String adapter and linkList through a List-of-LinkList adapter, and
 * it records in a bit mask which keys appeared. When all four keys were seen, it calls the Button
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor, which it finds
 * once by reflection and caches, so that absent keys take Button's own defaults. toJson writes the
 * same four keys in that fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Button>() {
    /**
     * The position of each name here is the index that selectName returns. It must stay in step
     * with the when branches, the mask bits and the constructor argument order below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "buttonDesc",
            "serviceId",
            "cardId",
            "linkList",
        )

    /**
     * Shared by all three string fields; the name passed only labels Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "buttonDesc",
        )

    /**
     * Requested for the type List<LinkList>; the linkList name only labels error messages.
     */
    private val nullableMutableListOfLinkListAdapter: JsonAdapter<MutableList<LinkList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LinkList::class.java,
            ),
            emptySet(),
            "linkList",
        )

    @Volatile
    private var constructorRef: Constructor<Button>? = null

    override fun fromJson(reader: JsonReader): Button? =
        run {
            var buttonDesc: String? = null
            var linkList: MutableList<LinkList>? = null
            var serviceId: String? = null
            var cardId: String? = null
            // A set bit n means parameter n was not read; the mask starts with every bit set.
            // Example: if only buttonDesc and linkList are present, bits 0 and 3 are cleared,
            // leaving 0xfffffff6, so serviceId and cardId keep their defaults.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                // A repeated key is decoded again and the last value wins. A JSON null still
                // clears the bit, so it is passed as null instead of falling back to the default.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // selectName leaves an unmatched name unread, so the name is skipped first
                        // and then its whole value, nested or not.
                        reader.skipValue()
                    }

                    0 ->
                        {
                            buttonDesc = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000001.inv()
                        }

                    1 ->
                        {
                            serviceId = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000002.inv()
                        }

                    2 ->
                        {
                            cardId = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000004.inv()
                        }

                    3 ->
                        {
                            linkList = nullableMutableListOfLinkListAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000008.inv()
                        }
                }
            }
            reader.endObject()
            // 0xfffffff0 is -1 with its four low bits cleared, which means every key was present.
            if (mask0 == 0xfffffff0.toInt()) {
                // Every parameter was read from the JSON, invoke the constructor directly.
                Button(
                    buttonDesc = buttonDesc,
                    serviceId = serviceId,
                    cardId = cardId,
                    linkList = linkList,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<Button> =
                    this.constructorRef ?: Button::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // The mask tells the synthetic constructor which arguments to replace with
                // Button's defaults. The trailing null fills the marker parameter that sets this
                // constructor apart from the others.
                localConstructor.newInstance(
                    buttonDesc,
                    serviceId,
                    cardId,
                    linkList,
                    mask0,
                    /* DefaultConstructorMarker */ null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: Button?,
    ) {
        // Null values are rejected here; a caller that needs null output wraps the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonDesc")
        // Every key is written even when its value is null. Whether a null pair shows up in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.buttonDesc)
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.name("linkList")
        // toMutableList makes a new mutable copy to match the adapter's MutableList type, and a
        // null list stays null.
        nullableMutableListOfLinkListAdapter.toJson(writer, value.linkList?.toMutableList())
        writer.endObject()
    }

    /**
     * The builder capacity, 28, is the exact length of the fixed label.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Button)") }
}

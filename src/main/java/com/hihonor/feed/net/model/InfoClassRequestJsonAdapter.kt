/*
 * Converts InfoClassRequest to and from JSON with Moshi, using delegate adapters taken from the
 * Moshi instance at construction. fromJson reads the three known keys and records in a bit mask
 * which ones it saw. When all three appear it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor, which it finds by reflection and caches. toJson writes
 * the three keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoClassRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoClassRequest>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allInfoClass", "infoClasses", "subInfoClasses")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "allInfoClass")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
    moshi.adapter(Types.
newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "infoClasses")

    private val nullableListOfSubInfoClassAdapter: JsonAdapter<List<SubInfoClass>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, SubInfoClass::class.java), emptySet(),
        "subInfoClasses")

    /**
     * Volatile, so a constructor stored by one thread is seen by others, which then skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InfoClassRequest>? = null

    override fun fromJson(reader: JsonReader): InfoClassRequest {
        var allInfoClass: Int? = null
        var infoClasses: List<Int>? = null
        var subInfoClasses: List<SubInfoClass>? = null
        // Starts with every bit set, and bit n is cleared when parameter n is read. Bits left set
        // tell the defaults constructor which parameters take their default. A repeated key
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allInfoClass = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    infoClasses = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    subInfoClasses = nullableListOfSubInfoClassAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 2 cleared is -8, so all three keys appeared. If only allInfoClass
        // is present, the mask is -2 and the other two fall back to null.
        if (mask0 == -8) {
            return InfoClassRequest(allInfoClass, infoClasses, subInfoClasses)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // These are the synthetic constructor's parameter types: the three properties, the
                // int mask, then the marker type that sets it apart from the primary constructor.
                constructorRef = InfoClassRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                 this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(allInfoClass, infoClasses, subInfoClasses, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoClassRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allInfoClass")
        // Null properties go through the nullable delegates, and the writer's serializeNulls
        // setting decides whether the key is kept.
        nullableIntAdapter.toJson(writer, value_.allInfoClass)
        writer.name("infoClasses")
        nullableListOfIntAdapter.toJson(writer, value_.infoClasses)
        writer.name("subInfoClasses")
        nullableListOfSubInfoClassAdapter.toJson(writer, value_.subInfoClasses)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InfoClassRequest").append(')') }
}

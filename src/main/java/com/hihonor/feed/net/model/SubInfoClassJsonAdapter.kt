/*
 * Converts between JSON and SubInfoClass with Moshi, keeping the data class defaults for absent
 * fields. fromJson clears one mask bit for each field it reads. If both fields were read, it calls
 * the normal constructor. Otherwise it calls the Kotlin synthetic defaults constructor by
 * reflection and caches it in constructorRef.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class SubInfoClassJsonAdapter(moshi: Moshi) : JsonAdapter<SubInfoClass>() {
    private val options: JsonReader.Options = JsonReader.Options.of("parentInfoClass", "infoClasses")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "parentInfoClass")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Int::class.javaObjectType), emptySet(), "infoClasses")

    /**
     * Volatile, so a constructor looked up by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SubInfoClass>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubInfoClass {
        var parentInfoClass: Int? = null
        var infoClasses: List<Int>? = null
        // Bit 0 stands for parentInfoClass and bit 1 for infoClasses. A set bit tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parentInfoClass = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed instead of the default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    infoClasses = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4, which means both fields were present.
        // {"parentInfoClass":5} leaves -2 and takes the reflective path.
        return if (mask0 == -4) {
            SubInfoClass(parentInfoClass = parentInfoClass, infoClasses = infoClasses)
        } else {
            // The parameter types must match the synthetic constructor: both fields, the int mask
            // and the marker.
            val localConstructor: Constructor<SubInfoClass> = constructorRef ?:
            SubInfoClass::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    MutableList::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    parentInfoClass,
                    infoClasses,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubInfoClass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentInfoClass")
        nullableIntAdapter.toJson(writer, value_.parentInfoClass)
        writer.name("infoClasses")
        nullableListOfIntAdapter.toJson(writer, value_.infoClasses)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of "GeneratedJsonAdapter(SubInfoClass)".
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("SubInfoClass").append(')')
        return sb.toString()
    }
}

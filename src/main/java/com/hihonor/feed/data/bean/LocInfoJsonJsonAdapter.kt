/*
 * Converts LocInfoJson to and from a JSON object with Moshi, covering nine nullable fields: six
 * strings and three ints. fromJson reads fields in any order and clears one bit of mask0 for each
 * field it sees. If all nine were present, it calls the constructor directly. Otherwise it calls a
 * cached reflective constructor and passes the mask, so Kotlin fills in default values for the
 * missing fields. toJson always writes all nine names, with null values included.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocInfoJson>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the when
   * branches in fromJson; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locType", "locIndex", "locKey",
      "rowIndex", "colIndex", "freshStart", "freshEnd", "interval", "maxCount")

  /**
   * One adapter instance serves all six string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locType")

  /**
   * Uses the boxed Integer type so that a JSON null can be held as a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "locIndex")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LocInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): LocInfoJson {
    var locType: String? = null
    var locIndex: Int? = null
    var locKey: String? = null
    var rowIndex: String? = null
    var colIndex: String? = null
    var freshStart: String? = null
    var freshEnd: String? = null
    var interval: Int? = null
    var maxCount: Int? = null
    // Starts with all 32 bits set; bit n is cleared once the field at option index n is read, and
    // a set bit means the field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // locType
            locType = nullableStringAdapter.fromJson(reader)
            // Example: after reading only locType, mask0 is 0xfffffffe. A JSON null still clears
            // the bit, so null is passed instead of the default value. A repeated key keeps the
            // later value.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // locIndex
            locIndex = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            // locKey
            locKey = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 ->  {
            // rowIndex
            rowIndex = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            // colIndex
            colIndex = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            // freshStart
            freshStart = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            // freshEnd
            freshEnd = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
         7 -> {
            // interval
            interval = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            // maxCount
            maxCount = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Both the name and its whole value, nested content included, are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means the low nine bits are all cleared, so every field appeared at least once.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LocInfoJson(
          locType = locType,
          locIndex = locIndex,
          locKey = locKey,
          rowIndex = rowIndex,
          colIndex = colIndex,
          freshStart = freshStart,
          freshEnd = freshEnd,
          interval = interval,
          maxCount = maxCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: kotlin.run {
          // The argument types are the nine fields in order, then the primitive int mask, then the
          // marker. If they do not match the synthetic constructor, getDeclaredConstructor throws
          // NoSuchMethodException.
          val temp = LocInfoJson::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = temp
          temp
      }).newInstance(
          locType,
          locIndex,
          locKey,
          rowIndex,
          colIndex,
          freshStart,
          freshEnd,
          interval,
          maxCount,
          mask0,
          null
      ) }
  }

  override fun toJson(writer: JsonWriter, value_: LocInfoJson?) {
    if (value_ == null) {
      // A null value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locType")
    nullableStringAdapter.toJson(writer, value_.locType)
    writer.name("locIndex")
    nullableIntAdapter.toJson(writer, value_.locIndex)
    writer.name("locKey")
    nullableStringAdapter.toJson(writer, value_.locKey)
    writer.name("rowIndex")
    nullableStringAdapter.toJson(writer, value_.rowIndex)
    writer.name("colIndex")
    nullableStringAdapter.toJson(writer, value_.colIndex)
    writer.name("freshStart")
    nullableStringAdapter.toJson(writer, value_.freshStart)
    writer.name("freshEnd")
    nullableStringAdapter.toJson(writer, value_.freshEnd)
    writer.name("interval")
    nullableIntAdapter.toJson(writer, value_.interval)
    writer.name("maxCount")
    nullableIntAdapter.toJson(writer, value_.maxCount)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocInfoJson>? = null
}

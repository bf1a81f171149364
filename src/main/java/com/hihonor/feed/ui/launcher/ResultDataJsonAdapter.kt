/*
 * Converts ResultData to and from a JSON object, matching keys against a fixed name list and
 * sharing one Int adapter and one String adapter across the fields. fromJson records in a bit mask
 * which keys appeared, then uses the primary constructor when all six did and a cached reflected
 * defaults constructor otherwise. toJson writes all six keys in a fixed order.
 */
package com.hihonor.feed.ui.launcher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResultData>() {
    /**
     * The order here fixes the index selectName returns: 0 is requestCode through 5 is viewType,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestCode", "categoryId",
        "infoId", "infoClass", "uniqueId", "viewType")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "requestCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryId")

    /**
     * Volatile so a constructor found by one thread is visible to others; a race only causes a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResultData>? = null

    override fun fromJson(reader: JsonReader): ResultData? {
        reader.beginObject()
        // A set bit marks a property missing from the JSON, so its default value is used
        var mask = -1
        var requestCode: Int? = null
        var categoryId: String? = null
        var infoId: String? = null
        var infoClass: String? = null
        var uniqueId: String? = null
        var viewType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestCode = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    infoId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    infoClass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    viewType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values so reading stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all six keys appeared, only the low six bits are cleared. For example, JSON with only
        // requestCode leaves mask at -2, not -64, so the defaults path runs.
        if (mask == 63.inv()) {
            return ResultData(requestCode, categoryId, infoId, infoClass, uniqueId, viewType)
        }
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The defaults constructor takes the six values, an int mask and a marker argument,
            // which is passed as null below.
            localConstructorRef = ResultData::class.java.getDeclaredConstructor(
                Integer::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructorRef
        }
        // Parameters whose bit is still set get their declared default instead of the passed
        // value.
        return localConstructorRef.newInstance(requestCode, categoryId, infoId, infoClass, uniqueId,
            viewType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResultData?) {
        // A null value is rejected, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestCode")
        nullableIntAdapter.toJson(writer, value_.requestCode)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("infoId")
        nullableStringAdapter.toJson(writer, value_.infoId)
        writer.name("infoClass")
        nullableStringAdapter.toJson(writer, value_.infoClass)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.name("viewType")
        nullableStringAdapter.toJson(writer, value_.viewType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResultData)"
    }

}
